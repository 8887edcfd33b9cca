/*
 * Shows a centered dialog listing payment types. The constructor wires the views and seeds the
 * adapter with two default entries, codes 02 and 01. Tapping a row updates the adapter's selection
 * through PaymentItemClickListener. All three buttons share one PaymentClickListener, which reads
 * the adapter and the listener only when a click happens. setPayTypes lets a caller swap the list
 * shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.oevcarar.oevcarar.R;

import app.common.model.PayType;
import app.business.payment.adapter.PayTypeAdapter;
import app.business.payment.model.PayTypeItem;

import java.util.ArrayList;

public class PaymentTypeDialog extends Dialog {
    public PaymentTypeDialog.OnPayTypeSelectListener listener;
    public ImageView closeButton;
    public TextView leftButton;
    public TextView rightButton;
    public PayTypeAdapter adapter;
    public ListView payTypeList;
    /**
     * This initializer runs before the constructor body, so it receives the dialog before the
     * adapter and views are set; that works because the listener reads them only at click time.
     */
    public View.OnClickListener clickListener = new PaymentClickListener(this);

    public PaymentTypeDialog(Context context) {
        super(context);
        adapter = new PayTypeAdapter(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.select_paymeth_dialog);
        this.closeButton = findViewById(R.id.iv_close);
        this.leftButton = findViewById(R.id.tv_left);
        this.rightButton = findViewById(R.id.tv_right);
        payTypeList = findViewById(R.id.lv_recharge_type);
        setCancelable(true);
        payTypeList.setAdapter(adapter);
        closeButton.setOnClickListener(clickListener);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        payTypeList.setOnItemClickListener(new PaymentItemClickListener(this));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ArrayList<PayTypeItem> payTypes = new ArrayList();
        payTypes.add(new PayTypeItem("", new PayType("02", "微信支付")));
        payTypes.add(new PayTypeItem("", new PayType("01", "支付宝支付")));
        // Clearing first means the defaults replace any existing entries rather than being
        // appended to them.
        adapter.dataList.clear();
        adapter.dataList.addAll(payTypes);
        adapter.notifyDataSetChanged();
    }

    public void setPayTypes(ArrayList<PayTypeItem> types) {
        // A null list is ignored, and the current entries stay.
        if(types != null) {
            this.adapter.replaceAll(types);
        }

    }

    public static OnPayTypeSelectListener getListener(PaymentTypeDialog dialog) {
        return dialog.listener;
    }

    /**
     * Receives the selected item, or null when no valid row is selected.
     */
    abstract public static class OnPayTypeSelectListener{
        abstract public void onSelect(PayTypeItem item);
    }


}
