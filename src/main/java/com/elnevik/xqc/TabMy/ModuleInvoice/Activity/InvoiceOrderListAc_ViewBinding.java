/*
 * Binds the order-selection screen's six required views into the activity's fields and attaches
 * the Next click listener. unbind clears those fields, detaches and drops the held Next view, then
 * unbinds the base. unbind may run only once.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.client.core.module.invoice.activity.InvoiceNextClickListener;

public class InvoiceOrderListAc_ViewBinding extends BaseAc_ViewBinding {
    public InvoiceOrderListAc target;

    /**
     * Held only so unbind can remove the Next listener; the activity has no field for tv_next.
     */
    public View nextView;

    public InvoiceOrderListAc_ViewBinding(final InvoiceOrderListAc target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.smart_rl_ = Utils.findRequiredViewAsType(source, R.id.smart_rl_, "field 'smart_rl_'", SmartRefreshLayout.class);
        target.rv_ = Utils.findRequiredViewAsType(source, R.id.rv_, "field 'rv_'", RecyclerView.class);
        target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
        target.tv_select_order_desc = Utils.findRequiredViewAsType(source, R.id.tv_select_order_desc, "field 'tv_select_order_desc'", TextView.class);
        // Plain View lookups with no cast, matching the activity's View-typed fields.
        target.v_bottom_bg = Utils.findRequiredView(source, R.id.v_bottom_bg, "field 'v_bottom_bg'");
        target.include_empty = Utils.findRequiredView(source, R.id.include_empty, "field 'include_empty'");
        // The lookup message names only the click method, because tv_next is bound for its click
        // and not to a field.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
        nextView = view;
        view.setOnClickListener(new InvoiceNextClickListener(this, target));
    }

    @Override
    public void unbind() {
        InvoiceOrderListAc target = this.target;
        // The target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_rl_ = null;
        target.rv_ = null;
        target.cb_all = null;
        target.tv_select_order_desc = null;
        target.v_bottom_bg = null;
        target.include_empty = null;

        // The listener is detached before the reference is dropped, the reverse of the
        // constructor.
        nextView.setOnClickListener(null);
        nextView = null;

        super.unbind();
    }
}
