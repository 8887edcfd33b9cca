/*
 * Binds the invoice history screen's required views into the activity's public fields and attaches
 * the list's item-click listener. Unbinding undoes the same steps. The constructor calls the base
 * binding first and then does its own lookups, and unbind clears its own work before calling the
 * base. unbind may run only once.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.client.core.module.invoice.activity.InvoiceHistoryItemClickListener;

public class InvoiceHistoryListAc_ViewBinding extends BaseAc_ViewBinding {
    public InvoiceHistoryListAc target;

    /**
     * Kept apart from target.lv_ so that unbind can still detach the item-click listener after it
     * has nulled the activity's field.
     */
    public View lvView;

    public InvoiceHistoryListAc_ViewBinding(final InvoiceHistoryListAc target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.smart_rl_ = Utils.findRequiredViewAsType(source, R.id.smart_rl_, "field 'smart_rl_'", SmartRefreshLayout.class);
        // One lookup serves both the lv_ field and the item-click wiring, so the same View object
        // is cast, stored and given the listener.
        view = Utils.findRequiredView(source, R.id.lv_, "field 'lv_' and method 'itemClick'");
        target.lv_ = Utils.castView(view, R.id.lv_, "field 'lv_'", ListView.class);
        lvView = view;
        ((AdapterView<?>)view).setOnItemClickListener(new InvoiceHistoryItemClickListener(this, target));
        target.include_empty = Utils.findRequiredView(source, R.id.include_empty, "field 'include_empty'");
    }

    @Override
    public void unbind() {
        InvoiceHistoryListAc target = this.target;
        // The target is nulled before any field is cleared, so a second unbind finds null and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_rl_ = null;
        target.lv_ = null;
        target.include_empty = null;

        ((AdapterView<?>)lvView).setOnItemClickListener(null);
        lvView = null;

        // Runs last, the mirror of the constructor where super ran first.
        super.unbind();
    }
}
