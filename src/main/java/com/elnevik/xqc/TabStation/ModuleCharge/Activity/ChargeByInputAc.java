/*
 * Lets the user type a charger code to start charging, as a manual-entry screen that the scan
 * screen opens for a result. initView registers on the EventBus, builds a ChargePresenter with
 * this activity as its view, reads the charge settings and fast-charge order from the intent
 * extras, and requests account info. Most of the ChargeView methods it implements hand off to
 * ChargeBaseAc helpers. Pressing the back key, the back button or the scan button returns the
 * possibly edited settings as RESULT_OK. A scheduled charge arrives as an EventBus message and
 * runs on the next onResume.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnevik.xqc.TabMy.ModuleOrder.Activity.OrderDetailForChargeAc;
import com.elnevik.xqc.Util.UtilCode.util.Utils;
import com.oevcarar.oevcarar.R;

import core.tools.android.activity.ActivityUtils;
import core.media.scan.camera.util.CameraUtils;
import app.client.core.common.event.BusEvent;
import core.charging.client.module.charge.presenter.ChargePresenter;
import core.charging.client.module.charge.view.ChargeView;
import core.charging.client.common.prefs.UserPrefs;
import core.charging.client.common.net.request.ChargeStateRequest;
import app.main.modules.base.net.error.ErrorInfo;
import app.ui.dialog.ConfirmDialog;
import app.charge.model.ChargeOrderRequest;
import app.charge.model.ChargeSchedule;
import app.charge.model.OrderDetail;
import app.charge.model.PayAmount;
import app.config.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充电界面-输入编号
 */

public class ChargeByInputAc extends ChargeBaseAc implements ChargeView {

    /**
     * Scheduled duration and charger code from the last tag 15 EventBus message; isSubscribe marks
     * that a scheduled charge is waiting for onResume.
     */
    public int hours = 0;
    public int minutes = 0;
    public String code = "";
    public boolean isSubscribe = false;

    @BindView(R.id.et_qr_code)
    public EditText et_qr_code;

    /**
     * Reads the two extras under the keys that start() writes, and uses tv_right as the
     * quick-charge toggle only when AppConfig enables it. The EventBus registration here is undone
     * in onDestroy.
     */
    public void initView() {
        EventBus.getDefault().register(this);
        presenter = new ChargePresenter(this,this);
        tv_center.setText("输入编号");
        if (AppConfig.isSpeedChargeNeeded()) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("快捷充电");
        } else {
            tv_right.setVisibility(View.GONE);
        }

