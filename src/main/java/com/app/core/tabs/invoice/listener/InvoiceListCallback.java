/*
 * Page callback for InvoiceHistoryListAc; the activity's pageOffset decides between replacing and
 * appending, and then the activity ends its loading state.
 */
package com.app.core.tabs.invoice.listener;

import android.view.View;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceHistoryListAc;

import java.util.List;

import app.invoice.adapter.InvoiceHistoryAdapter;
import app.invoice.model.InvoiceRecord;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;

/** The first page replaces the list, later pages extend it; the empty view shows while it is empty. */
public class InvoiceListCallback implements DataCallback {
    public final InvoiceHistoryListAc activity;

    public InvoiceListCallback(InvoiceHistoryListAc activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object o) {
        List<InvoiceRecord> list = (List<InvoiceRecord>) o;
        InvoiceHistoryAdapter adapter = InvoiceHistoryListAc.getAdapter(activity);
        // Offset 0 means a fresh load, so old rows are dropped; a later offset keeps them and adds
        // the new page at the end.
        if (activity.pageOffset == 0) {
            adapter.replaceAll(list);
        } else {
            adapter.dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Gets the page's size; the failure path passes 0, as if an empty page had come back.
        InvoiceHistoryListAc.finishLoading(activity, list.size());
        activity.include_empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        ToastUtil.show(activity, error.msg);
        InvoiceHistoryListAc.finishLoading(activity, 0);
        // After a failed later page the rows already shown stay, so the empty view appears only
        // when nothing is loaded.
        activity.include_empty.setVisibility(InvoiceHistoryListAc.getAdapter(activity).getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
