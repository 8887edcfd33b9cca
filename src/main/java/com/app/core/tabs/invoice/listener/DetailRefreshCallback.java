/*
 * Callback for the red-invoice request; on success it closes the history list and reloads this
 * detail through DetailLoadCallback, which rebuilds the screen.
 */
package com.app.core.tabs.invoice.listener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceHistoryDetailtAc;

import org.greenrobot.eventbus.EventBus;

import app.client.core.common.event.BusEvent;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;

/** After the red invoice the history list closes (bus tag 8) and the detail loads again. */
public class DetailRefreshCallback implements DataCallback {
    public final InvoiceHistoryDetailtAc activity;

    public DetailRefreshCallback(InvoiceHistoryDetailtAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        EventBus.getDefault().post(new BusEvent(8, null));
        // Reloads with the same invoiceId the activity opened with and empty params, so the views
        // show the fresh server state.
        NetUtil.request(activity, true, true, ApiService.getInstance().invoiceDetail(activity.itemBean.invoiceId, new RequestParams()),
                new DetailLoadCallback(activity));
    }

    @Override
    public void onFailure(ErrorInfo error) {
        // On failure the detail stays as it was, with only the message shown.
        ToastUtil.show(activity, error.msg);
    }
}
