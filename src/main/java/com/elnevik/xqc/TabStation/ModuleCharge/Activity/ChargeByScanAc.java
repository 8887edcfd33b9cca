/*
 * Full-screen QR scanning screen that starts a charge from a scanned code, using an HMS Scan Kit
 * RemoteView placed inside the fl_rim frame. onCreate hides the status bar, builds the RemoteView
 * with a fixed scan box, wires the buttons to onClick, and loads saved charge settings from
 * ChargePrefs. Each activity lifecycle callback is forwarded to the RemoteView. Scan results are
 * handed to a ScanResultCallback and balance loads to a BalanceLoadCallback. The manual input,
 * charge settings and fast-charge screens return through onActivityResult, and a scheduled charge
 * arrives on the EventBus to run on the next onResume.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.hmsscankit.RemoteView;
import com.elnevik.xqc.Base.Activity.InstructionAc;
import com.elnevik.xqc.TabMy.ModuleOrder.Activity.OrderDetailForChargeAc;
import com.elnevik.xqc.XqcApplication;
import com.oevcarar.oevcarar.R;

import core.tools.android.activity.ActivityUtils;
import core.media.scan.camera.util.CameraUtils;
import app.client.core.common.event.BusEvent;
import app.charge.listener.BalanceLoadCallback;
import app.charge.listener.ScanLightVisibilityCallback;
import app.charge.listener.ScanResultCallback;
import core.charging.client.module.charge.presenter.ChargePresenter;
import core.charging.client.module.charge.view.ChargeView;
import core.charging.client.common.prefs.ChargePrefs;
import core.charging.client.common.prefs.GuidePrefs;
import core.charging.client.common.prefs.UserPrefs;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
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
 * 充电界面-扫码充电
 */
public class ChargeByScanAc extends ChargeBaseAc implements View.OnClickListener, ChargeView {

    /**
     * 获取系统窗口的宽度
     */
    public int screenWidth;
    /**
     * 构建取景框区域
     */
    public FrameLayout rimFrame;
    /**
     * Bottom-bar buttons found in onCreate and routed to onClick.
     */
    public View btnInputCode;
    public View btnPickQrCode;
    public View btnFlashlight;

    public RemoteView remoteView;

    public View safeChargeButton;

    /**
     * Scheduled-charge state works as on the input screen. isStarted separates the first onResume,
     * which only loads account info, from later ones.
     */
    public int hours = 0;
    public int minutes = 0;
    public String code = "";
    public boolean isSubscribe = false;
    public boolean isStarted = false;
    public boolean isFirstScan = true;

    /**
     * Gives code outside the activity access to the scanner view.
     */
    public static RemoteView getRemoteView(ChargeByScanAc ac) {
        return ac.remoteView;
    }

