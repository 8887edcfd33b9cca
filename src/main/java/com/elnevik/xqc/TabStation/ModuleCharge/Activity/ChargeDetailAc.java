/*
 * Follows one running charge. onCreate reads qrCode, billPayId and orderType from the Intent,
 * builds a ChargeDetailController and starts polling, which calls loadStatus at once and then
 * every 5000 ms on the main looper. Each status goes to showStatus. That method fills the readouts
 * while orderStatus is 1; otherwise it stops polling and hands over to the order detail screen.
 * Polling is also stopped in onDestroy, so no queued poll remains afterwards. The static getters
 * expose the private fields to code that is given an instance.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnevik.xqc.Base.BaseAc;
import com.elnevik.xqc.TabMy.ModuleOrder.Activity.OrderDetailForChargeAc;
import com.oevcarar.oevcarar.R;

import org.greenrobot.eventbus.EventBus;

import app.charge.listener.ChargeDetailSubmitListener;
import app.charge.model.ChargeStatus;
import app.client.core.common.event.BusEvent;
import app.main.modules.charge.module.controller.ChargeDetailController;
import app.ui.dialog.RedInvoiceDialog;

/** 充电详情: follows a running charge by polling its status every 5 s, until it stops. */
public class ChargeDetailAc extends BaseAc {

    private String qrCode;
    private Integer billPayId;
    private Integer orderType;
    private ChargeDetailController controller;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again 5000 ms after each loadStatus, so the loop runs until its callbacks are
     * removed.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            controller.loadStatus();
            handler.postDelayed(this, 5000);
        }
    };
    /** The last status: the first charging one posts tag 4, and a gun trip offers a restart once. */
    public ChargeStatus status;

    @BindView(R.id.tv_station_name) public TextView tv_station_name;
    @BindView(R.id.tv_gun_name) public TextView tv_gun_name;
    @BindView(R.id.tv_charge_power) public TextView tv_charge_power;
    @BindView(R.id.tv_cost_money) public TextView tv_cost_money;
    @BindView(R.id.tv_battery_soc) public TextView tv_battery_soc;
    @BindView(R.id.tv_charge_values) public TextView tv_charge_values;
    @BindView(R.id.tv_prompt) public TextView tv_prompt;

    public static void start(Activity activity, String qrCode, Integer billPayId, Integer orderType) {
        activity.startActivity(new Intent(activity, ChargeDetailAc.class).putExtra("qrCode", qrCode).putExtra("billPayId", billPayId).putExtra("orderType", orderType));
    }

    public static String getQrCode(ChargeDetailAc activity) {
        return activity.qrCode;
    }

    public static Integer getBillPayId(ChargeDetailAc activity) {
        return activity.billPayId;
    }

    public static Integer getOrderType(ChargeDetailAc activity) {
        return activity.orderType;
    }

    public static ChargeDetailController getController(ChargeDetailAc activity) {
        return activity.controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_detail_ac);
        tv_center.setText("充电详情");
        qrCode = getIntent().getStringExtra("qrCode");
        // Read through getExtras so that a missing value comes back as null rather than a default
        // int; start always puts both keys.
        billPayId = (Integer) getIntent().getExtras().get("billPayId");
        orderType = (Integer) getIntent().getExtras().get("orderType");
        controller = new ChargeDetailController(this);
        startPolling();
    }

    public void startPolling() {
        // Removing first keeps a repeat call from queueing a second loop beside the running one.
        handler.removeCallbacks(poll);
        poll.run();
    }

    public void stopPolling() {
        handler.removeCallbacks(poll);
    }

    public void showStatus(ChargeStatus s) {
        ChargeStatus last = status;
        status = s;
        // Any orderStatus other than 1 ends this screen and leaves the readouts as they were.
        if (s.orderStatus != 1) {
            showOrder(billPayId, orderType);
            return;
        }
        if (last == null) {
            EventBus.getDefault().post(new BusEvent(4, null));
        }
        tv_station_name.setText(s.stationName);
        tv_gun_name.setText(s.pileName + " " + s.gunNo + "枪");
        tv_charge_power.setText(s.chargePower + "kWh");
        tv_cost_money.setText(s.costMoney + "元");
        tv_battery_soc.setText("SOC " + s.batterySoc + "%");
        tv_charge_values.setText("电压 " + s.voltage + "V  电流 " + s.aCurrent + "A  电池温度 " + s.batteryTmp + "℃");
        // The prompt stays visible while the flag is 1, so the user can reopen the restart offer
        // by tapping it.
        tv_prompt.setVisibility(s.jumpGunFlag == 1 ? View.VISIBLE : View.GONE);
        // The offer fires only when the flag changes to 1. For example, statuses with flags 0, 1,
        // 1 offer once, while 1, 0, 1 offer twice.
        if (s.jumpGunFlag == 1 && (last == null || last.jumpGunFlag != 1)) {
            offerRestart();
        }
    }

    /** The order has ended: its detail replaces this screen. */
    public void showOrder(Integer orderId, Integer type) {
        stopPolling();
        // A response already in flight when polling stopped can still arrive here. isFinishing
        // keeps it from opening the detail a second time.
        if (!isFinishing()) {
            OrderDetailForChargeAc.start(this, orderId, type);
            finish();
        }
    }

    private void offerRestart() {
        RedInvoiceDialog dialog = new RedInvoiceDialog(this);
        dialog.messageText.setText("充电枪连接中断，是否重新启动充电？");
        dialog.setCancelText("暂不");
        dialog.setConfirmText("重新启动");
        dialog.confirmListener = new ChargeDetailSubmitListener(this);
        dialog.show();
    }

    @OnClick({R.id.ib_left, R.id.tv_charge_curve, R.id.bt_stop_charge, R.id.tv_prompt})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
            case R.id.tv_charge_curve:
                // The curve screen gets ortMode only once a status has arrived; before that it
                // receives null.
                ChargeDetailCharsAc.start(this, billPayId, orderType, status == null ? null : status.ortMode);
                break;
            case R.id.bt_stop_charge:
                // Only asks the controller to stop; polling carries on here.
                controller.stopCharge();
                break;
            case R.id.tv_prompt:
                offerRestart();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, the queued poll would keep calling the controller after the activity is
        // gone.
        stopPolling();
        super.onDestroy();
    }
}
