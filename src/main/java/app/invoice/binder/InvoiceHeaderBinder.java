/*
 * Draws the month heading rows of the invoiceable-order list. The list mixes plain String headings
 * with BillOrder rows, and each delegate claims its rows by type, so this one takes every String.
 */
package app.invoice.binder;

import com.oevcarar.oevcarar.R;

import common.adapter.base.ItemViewDelegate;
import common.adapter.base.ItemViewHolder;

/** The month heading above that month's orders. */
public class InvoiceHeaderBinder implements ItemViewDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.invoice_order_month_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof String;
    }

    @Override
    public void convert(ItemViewHolder holder, Object item, int position) {
        holder.setText(R.id.tv_month, (String) item);
    }
}
