/*
 * Lists the callbacks a charge screen implements so ChargePresenter can drive it without knowing
 * the Activity. An account load ends in onReset or navigateBack, and the prepayment query ends in
 * setFastChargeBean followed by checkAndPay. A start ends in showGunSelection or startCharge, and
 * refusals arrive at chargeWithBalance.
 */
package core.charging.client.module.charge.view;

import app.charge.model.OrderDetail;
import app.charge.model.PayAmount;
import app.main.modules.base.net.error.ErrorInfo;

/** A screen that starts charges: what ChargePresenter reports to it. */
public interface ChargeView {

    void setFastChargeBean(PayAmount payAmount);

    /** The prepayment answer is in: use it, or go and pay one. */
    void checkAndPay();

    void openChargeDetail(String qrCode, Integer billPayId, Integer orderType);

    void openOrderDetail(Integer orderType, Integer orderId);

    /** A start or prepayment request was refused; errorInfo.msg is the server's reason. */
    void chargeWithBalance(ErrorInfo errorInfo);

    /** The balance is in; the screen may take codes again. */
    void onReset();

    void showGunSelection(OrderDetail orderDetail);

    void showBalanceDialog(OrderDetail orderDetail);

    void showChargeGun(OrderDetail orderDetail);

    /** The server answered a start: billPayId is the new order's id, null when the pile did not start. */
    void startCharge(Integer billPayId);

    /** The account could not be loaded, so the screen cannot charge. */
    void navigateBack();

    void dismissDialog();
}
