/*
 * Keeps the current charge setting, the prepaid fast-charge order and the one dialog on screen,
 * and turns the presenter's outcomes into dialogs. Every dialog opens through show, which records
 * it in currentDialog so that dismissDialog and onDestroy can close it. chargeSetBean and
 * presenter are never assigned here, yet several handlers read them, so a subclass must set both
 * before handleCheckAndPay, a confirm in handleChargeGun, or handleStartCharge runs. Image
 * scanning decodes on a background thread and posts back through handler on the main looper.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;

import java.util.ArrayList;

import app.charge.listener.ActivityDismissClickListener;
import app.charge.listener.CancelDismissClickListener;
import app.charge.listener.ChargeBaseConfirmListener;
import app.charge.listener.ChargeListCallback;
import app.charge.listener.ConfirmDismissClickListener;
import app.charge.listener.DelayedDismissClickListener;
import app.charge.listener.DelayedPostClickListener;
import app.charge.listener.DismissPostClickListener;
import app.charge.listener.OrderListDialogClickListener;
import app.charge.listener.RefundConfirmDialogListener;
import app.charge.listener.RefundDialogListener;
import app.charge.listener.ReturnDismissClickListener;
import app.charge.listener.ScanCallbackHolder;
import app.charge.model.ChargeOrderRequest;
import app.charge.model.OrderDetail;
import app.charge.model.PayAmount;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.charge.module.dialog.ChargeDialog;
import app.main.modules.charge.module.dialog.ChargeViewHost;
import app.ui.dialog.RedInvoiceDialog;
import core.charging.client.common.net.request.ChargeStateRequest;
import core.charging.client.module.charge.presenter.ChargePresenter;
import core.charging.client.module.charge.view.ChargeView;

/**
 * Base of the screens that start a charge (by scan, by typed code): the charge-setting strip, the
 * charge dialogs, and the handling of the presenter's answers that both screens share.
 */
public class ChargeBaseAc extends BaseAc {

    /** The account's ongoing charges, as last loaded. */
    public static ArrayList chargeList;

    /**
     * Never created in this class. The confirm in handleChargeGun and handleStartCharge both read
     * it.
     */
    public ChargePresenter presenter;
    /**
     * The setting being edited. handleCheckAndPay writes the prepaid order's id and pay way into
     * it, then redraws the strip from it.
     */
    public ChargeOrderRequest chargeSetBean;
    /**
     * Null means there is no prepaid fast-charge order, and handleCheckAndPay then sends the user
     * to pay one.
     */
    public PayAmount fastChargeOrderBean;
    /**
     * The dialog last opened through show; only dismissDialog clears it.
     */
    public Dialog currentDialog;
    /**
     * Bound to the main looper, so work posted from the scan thread runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public View iv_to_set_charge_setting;
    public TextView tv_no_set_charge_setting;
    public TextView tv_charge_set;
    public TextView tv_charge_set_value;
    public View tv_ask_refund_fast_charge_recharge_order;

    /** Told that the pile did not start; dialog is the charge dialog showing then, if any. */
    public interface OnStartFailed {
        void onFailed(Dialog dialog);
    }

    /**
     * Loads the ongoing charges; ChargeListCallback, which is given this activity, handles the
     * response.
     */
    public void setUpChargeViews() {
        NetUtil.request(this, false, true, ApiService.getInstance().getChargeList(new ChargeStateRequest()), new ChargeListCallback(this));
    }

    /** Shows the setting on the strip, and the refund entry while the prepayment pays. */
    public void refreshChargeSetting(ChargeOrderRequest bean) {
        String label = null;
        String value = "";
        // doubleGuns takes precedence over chargeType. When it is true, the double-gun label shows
        // with an empty value.
        if (Boolean.TRUE.equals(bean.doubleGuns)) {
            label = "双枪充电";
        } else if ("1".equals(bean.chargeType)) {
            // For example, chargeType "1" with power 30 shows 充电量 30度, and "2" with minutes 60
            // shows 充电时间 60分钟.
            label = "充电量";
            value = bean.power + "度";
        } else if ("2".equals(bean.chargeType)) {
            label = "充电时间";
            value = bean.minutes + "分钟";
        } else if ("3".equals(bean.chargeType)) {
            label = "充电金额";
            value = bean.money + "元";
        }
        // A null label means doubleGuns is not true and chargeType is null or outside "1" to "3".
        // In that case only the not-set text shows and both setting views are hidden.
        tv_no_set_charge_setting.setVisibility(label == null ? View.VISIBLE : View.GONE);
        tv_charge_set.setVisibility(label == null ? View.GONE : View.VISIBLE);
        tv_charge_set_value.setVisibility(label == null ? View.GONE : View.VISIBLE);
        tv_charge_set.setText(label);
        tv_charge_set_value.setText(value);
        // chargePayWay is boxed, so the null check must come first. Only the value 1 shows the
        // refund entry.
        boolean prepaid = bean.chargePayWay != null && bean.chargePayWay == 1;
        tv_ask_refund_fast_charge_recharge_order.setVisibility(prepaid ? View.VISIBLE : View.GONE);
    }

    public void setFastChargeBean(PayAmount payAmount) {
        fastChargeOrderBean = payAmount;
    }

