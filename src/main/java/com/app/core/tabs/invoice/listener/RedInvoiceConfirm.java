/*
 * Listener that ties RedInvoiceDialog on the invoice detail screen to the activity, so that
 * confirming sends the red-invoice request.
 */
package com.app.core.tabs.invoice.listener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceHistoryDetailtAc;

import app.ui.dialog.RedInvoiceDialog;

/** "继续提交" asks the server for the red invoice; "关闭" does nothing more. */
public class RedInvoiceConfirm implements RedInvoiceDialog.OnActionListener {
    public final InvoiceHistoryDetailtAc activity;

    public RedInvoiceConfirm(InvoiceHistoryDetailtAc activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.applyRedInvoice();
    }

    /**
     * The dialog has already closed itself, so nothing is left to do here.
     */
    @Override
    public void onCancel() {
    }
}
