/*
 * Network callback for one page of the invoice order list. It stores the response on the activity,
 * updates the adapter and reports the page's order count to finishLoading. It refreshes the empty
 * view after both success and failure.
 */
package app.client.core.module.invoice.activity;

import android.view.View;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceOrderListAc;

import app.invoice.model.InvoiceOrderList;
import app.invoice.model.MonthGroup;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;

/** The first page replaces the orders, later pages extend them; the empty view shows while there are none. */
public class OrderListResultCallback implements DataCallback {
    public final InvoiceOrderListAc activity;

    public OrderListResultCallback(InvoiceOrderListAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        InvoiceOrderList data = (InvoiceOrderList) o;
        activity.applyInvoiceInfo = data;
        if (activity.pageOffset == 0) {
            InvoiceOrderListAc.getAdapter(activity).replaceOrders(data);
        } else {
            InvoiceOrderListAc.getAdapter(activity).appendOrders(data);
        }
        // Counts orders across month groups, e.g. groups of 3 and 2 give 5; a null list gives 0.
        int size = 0;
        if (data.list != null) {
            for (MonthGroup group : data.list) {
                size += group.orders.size();
            }
        }
        InvoiceOrderListAc.finishLoading(activity, size);
        showEmpty();
    }

    @Override
    public void onFailure(ErrorInfo error) {
        ToastUtil.show(activity, error.msg);
        // Reports zero, the same as a page with no orders.
        InvoiceOrderListAc.finishLoading(activity, 0);
        showEmpty();
    }

    private void showEmpty() {
        // Decided by the adapter's total, not this page's count, so an empty later page keeps the
        // earlier rows and hides the empty view.
        activity.include_empty.setVisibility(InvoiceOrderListAc.getAdapter(activity).getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
