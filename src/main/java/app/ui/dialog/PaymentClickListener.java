/*
 * Serves as one click handler for the payment dialog's close, left and right buttons, choosing the
 * action by view id. Close and left only dismiss. Right passes the adapter's currently selected
 * item to the listener and then dismisses.
 */
package app.ui.dialog;

import android.view.View;

import com.oevcarar.oevcarar.R;

import app.business.payment.adapter.PayTypeAdapter;
import app.business.payment.model.PayTypeItem;


public class PaymentClickListener implements View.OnClickListener {
    public final PaymentTypeDialog dialog;

    public PaymentClickListener(PaymentTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(v != null) {
            switch (v.getId()) {
                case R.id.iv_close:
                    dialog.dismiss();
                    break;

                case R.id.tv_left:
                    dialog.dismiss();
                    break;

                case R.id.tv_right:
                    if(PaymentTypeDialog.getListener(dialog) != null) {
                        PaymentTypeDialog.OnPayTypeSelectListener listener = PaymentTypeDialog.getListener(dialog);
                        PayTypeAdapter adapter = dialog.adapter;
                        PayTypeItem selectedItem = null;
                        if(adapter.dataList != null) {
                            try {
                                // An out-of-range selectedPosition throws here and is caught, so
                                // the listener receives null instead of a crash; for example,
                                // position 5 with two items gives null. A null dataList also gives
                                // null.
                                selectedItem = adapter.dataList.get(adapter.selectedPosition);
                            } catch (Exception e) {
                                selectedItem = null;
                            }
                        }
                        listener.onSelect(selectedItem);
                    }

                    // Dismisses whether or not a listener is set.
                    dialog.dismiss();
                    break;
            }
        }

    }
}
