/*
 * Attaches click listeners to the confirm button and the two buyer checkboxes of an InvoiceAskAc.
 * Each view is kept so unbind can remove its listener and drop the reference. No fields are set on
 * the target, because InvoiceAskAc looks up its own views in initView.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.view.View;

import butterknife.internal.Utils;

import com.app.core.tabs.invoice.listener.BuyerOrgClick;
import com.app.core.tabs.invoice.listener.BuyerPeopleClick;
import com.app.core.tabs.invoice.listener.ConfirmClick;
import com.elnevik.xqc.Base.BaseAc_ViewBinding;
import com.oevcarar.oevcarar.R;

public class InvoiceAskAc_ViewBinding extends BaseAc_ViewBinding {

    public InvoiceAskAc target;

    public View okView;
    public View cbOrgView;
    public View cbPeopleView;

    public InvoiceAskAc_ViewBinding(InvoiceAskAc target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the message quotes the
        // description given here.
        View view1 = Utils.findRequiredView(view, R.id.bt_ok, "method 'clickOfBase'");
        okView = view1;
        view1.setOnClickListener(new ConfirmClick(this, target));
        View view2 = Utils.findRequiredView(view, R.id.cb_org, "method 'clickOfBase'");
        cbOrgView = view2;
        view2.setOnClickListener(new BuyerOrgClick(this, target));
        View view3 = Utils.findRequiredView(view, R.id.cb_people, "method 'clickOfBase'");
        cbPeopleView = view3;
        view3.setOnClickListener(new BuyerPeopleClick(this, target));
    }

    @Override
    public void unbind() {
        InvoiceAskAc target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a repeated unbind throw before it touches views already
        // released.
        this.target = null;

        okView.setOnClickListener(null);
        okView = null;
        cbOrgView.setOnClickListener(null);
        cbOrgView = null;
        cbPeopleView.setOnClickListener(null);
        cbPeopleView = null;

        super.unbind();
    }
}