    /**
     * requestWindowFeature has to run before setContentView, since Android only accepts window
     * features before content is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        presenter = new ChargePresenter(this,this);
        EventBus.getDefault().register(this);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 以下两句是为了隐藏状态栏
        ViewGroup root = (ViewGroup) getWindow().getDecorView();
        // Hides a view tagged TAG_STATUS_BAR. Then, if the -123 tag on the TAG_OFFSET view is
        // true, the system status bar height is taken off that view's top margin and the tag is
        // set to false, so a second pass does not subtract it again.
        View status = root.findViewWithTag("TAG_STATUS_BAR");
        if (status != null) {
            status.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View contentView = getWindow().getDecorView().findViewWithTag("TAG_OFFSET");
            if (contentView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Object tag = contentView.getTag(-123);
                    if (tag != null && (boolean) tag) {
                        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams());
                        int left = layoutParams.leftMargin;
                        int top = layoutParams.topMargin;
                        int right = layoutParams.rightMargin;
                        int bottom = layoutParams.bottomMargin;
                        int statusBarId = Resources.getSystem().getIdentifier("status_bar_height",
                                "dimen", "android");
                        layoutParams.setMargins(left, top - Resources.getSystem().getDimensionPixelSize(statusBarId), right, bottom);
                        contentView.setTag(-123, false);
                    }
                }
            }
        }
        setContentView(R.layout.charge_by_scan_ac1);


        this.rimFrame = findViewById(R.id.fl_rim);

        float density = this.getResources().getDisplayMetrics().density;
        //get the width of screen
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // set the scanning mode
        int scanType = 0;
        // bounding box of the scan area
        Rect rect = new Rect();
        // The scan box is 240 dp wide and centred, and 240 dp tall from 94 to 334 dp. Example:
        // density 3.0 and a width of 1080 px give a size of 720 px, left 180 and right 900.
        int scanFrameSize = (int) (240 * density);
        rect.left = screenWidth / 2 - scanFrameSize / 2;
        rect.right = screenWidth / 2 + scanFrameSize / 2;
        rect.top = CameraUtils.dp2px(94);
        rect.bottom = CameraUtils.dp2px(334);
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(scanType).build();
        remoteView.setOnLightVisibleCallback(new ScanLightVisibilityCallback(ChargeByScanAc.this));
        remoteView.setOnResultCallback(new ScanResultCallback(ChargeByScanAc.this));

        // The saved state goes to RemoteView.onCreate here, and this activity's own onStart,
        // onResume, onPause, onStop and onDestroy forward the matching calls.
        remoteView.onCreate(savedInstanceState);

        // Add the scan view to the layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        rimFrame.addView(remoteView, params);

        // The quick-charge toggle is shown only when AppConfig enables it.
        if (AppConfig.isSpeedChargeNeeded()) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }

        // Base-class view fields are looked up by id, and the clickable ones are routed to onClick
        // below.
        tv_center = findViewById(R.id.tv_center);
        ib_left = findViewById(R.id.ib_left);
        tv_right = findViewById(R.id.tv_right);

        btnInputCode = findViewById(R.id.bt_input_code);
        btnPickQrCode = findViewById(R.id.bt_choose_qr_code);
        btnFlashlight = findViewById(R.id.bt_flashlight);
        iv_to_set_charge_setting = findViewById(R.id.iv_to_set_charge_setting);
        safeChargeButton = findViewById(R.id.tv_safe_charge);
        tv_no_set_charge_setting = findViewById(R.id.tv_no_set_charge_setting);
        tv_charge_set = findViewById(R.id.tv_charge_set);
        tv_charge_set_value = findViewById(R.id.tv_charge_set_value);
        tv_ask_refund_fast_charge_recharge_order = findViewById(R.id.tv_ask_refund_fast_charge_recharge_order);

        tv_ask_refund_fast_charge_recharge_order.setOnClickListener(v -> {
            tv_ask_refund_fast_charge_recharge_order();
        });

        btnInputCode.setOnClickListener(this);
        btnPickQrCode.setOnClickListener(this);
        btnFlashlight.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        iv_to_set_charge_setting.setOnClickListener(this);
        safeChargeButton.setOnClickListener(this);

        setUpChargeViews();

        //充电参数
        String strChargeSet = null;
        // A missing pref yields a null string, which Gson turns into null, and malformed JSON is
        // caught. In either case finally falls back to a new ChargeOrderRequest, so chargeSetBean
        // is non-null afterwards.
        try {
            strChargeSet = ChargePrefs.getInstance().sp.getString("charge_setting", null);
            chargeSetBean = new Gson().fromJson(strChargeSet, ChargeOrderRequest.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } finally {
            if (chargeSetBean == null) {
                chargeSetBean = new ChargeOrderRequest();
            }
        }

        refreshChargeSetting(chargeSetBean);

        // -1 is the default for an unset key, so the charge guide appears once and the stored 1
        // keeps it from showing again.
        if(GuidePrefs.getInstance().sp.getInt("user_first_charge_guide", -1) == -1) {
            InstructionAc.showChargeGuide();
            GuidePrefs.getInstance().put("user_first_charge_guide", 1);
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
        finish();
    }

    /**
     * Unlike the input screen, this screen closes after opening the order detail.
     */
    @Override
    public void openOrderDetail(Integer orderType, Integer orderId) {
        OrderDetailForChargeAc.start(this, orderId, orderType);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        /* This method is called when the Activity is started. */
        remoteView.onStart();
    }

