/*
 * Load callback for InvoiceAskAc's header suggestions; it appends the server's list to the
 * adapter's headers.
 */
package com.app.core.tabs.invoice.listener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceAskAc;

import java.util.List;

import app.invoice.model.InvoiceHeader;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;

/** Gives the header field the headers of earlier applications to suggest; without them it suggests nothing. */
public class HeaderLoadCallback implements DataCallback {
    public final InvoiceAskAc activity;

    public HeaderLoadCallback(InvoiceAskAc activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object o) {
        // Adds to whatever the list already holds; the cast is unchecked, so the result must be a
        // list of InvoiceHeader.
        activity.headerAdapter.headers.addAll((List<InvoiceHeader>) o);
    }

    /**
     * A failed load stays silent, and the field works without suggestions.
     */
    @Override
    public void onFailure(ErrorInfo error) {
    }
}
