/*
 * Debounced click handler that calls the activity's tv_ask_refund_fast_charge_recharge_order. The
 * view-binding argument is accepted but not kept, so only the activity is stored.
 */
package app.charge.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc_ViewBinding;

public class RefundOrderClickListener extends DebouncingOnClickListener {
    public final ChargeBaseAc activity;

    public RefundOrderClickListener(ChargeBaseAc_ViewBinding target2, ChargeBaseAc activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.tv_ask_refund_fast_charge_recharge_order();
    }
}
