/*
 * Result handler for select-all: success marks the adapter's rows checked and fills the summary,
 * failure toasts the message and clears cb_all.
 */
package app.client.core.module.invoice.activity;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceOrderListAc;

import app.invoice.model.AmountCount;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;

/** Checks every order and shows the count and total of all the operator's invoiceable orders. */
public class SelectAllResultCallback implements DataCallback {
    public final InvoiceOrderListAc activity;

    public SelectAllResultCallback(InvoiceOrderListAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        AmountCount result = (AmountCount) o;
        InvoiceOrderListAc.getAdapter(activity).setAllChecked(true);
        // Count and amount come from the response, not from summing the loaded rows.
        InvoiceOrderListAc.refreshSummary(activity, result.count, result.amount);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        ToastUtil.show(activity, error.msg);
        // Reverts the box so it does not stay checked when nothing was selected.
        activity.cb_all.setChecked(false);
    }
}
