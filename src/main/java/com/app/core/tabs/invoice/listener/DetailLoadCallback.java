/*
 * Fills InvoiceHistoryDetailtAc from a loaded InvoiceSummary by rebuilding the views in ll_contain
 * and storing them in the activity's detailInfo and detailData fields.
 */
package com.app.core.tabs.invoice.listener;

import android.view.View;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceHistoryDetailtAc;

import app.invoice.model.InvoiceSummary;
import app.invoice.view.InvoiceDetailView;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;

/**
 * Shows the invoice alone, or the blue invoice above its red one, and the red-invoice bar when
 * the server allows one.
 */
public class DetailLoadCallback implements DataCallback {
    public final InvoiceHistoryDetailtAc activity;

    public DetailLoadCallback(InvoiceHistoryDetailtAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        InvoiceSummary summary = (InvoiceSummary) o;
        // Clearing first lets a reload, such as the one after a red invoice, replace the old views
        // rather than stack new ones beneath them.
        activity.ll_contain.removeAllViews();
        activity.detailInfo = new InvoiceDetailView(activity);
        // The second argument is 0 when the blue invoice stands alone and -1 when a red invoice
        // follows it; the red one gets 1.
        activity.detailInfo.bind(summary.blueInvoiceInfo, summary.redInvoiceInfo == null ? 0 : -1);
        activity.ll_contain.addView(activity.detailInfo);
        if (summary.redInvoiceInfo != null) {
            activity.detailData = new InvoiceDetailView(activity);
            activity.detailData.bind(summary.redInvoiceInfo, 1);
            activity.ll_contain.addView(activity.detailData);
        }
        // Only the exact string "1" shows the bar; any other value or null hides it.
        activity.cl_bottom.setVisibility("1".equals(summary.blueInvoiceInfo.canApplyRedFlag) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        ToastUtil.show(activity, error.msg);
    }
}
