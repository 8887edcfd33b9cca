/*
 * Takes a prepay amount and a payment type, asks the server for a recharge order and runs the
 * payment on a worker thread. clickRechargeNum and clickRechargeType fill rechargeNum and payType,
 * and bt_start_charge requires both before it sends createRechargeOrder. On success, the returned
 * AlipayOrderInfo goes to an AlipayPaymentTask on a new Thread. queryRechargeResult sends
 * getRechargeResult with a RechargeResultCallback. getHandler exposes a main-thread handler so
 * code off the main thread can post back, and onDestroy clears anything still queued on it.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

import app.account.pay.model.AlipayOrderInfo;
import app.business.payment.model.PayTypeItem;
import app.charge.listener.AlipayPaymentTask;
import app.charge.listener.RechargeResultCallback;
import app.common.model.PayType;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import app.ui.dialog.PaymentTypeDialog;
import core.charging.client.common.net.request.ChargeStateRequest;

/**
 * 快捷充电: choose an amount and a way to pay, pay the prepayment, then ask every 3 s until the
 * server has it; the paid order goes back to the caller under "fastChargeRechargeOrderBean".
 */
public class RechargeForSpeedChargeAc extends BaseAc {

    /**
     * NUM_IDS and NUMS are parallel: the i-th view stands for the i-th amount, so both arrays must
     * keep the same length and order.
     */
    private static final int[] NUM_IDS = {R.id.tv_recharge_num1, R.id.tv_recharge_num2, R.id.tv_recharge_num3, R.id.tv_recharge_num4};
    private static final int[] NUMS = {50, 100, 200, 500};

    /**
     * The handler is bound to the main looper, so runnables posted from the payment thread run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * rechargeNum stays null until an amount is picked, and payType stays null until a type is
     * picked.
     */
    public Integer rechargeNum;
    public PayType payType;
    public TextView tv_recharge_type;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RechargeForSpeedChargeAc.class), 10001);
    }

    public static Handler getHandler(RechargeForSpeedChargeAc activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_for_speed_charge_ac);
        tv_center.setText("快捷充电");
    }

    /**
     * Only the clicked view is marked selected, and its amount is taken; clicking tv_recharge_num3
     * gives 200. A view whose id is not in NUM_IDS clears every selection and leaves rechargeNum
     * unchanged.
     */
    public void clickRechargeNum(View v) {
        for (int i = 0; i < NUM_IDS.length; i++) {
            findViewById(NUM_IDS[i]).setSelected(NUM_IDS[i] == v.getId());
            if (NUM_IDS[i] == v.getId()) {
                rechargeNum = NUMS[i];
            }
        }
    }

    public void clickRechargeType(View v) {
        PaymentTypeDialog dialog = new PaymentTypeDialog(this);
        dialog.listener = new PaymentTypeDialog.OnPayTypeSelectListener() {
            @Override
            public void onSelect(PayTypeItem item) {
                // A null pick leaves the previous type and label in place.
                if (item != null) {
                    payType = item.payType;
                    tv_recharge_type.setText(payType.desc);
                }
            }
        };
        dialog.show();
    }

    /** The server makes the prepay order; the payment then runs off the main thread. */
    public void bt_start_charge(View v) {
        if (rechargeNum == null || payType == null) {
            ToastUtil.show(this, "请选择充值金额和支付方式");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("amount", rechargeNum);
        params.put("payType", payType.id);
        // The data handed to onSuccess is cast to AlipayOrderInfo, so the order call must answer
        // with that type.
        NetUtil.request(this, true, true, ApiService.getInstance().createRechargeOrder(params), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                // The task runs off the main thread, so any view change from it has to go through
                // getHandler.
                new Thread(new AlipayPaymentTask(RechargeForSpeedChargeAc.this, (AlipayOrderInfo) data)).start();
            }

            @Override
            public void onFailure(ErrorInfo error) {
                ToastUtil.show(RechargeForSpeedChargeAc.this, error.msg);
            }
        });
    }

    public void queryRechargeResult(ChargeStateRequest request) {
        NetUtil.request(this, true, true, ApiService.getInstance().getRechargeResult(request), new RechargeResultCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks stops posted work from running against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