        // The caller must supply chargeSetBean, because the tv_right click, startChargeByCode and
        // the 10001 result all read its fields directly.
        chargeSetBean = (ChargeOrderRequest) ActivityUtils.getExtra(ChargeByInputAc.this, "chargeSetBean");
        fastChargeOrderBean = (PayAmount) ActivityUtils.getExtra(ChargeByInputAc.this, "fastChargeRechargeOrderBean");
        refreshChargeSetting(chargeSetBean);
        // Account info is requested once here, and startChargeByCode later reads the balance
        // through presenter.getBalance().
        presenter.loadAccountInfo(new ChargeStateRequest());
    }
    /**
     * The layout is set before initView, which writes to its title views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_by_input_ac);
        initView();
    }


    /**
     * Passes null as the follow-up action, while the scan screen passes onReset there to restart
     * scanning.
     */
    @Override
    public void chargeWithBalance(ErrorInfo errorInfo) {
        super.handleChargeError(this, errorInfo, null);
    }

    /**
     * The failure message is shown only while the activity is neither finishing nor destroyed,
     * because a dialog cannot be attached to a dead window.
     */
    @Override
    public void startCharge(Integer billPayId) {
        super.handleStartCharge(this, billPayId, dialog -> {
            if (!isFinishing() && !isDestroyed()) {
                ConfirmDialog.showMessage(this, "充电启动失败");
            }
        });
    }


    @OnClick({R.id.tv_right, R.id.ib_left, R.id.bt_scan,
            R.id.bt_flashlight, R.id.bt_choose_qr_code, R.id.iv_to_set_charge_setting, R.id.bt_start_charge})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Pay way 1 is the value the 10001 result sets together with the fast-charge order
                // id. Tapping again while it is 1 switches it back to 0 locally with no request;
                // otherwise the fast-charge info is loaded.
                if (chargeSetBean.chargePayWay != null && chargeSetBean.chargePayWay == 1) {
                    chargeSetBean.chargePayWay = 0;
                    refreshChargeSetting(chargeSetBean);
                    return;
                }

                presenter.loadFastChargeInfo(new ChargeStateRequest());
                break;
            case R.id.ib_left:
            case R.id.bt_scan:
                // Returns the current settings under reqStartChargeBean, which the scan screen
                // reads back for request code 10003; the fast-charge order is added only while pay
                // way is 1.
                Intent intent = new Intent();
                intent.putExtra("reqStartChargeBean", chargeSetBean);
                if (chargeSetBean != null && chargeSetBean.chargePayWay != null && chargeSetBean.chargePayWay == 1) {
                    intent.putExtra("fastChargeRechargeOrderBean", fastChargeOrderBean);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.bt_flashlight:
                // On a device without a flash the button does nothing. With the camera open, the
                // torch state is read and flipped; with it closed, the torch is simply turned on.
                if (!Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    return;
                }
                if (CameraUtils.isCameraOpen()) {
                    String flashMode = CameraUtils.camera.getParameters().getFlashMode();
                    // 闪光灯是打开状态
                    if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                        CameraUtils.setFlashlight(false);
                    } else {
                        CameraUtils.setFlashlight(true);
                    }
                } else {
                    CameraUtils.setFlashlight(true);
                }
                break;
            case R.id.bt_choose_qr_code:
                chooseQrCodeImage();
                break;
            case R.id.bt_start_charge:
                // This local shadows the code field, so typed input never overwrites the scheduled
                // code.
                String code = et_qr_code.getText().toString();
                startChargeByCode(code);
                break;
            case R.id.iv_to_set_charge_setting:
                ChargeSettingAc.start(ChargeByInputAc.this, chargeSetBean, 10002);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isSubscribe is cleared only after the call, because startChargeByCode reads it to apply
        // the scheduled duration; the charge uses the code from the event, not the text box.
        if (isSubscribe) {
            startChargeByCode(code);
            isSubscribe = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * On key-down, back builds the same result as the ib_left/bt_scan click and consumes the
     * event; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("reqStartChargeBean", chargeSetBean);
            if (chargeSetBean != null && chargeSetBean.chargePayWay != null && chargeSetBean.chargePayWay == 1) {
                intent.putExtra("fastChargeRechargeOrderBean", fastChargeOrderBean);
            }
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setFastChargeBean(PayAmount payAmount) {
        super.setFastChargeBean(payAmount);
    }

    @Override
    public void checkAndPay() {
        super.handleCheckAndPay(this);
    }

    @Override
    public void openChargeDetail(String qrCode, Integer billPayId, Integer orderType) {
        ChargeDetailAc.start(this, qrCode, billPayId, orderType);
        finish();
    }

    /**
     * 1000 decodes the picked image with size arguments 500 and 500 and scans it. Where the scan
     * screen pauses and resumes its preview, this screen passes empty actions. 0 returns before
     * the super call, 10002 replaces chargeSetBean with the edited settings, and 10001 stores the
     * fast-charge order and switches pay way to 1 with that order's id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000) {
            if (null != data) {
                scanQrCodeImage(CameraUtils.decodeBitmap(CameraUtils.getPathFromUri(data.getData()), 500, 500), () -> {}, () -> {}, () -> {});
            }
        } else if (requestCode == 0) {
            return;
        }else if (requestCode == 10002) {
            if (null != data) {
                //获取返回的参数
                chargeSetBean = (ChargeOrderRequest) data.getExtras().get("chargeSettingData");
                refreshChargeSetting(chargeSetBean);
            }
        }else if (requestCode == 10001) {
            if (null != data) {
                //获取返回的参数
                fastChargeOrderBean = (PayAmount) data.getExtras().get("fastChargeRechargeOrderBean");
                chargeSetBean.chargePayWay = 1;
                chargeSetBean.id = fastChargeOrderBean.id;
                refreshChargeSetting(chargeSetBean);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty because this screen has no scanner to restart.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void openOrderDetail (Integer orderType, Integer orderId) {
        OrderDetailForChargeAc.start(this, orderId, orderType);
    }

    @Override
    public void showBalanceDialog(OrderDetail orderDetail) {
        super.handleBalanceDialog(this, null, orderDetail);
    }

    @Override
    public void showChargeGun(OrderDetail orderDetail) {
        super.handleChargeGun(this, orderDetail);

    }

    @Override
    public void showGunSelection(OrderDetail orderDetail) {
        ChargeSelectGunAc.start(this, orderDetail);
    }


    /**
     * 条码充电
     */
    public void startChargeByCode(String code) {
        // The code is stored first so every later branch sends it. Duration example: hours 1 and
        // minutes 30 give time 90, so chargeType becomes "2" and minutes becomes 90. With both at
        // zero, the settings stay as they were.
        chargeSetBean.qrCode = code;

        if (isSubscribe) {
            if (hours > 0 || minutes > 0) {
                int time = 0;
                if (hours > 0) {
                    time = time + hours * 60;
                }
                if (minutes > 0) {
                    time = time + minutes;
                }
                if (time > 0) {
                    chargeSetBean.chargeType = "2";
                    chargeSetBean.minutes = time;
                }
            }
        }

        // Consumer type "02" skips every balance check.
        String consTypeCode = UserPrefs.getInstance().sp.getString("cons_type_code", null);
        if (!TextUtils.isEmpty(consTypeCode) && consTypeCode.equals("02")) {
            // 企业用户直接可充电
        } else {
            // 普通充电

            if (chargeSetBean.chargePayWay != null && chargeSetBean.chargePayWay == 1) {
                // This return keeps the fast-charge path from reaching the shared startCharge call
                // below a second time.
                presenter.startCharge(chargeSetBean);
                return;
            } else {
                Double balance = presenter.getBalance();
                // A balance of 0.50 opens the balance dialog, 5.00 opens the charge-gun dialog,
                // and 20.00 opens neither. A null balance skips both checks.
                if (balance != null && balance < 10.01) {
                    OrderDetail orderDetail = new OrderDetail();
                    orderDetail.acctAmount = balance;
                    if (balance < 1.01) {
                        showBalanceDialog(orderDetail);
                    } else {
                        showChargeGun(orderDetail);
                    }
                }
            }
        }

        // Every other path reaches startCharge here, after any balance dialog has been shown.
        presenter.startCharge(chargeSetBean);
    }

    @Override
    public void navigateBack() {
        super.handleNavigateBack(this);
    }

    /**
     * Tag 4 closes the screen. Tag 15 carries a ChargeSchedule whose hours, minutes and code are
     * kept for the next onResume. Any other tag is ignored.
     */
    @Subscribe
    public void eventBusReceive(BusEvent msg) {
        if (msg.tag == 4){
            finish();
        } else if (msg.tag == 15){
            ChargeSchedule bean = (ChargeSchedule) msg.sendBean;
            hours = bean.hour;
            minutes = bean.min;
            code = bean.qrCode;
            isSubscribe = true;
        }
    }


    /**
     * Opens this screen for a result under reqCode with the two extras that initView reads; the
     * scan screen uses 10003.
     */
    public static void start(Activity context, ChargeOrderRequest reqStartChargeBean, PayAmount fastChargeRechargeOrderBean, int reqCode){
        Intent intent = new Intent(context, ChargeByInputAc.class);
        intent.putExtra("chargeSetBean", reqStartChargeBean);
        intent.putExtra("fastChargeRechargeOrderBean", fastChargeRechargeOrderBean);
        context.startActivityForResult(intent, reqCode);
    }
}
