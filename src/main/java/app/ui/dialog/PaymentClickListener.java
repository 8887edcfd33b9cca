package app.ui.dialog;

import android.view.View;

import com.oevcarar.oevcarar.R;

import app.business.payment.adapter.PayTypeAdapter;
import app.business.payment.model.PayTypeItem;

import java.util.List;

public class PaymentClickListener implements View.OnClickListener {
    public final PaymentTypeDialog dialog;

    public PaymentClickListener(PaymentTypeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The close and left buttons only dismiss. The right button reports the selected item, then
     * dismisses.
     */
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
                    // With no listener set, the dialog still closes.
                    if(PaymentTypeDialog.getListener(dialog) != null) {
                        PaymentTypeDialog.OnPayTypeSelectListener listener = PaymentTypeDialog.getListener(dialog);
                        PayTypeAdapter adapter = dialog.adapter;
                        PayTypeItem phItem = null;
                        List ls = adapter.dataList;
                        if(ls != null) {
                            // A selectedPosition outside the list reports null instead of
                            // throwing, so the listener must accept a null item.
                            try {
                                phItem = (PayTypeItem)adapter.dataList.get(adapter.selectedPosition);
                            } catch (Exception e) {
                                phItem = null;
                            }
                        }
                        listener.onSelect(phItem);
                    }

                    dialog.dismiss();
                    break;
            }
        }

    }
}
