/*
 * Stores the tapped row as the adapter's selected position and refreshes the list so the rows
 * redraw. The right button in PaymentClickListener later reads this same position to pick the item
 * it reports.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.business.payment.adapter.PayTypeAdapter;

public class PaymentItemClickListener implements AdapterView.OnItemClickListener {

    public final PaymentTypeDialog dialog;

    public PaymentItemClickListener(PaymentTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PayTypeAdapter adapter = dialog.adapter;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
