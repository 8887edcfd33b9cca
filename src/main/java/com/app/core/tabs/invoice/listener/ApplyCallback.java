/*
 * Network callback for an invoice application sent from InvoiceAskAc; it holds the request that
 * was sent so that an accepted one can be saved.
 */
package com.app.core.tabs.invoice.listener;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceAskAc;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import app.client.core.common.event.BusEvent;
import app.invoice.model.InvoiceApplyRequest;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;
import core.charging.client.common.prefs.UserPrefs;

/**
 * An accepted application keeps the form for the next one, closes the order list and the forms
 * (bus tag 5) and this form; a refused one shows the server's message.
 */
public class ApplyCallback implements DataCallback {
    public final InvoiceAskAc activity;
    public final InvoiceApplyRequest request;

    public ApplyCallback(InvoiceAskAc activity, InvoiceApplyRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(Object o) {
        // Saved as JSON under "user_invoice_msg" only after the server accepts it, so a refused
        // form never overwrites the stored one.
        UserPrefs.getInstance().put("user_invoice_msg", new Gson().toJson(request));
        // Posted before finish, so the screens listening for tag 5 close together with this one.
        EventBus.getDefault().post(new BusEvent(5, null));
        activity.finish();
    }

    @Override
    public void onFailure(ErrorInfo error) {
        // The form stays open with its input, so the user can try again.
        ToastUtil.show(activity, error.msg);
    }
}
