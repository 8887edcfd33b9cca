/*
 * Draws one order row of the invoice list and lets the user tick it. The tick is stored on the
 * order itself and announced on the default EventBus for any subscriber.
 */
package app.invoice.binder;

import android.widget.CheckBox;

import com.oevcarar.oevcarar.R;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.client.core.common.event.BusEvent;
import app.common.util.TimeUtils;
import app.invoice.model.BillOrder;
import common.adapter.base.ItemViewDelegate;
import common.adapter.base.ItemViewHolder;

/** An invoiceable order; checking it posts bus tag 2, unchecking tag 3, with the order. */
public class InvoiceItemBinder implements ItemViewDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.invoice_order_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof BillOrder;
    }

    @Override
    public void convert(ItemViewHolder holder, Object item, int position) {
        BillOrder order = (BillOrder) item;
        holder.setText(R.id.tv_station_name, order.stationName);
        holder.setText(R.id.tv_bill_no, order.billPayNo);
        // A null start time shows empty text, because formatTime cannot take null.
        holder.setText(R.id.tv_start_time, order.startTime == null ? ""
                : TimeUtils.formatTime(order.startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
        holder.setText(R.id.tv_fee, order.actualFee + "元");
        CheckBox check = holder.convertView.findViewById(R.id.cb_order);
        // The box is reset from the order on every bind, so a recycled row never keeps another
        // order's tick.
        check.setChecked(order.isChecked);
        // This is a click listener, not a checked-change one, so the setChecked above fires no
        // event. By the time it runs, the box has already toggled.
        check.setOnClickListener(v -> {
            order.isChecked = check.isChecked();
            EventBus.getDefault().post(new BusEvent(order.isChecked ? 2 : 3, order));
        });
    }
}
