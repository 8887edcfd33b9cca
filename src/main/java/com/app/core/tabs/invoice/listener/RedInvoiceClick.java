/*
 * Debounced click handler that a Butter Knife binding for InvoiceHistoryDetailtAc attaches; it
 * keeps only the activity and passes each accepted click to its click method.
 */
package com.app.core.tabs.invoice.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceHistoryDetailtAc;
import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceHistoryDetailtAc_ViewBinding;

public class RedInvoiceClick extends DebouncingOnClickListener {
    public final InvoiceHistoryDetailtAc activity;

    public RedInvoiceClick(InvoiceHistoryDetailtAc_ViewBinding binding, InvoiceHistoryDetailtAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity gets the view itself and decides from it what to do.
        activity.click(view);
    }
}