    /** Without a prepayment the user goes to pay one; with one, it is offered for use or refund. */
    public void handleCheckAndPay(Activity activity) {
        if (fastChargeOrderBean == null) {
            RechargeForSpeedChargeAc.start(activity);
            return;
        }
        // The prepaid order's id goes into the setting before the dialog appears, whichever button
        // the user then taps.
        chargeSetBean.id = fastChargeOrderBean.id;
        ChargeDialog dialog = new ChargeDialog(activity, "您有快捷充电预付款" + fastChargeOrderBean.amount + "元");
        dialog.addButton("退款", new RefundConfirmDialogListener(this, dialog))
                .addButton("用于充电", new DelayedPostClickListener(this, new ChargeViewHost(dialog), () -> {
                    // Choosing 用于充电 sets pay way 1. This also makes refreshChargeSetting show the
                    // refund entry.
                    chargeSetBean.chargePayWay = 1;
                    refreshChargeSetting(chargeSetBean);
                }));
        show(dialog);
    }

    public void handleChargeError(Activity activity, ErrorInfo errorInfo, Runnable after) {
        ChargeDialog dialog = new ChargeDialog(activity, errorInfo.msg);
        show(dialog.addButton("确定", new DismissPostClickListener(this, dialog, after)));
    }

    /** Balance under 1.01: recharge, see the orders, or cancel (then after runs). */
    public void handleBalanceDialog(Activity activity, Runnable after, OrderDetail orderDetail) {
        // The text uses acctAmount as is; for example, 0.5 gives 账户余额0.5元，余额不足，请先充值.
        ChargeDialog dialog = new ChargeDialog(activity, "账户余额" + orderDetail.acctAmount + "元，余额不足，请先充值");
        dialog.addButton("充值", new ActivityDismissClickListener(this, activity, dialog))
                .addButton("我的订单", new OrderListDialogClickListener(this, activity, dialog))
                .addButton("取消", new CancelDismissClickListener(this, dialog, after));
        show(dialog);
    }

    /** Balance under 10.01: confirming charges anyway with the code the setting holds. */
    public void handleChargeGun(Activity activity, OrderDetail orderDetail) {
        ChargeDialog dialog = new ChargeDialog(activity, "账户余额" + orderDetail.acctAmount + "元，余额较低，是否继续充电？");
        dialog.addButton("取消", new ReturnDismissClickListener(this, dialog, null))
                .addButton("确定", new ConfirmDismissClickListener(this, dialog, () -> presenter.startCharge(chargeSetBean)));
        show(dialog);
    }

    public void handleStartCharge(ChargeView view, Integer billPayId, OnStartFailed onFailed) {
        // A null bill id means no order was made. The caller's callback receives whichever dialog
        // is showing at that moment, which may be null.
        if (billPayId == null) {
            onFailed.onFailed(currentDialog);
            return;
        }
        // The QR code and order type come from the presenter's order; the bill id comes from the
        // caller.
        view.openChargeDetail(presenter.order.qrCode, billPayId, presenter.order.orderType);
    }

    public void handleNavigateBack(Activity activity) {
        RedInvoiceDialog dialog = new RedInvoiceDialog(activity);
        dialog.messageText.setText("账户信息获取失败，请稍后再试");
        dialog.setCancelText("留在此页");
        dialog.setConfirmText("返回");
        // The confirm listener is given this activity; onDialogConfirm is the method here that
        // finishes it.
        dialog.confirmListener = new ChargeBaseConfirmListener(this);
        show(dialog);
    }

    public void onDialogConfirm() {
        finish();
    }

    /**
     * The binding attaches RefundOrderClickListener to the refund view and names this method for
     * it.
     */
    public void tv_ask_refund_fast_charge_recharge_order() {
        ChargeDialog dialog = new ChargeDialog(this, "申请退还快捷充电预付款？款项将原路退回");
        dialog.addButton("取消", new DelayedDismissClickListener(this, new ChargeViewHost(dialog), null))
                .addButton("申请退款", new RefundDialogListener(this, dialog));
        show(dialog);
    }

    public void chooseQrCodeImage() {
        // Request code 1000 identifies this pick in onActivityResult, apart from other requests.
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1000);
    }

    /** Decodes a picked image off the main thread; ScanResultRunnable then starts the charge or says it failed. */
    public void scanQrCodeImage(Bitmap bitmap, Runnable before, Runnable onDecoded, Runnable onFinished) {
        // before is posted rather than run, so even when this is called on the main thread, it
        // runs after this call returns.
        handler.post(before);
        showLoading();
        // Each call starts a new thread; ScanCallbackHolder gets the bitmap and both callbacks.
        new Thread(new ScanCallbackHolder(this, bitmap, onDecoded, onFinished)).start();
    }

    public void dismissDialog() {
        if (currentDialog != null) {
            // Nulling the field after dismissing makes a second call, such as the one from
            // onDestroy, do nothing.
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    private void show(Dialog dialog) {
        // Every dialog in this class opens here, so currentDialog always names the latest one.
        currentDialog = dialog;
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Closing the dialog before the window goes away keeps it from outliving the activity.
        dismissDialog();
        super.onDestroy();
    }
}