    /**
     * The first resume only loads account info and does not resume the RemoteView. Later resumes
     * either run a waiting scheduled charge or restart scanning. isSubscribe is cleared after the
     * call because startChargeByCode reads it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isStarted) {
            isStarted = true;
            presenter.loadAccountInfo(new ChargeStateRequest());
        } else {
            if (isSubscribe) {
                startChargeByCode(code);
                isSubscribe = false;
            } else {
                startScanning();
                remoteView.onResume();
            }
        }
    }

    /**
     * Called from onResume when returning to the screen and from onReset after an error or the
     * balance dialog.
     */
    public final void startScanning() {
        // For cons_type_code "02" scanning resumes directly. Otherwise the account info request
        // goes through NetUtil.request with BalanceLoadCallback.
        String consTypeCode = UserPrefs.getInstance().sp.getString("cons_type_code", null);
        if (!TextUtils.isEmpty(consTypeCode) && consTypeCode.equals("02")) {
            remoteView.onResume();
        } else {
            NetUtil.request(this, true, true, ApiService.getInstance().getAccountInfo(new ChargeStateRequest()), new BalanceLoadCallback(ChargeByScanAc.this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /* This method is called when the Activity is destroyed. */
        remoteView.onDestroy();
        // Unregistering here pairs with the EventBus register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This method is called when the Activity is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    /**
     * Call the lifecycle management method of remoteView when onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    /**
     * bt_input_code opens manual entry for result 10003 with the current settings and fast-charge
     * order, and both come back edited in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_to_set_charge_setting:
                ChargeSettingAc.start(ChargeByScanAc.this, chargeSetBean, 10002);
                break;
            case R.id.tv_right:
                if (chargeSetBean.chargePayWay != null && chargeSetBean.chargePayWay == 1) {
                    chargeSetBean.chargePayWay = 0;
                    refreshChargeSetting(chargeSetBean);
                    return;
                }

                presenter.loadFastChargeInfo(new ChargeStateRequest());
                break;
            case R.id.bt_choose_qr_code:
                chooseQrCodeImage();
                break;
            case R.id.bt_flashlight:
                // Both branches call switchLight, so each tap toggles the light.
                Boolean lightStatus = remoteView.getLightStatus();
                if (lightStatus) {
                    remoteView.switchLight();
                } else {
                    remoteView.switchLight();
                }
                break;
            case R.id.bt_input_code:
                ChargeByInputAc.start(this, chargeSetBean, fastChargeOrderBean, 10003);
                break;
            case R.id.tv_safe_charge:
                InstructionAc.showSafeChargeInstruction();
            default:
                break;
        }
    }

    /**
     * Passes onReset as the follow-up action, so scanning can restart after the error is handled.
     */
    @Override
    public void chargeWithBalance(ErrorInfo errorInfo) {
        super.handleChargeError(this, errorInfo, () -> onReset());
    }

    @Override
    public void onReset() {
        startScanning();
    }


    @Override
    public void showGunSelection(OrderDetail orderDetail) {
        ChargeSelectGunAc.start(this, orderDetail);
    }

    @Override
    public void showBalanceDialog(OrderDetail orderDetail) {
        // onReset is the follow-up action here, as it is for charge errors.
        super.handleBalanceDialog(this, () -> onReset(), orderDetail);
    }

    @Override
    public void showChargeGun(OrderDetail orderDetail) {
        super.handleChargeGun(this, orderDetail);
    }

    /**
     * The dialog's context is unwrapped to its base context. If that is an Activity, the dialog is
     * dismissed only while the activity is neither finishing nor destroyed. currentDialog is
     * cleared whenever it was non-null, so a repeat call does nothing.
     */
    @Override
    public void dismissDialog() {
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                Context context = ((ContextWrapper) currentDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        currentDialog.dismiss();
                    }
                } else {
                    currentDialog.dismiss();
                }
            }
            currentDialog = null;
        }
    }

    @Override
    public void startCharge(Integer billPayId) {
        super.handleStartCharge(this, billPayId, dialog -> {
            if (!isFinishing() && !isDestroyed()) {
                ConfirmDialog failureDialog = new ConfirmDialog(this);
                failureDialog.setMessage("充电启动失败");
                // Confirming the failure message resumes the preview that was paused before the
                // start request.
                failureDialog.onConfirm = () -> remoteView.onResume();
                failureDialog.show();
            }
        });

    }

    /**
     * 条码充电
     */
    public void startChargeByCode(String code) {
        // The duration rule matches the input screen: hours 2 and minutes 0 give 120 minutes and
        // chargeType "2".
        String consTypeCode = UserPrefs.getInstance().sp.getString("cons_type_code", null);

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

        if (!TextUtils.isEmpty(consTypeCode) && consTypeCode.equals("02")) {
            // 企业用户直接可充电
            chargeSetBean.qrCode = code;
            // The preview is paused before each direct start request so it stops scanning while
            // the request runs.
            remoteView.onPause();
            presenter.startCharge(chargeSetBean);
        } else {
            // 普通充电
            if (chargeSetBean.chargePayWay != null && chargeSetBean.chargePayWay == 1) {
                chargeSetBean.qrCode = code;
                remoteView.onPause();
                presenter.startCharge(chargeSetBean);
                return;
            }

            Double balance = presenter.getBalance();
            // Unlike the input screen, a null balance returns without starting. Below 10.01 a
            // dialog is shown, no start request is sent here, and the code is kept in
            // chargeSetBean. For example, 0.80 opens the balance dialog, 6.00 the charge-gun
            // dialog, and 15.00 starts at once.
            if (balance == null) {
                return;
            }

            if (balance < 10.01) {
                OrderDetail orderDetail = new OrderDetail();
                orderDetail.acctAmount = balance;

                chargeSetBean.qrCode = code;
                if (balance < 1.01) {
                    showBalanceDialog(orderDetail);
                } else {
                    showChargeGun(orderDetail);
                }
                return;
            } else {
                chargeSetBean.qrCode = code;
                remoteView.onPause();
                presenter.startCharge(chargeSetBean);
            }
        }
    }

    /**
     * For 1000, the three callbacks passed to scanQrCodeImage pause, pause and resume the preview.
     * 0 returns before the super call, 10002 takes new settings, 10001 switches to pay way 1 with
     * the order's id, and 10003 takes back the settings and fast-charge order from the input
     * screen's extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000) {
            if (null != data) {
                scanQrCodeImage(CameraUtils.decodeBitmap(CameraUtils.getPathFromUri(data.getData()), 500, 500),
                        () -> remoteView.onPause(), () -> remoteView.onPause(), () -> remoteView.onResume());
            }
        } else if (requestCode == 0) {
            return;
        } else if (requestCode == 10002) {
            //选择充电模式回调
            if (null != data) {
                //获取返回的参数
                chargeSetBean = (ChargeOrderRequest) data.getExtras().get("chargeSettingData");
                refreshChargeSetting(chargeSetBean);
            }
        } else if (requestCode == 10001) {
            if (null != data) {
                //获取返回的参数
                fastChargeOrderBean = (PayAmount) data.getExtras().get("fastChargeRechargeOrderBean");
                chargeSetBean.chargePayWay = 1;
                chargeSetBean.id = fastChargeOrderBean.id;
                refreshChargeSetting(chargeSetBean);
            }
        } else if (requestCode == 10003) {
            if (null != data) {
                //获取返回的参数
                chargeSetBean = (ChargeOrderRequest) data.getExtras().get("reqStartChargeBean");
                fastChargeOrderBean = (PayAmount) data.getExtras().get("fastChargeRechargeOrderBean");
                refreshChargeSetting(chargeSetBean);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tag 4 closes the screen, and tag 15 stores a ChargeSchedule for the next onResume; other
     * tags are ignored.
     */
    @Subscribe
    public void eventBusReceive(BusEvent msg) {
        if (msg.tag == 4) {
            finish();
        } else if (msg.tag == 15) {
            ChargeSchedule bean = (ChargeSchedule) msg.sendBean;
            hours = bean.hour;
            minutes = bean.min;
            code = bean.qrCode;
            isSubscribe = true;
        }
    }

    @Override
    public void navigateBack() {
        super.handleNavigateBack(this);
    }

    /**
     * 跳转界面
     */
    public static void launch(Activity context) {
        // Nothing starts when checkLogin returns false.
        if (!XqcApplication.checkLogin(context, true)) {
            return;
        }
        ActivityUtils.startActivity(context, ChargeByScanAc.class);
    }
}
