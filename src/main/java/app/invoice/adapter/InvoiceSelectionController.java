/*
 * Builds a mixed list of month labels (String) and BillOrder rows, which two view delegates draw,
 * and tracks which orders are chosen. With allChecked set, each order is checked, orders loaded
 * later are checked too, and the id string returned holds the unchecked orders instead of the
 * checked ones. appendOrders adds a page, replaceOrders starts over, and setAllChecked switches
 * the mode and marks all loaded orders.
 */
package app.invoice.adapter;

import android.content.Context;

import app.invoice.model.BillOrder;
import app.invoice.model.InvoiceOrderList;
import app.invoice.model.MonthGroup;
import app.invoice.binder.InvoiceHeaderBinder;
import app.invoice.binder.InvoiceItemBinder;
import common.adapter.BaseItemAdapter;

import java.util.ArrayList;

public class InvoiceSelectionController extends BaseItemAdapter<Object> {

    /**
     * Select-all mode; it also flips the meaning of getSelectedBillPayIds.
     */
    public boolean allChecked = false;

    public InvoiceSelectionController(Context context) {
        // data starts empty and holds both String labels and BillOrder items.
        super(context, new ArrayList<>());
        addItemViewDelegate(new InvoiceHeaderBinder());
        addItemViewDelegate(new InvoiceItemBinder());
    }

    public void appendOrders(InvoiceOrderList orders) {
        if (orders.list != null){
            for (MonthGroup group : orders.list) {
                boolean exist = false;
                // A month label is added at most once, so a later page carrying the same month
                // adds no second label.
                for (Object o: data){
                    if (o instanceof String){
                        String month = (String)o;
                        if (month.equals(group.month)) {
                            exist = true;
                        }
                    }
                }
                if (!exist){
                    data.add(group.month);
                }
                // Keeps select-all in force for orders loaded after the user chose it.
                if (allChecked){
                    for (BillOrder order: group.orders) {
                        order.isChecked = true;
                    }
                }
                // Orders go at the end of the list, after the label if it was just added.
                data.addAll(group.orders);
            }
            notifyDataSetChanged();
        }
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        // Any manual checks are overwritten by the new mode.
        for (Object o: data){
            if (o instanceof BillOrder){
                BillOrder order = (BillOrder)o;
                order.isChecked = allChecked;
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectedBillPayIds() {
        String ids = "";
        // Example: orders 5 (checked), 7 (unchecked) and 9 (checked) give "5,9" normally and "7"
        // in select-all mode.
        for (Object o: data){  // 跟选中订单列表相反，如果全选模式下，取出没选中的订单
            if (o instanceof BillOrder){
                BillOrder order = (BillOrder)o;
                if (allChecked) {
                    if (!order.isChecked){
                        ids = ids + order.billPayId + ",";
                    }
                } else {
                    if (order.isChecked){
                        ids = ids + order.billPayId + ",";
                    }
                }
            }
        }
        // Drops the trailing comma; with nothing matched the result is "".
        if (ids.endsWith(",")){
            ids = ids.substring(0, ids.length()-1);
        }
        return ids;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    /**
     * allChecked is kept, so orders reloaded in select-all mode come back checked.
     */
    public void replaceOrders(InvoiceOrderList orders) {
        data.clear();
        appendOrders(orders);
    }
}
