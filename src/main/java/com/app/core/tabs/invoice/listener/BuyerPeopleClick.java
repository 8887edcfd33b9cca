/*
 * Debounced Butter Knife click handler for another view on InvoiceAskAc; like the other form
 * listeners, it forwards to clickOfBase.
 */
package com.app.core.tabs.invoice.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceAskAc;
import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceAskAc_ViewBinding;

public class BuyerPeopleClick extends DebouncingOnClickListener {
    public final InvoiceAskAc activity;

    public BuyerPeopleClick(InvoiceAskAc_ViewBinding binding, InvoiceAskAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view passed on is how clickOfBase knows which of its bound views was tapped.
        activity.clickOfBase(view);
    }
}
