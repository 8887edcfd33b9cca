/*
 * Lists pay types in a single row layout, filling the name, tip and selected state from each
 * PayTypeItem.
 */
package app.business.payment.adapter;

import android.content.Context;

import com.oevcarar.oevcarar.R;

import java.util.ArrayList;

import app.base.adapter.list.BaseListAdapter;
import app.base.adapter.list.ViewHolder;
import app.business.payment.model.PayTypeItem;

/** The ways to pay; the marked row (none at first) shows selected. */
public class PayTypeAdapter extends BaseListAdapter<PayTypeItem> {
    /**
     * Public with no setter, so callers must call notifyDataSetChanged after changing it to
     * redraw; -1 matches no row.
     */
    public int selectedPosition = -1;

    public PayTypeAdapter(Context context) {
        super(context, R.layout.pay_type_item, new ArrayList<>());
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        PayTypeItem payTypeItem = (PayTypeItem) item;
        holder.setText(R.id.tv_pay_type_name, payTypeItem.payType.desc);
        holder.setText(R.id.tv_pay_type_tip, payTypeItem.tip);
        // Set on every fill, so a recycled row never keeps a stale selection.
        holder.getView(R.id.tv_pay_type_name).setSelected(position == selectedPosition);
    }
}
