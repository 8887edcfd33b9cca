/*
 * Binds the operator screen's refresh layout and list into the activity and routes the list's item
 * clicks through SelectServiceItemClickListener. unbind clears both fields, detaches and drops the
 * held list view, then unbinds the base. unbind may run only once.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.internal.Utils;

import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.elnevik.xqc.Util.ViewGroup.MyListViewForEmptyAndNoMore;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.client.core.module.invoice.activity.SelectServiceItemClickListener;

public class SelectServiceAc_ViewBinding extends BaseAc_ViewBinding {
    public SelectServiceAc target;

    /**
     * Holds the list view so unbind can remove its item-click listener after target.lv_service is
     * nulled.
     */
    public View serviceView;

    public SelectServiceAc_ViewBinding(final SelectServiceAc target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.sl_service = Utils.findRequiredViewAsType(source, R.id.sl_service, "field 'sl_service'", SmartRefreshLayout.class);
        // One lookup both fills lv_service and carries the item click, so it is cast for the field
        // and cast again as AdapterView for the listener.
        view = Utils.findRequiredView(source, R.id.lv_service, "field 'lv_service' and method 'itemclick'");
        target.lv_service = Utils.castView(view, R.id.lv_service, "field 'lv_service'", MyListViewForEmptyAndNoMore.class);
        serviceView = view;
        ((AdapterView<?>)view).setOnItemClickListener(new SelectServiceItemClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectServiceAc target = this.target;
        // The target is cleared first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sl_service = null;
        target.lv_service = null;

        ((AdapterView<?>)serviceView).setOnItemClickListener(null);
        serviceView = null;

        // The base is unbound last, the reverse of the constructor's order.
        super.unbind();
    }
}
