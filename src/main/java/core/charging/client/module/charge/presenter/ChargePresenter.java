/*
 * Runs the charge screens' network calls through NetUtil and turns each answer into a ChargeView
 * call. An account load sums the cash and voucher amounts into balance and resets the view, and a
 * failed one sends the screen back. The prepayment query hands its PayAmount to the view and asks
 * it to check and pay. A start either asks the view to pick a gun, when the answer lists guns, or
 * records the order and reports its billPayId. Refusals that are not handled otherwise reach
 * chargeWithBalance through the shared Answer base.
 */
package core.charging.client.module.charge.presenter;

import android.app.Activity;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.charge.listener.RefundCallback;
import app.charge.model.ChargeOrderRequest;
import app.charge.model.OrderDetail;
import app.charge.model.PayAmount;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.account.balance.model.BalanceResp;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import core.charging.client.common.net.request.ChargeStateRequest;
import core.charging.client.module.charge.view.ChargeView;

/** Sends the charge screens' requests and reports the answers to their ChargeView. */
public class ChargePresenter {

    public final Activity activity;
    public final ChargeView view;
    /** Balance plus vouchers, once loaded. */
    public Double balance;
    /** The last started order. */
    public OrderDetail order;

    public ChargePresenter(Activity activity, ChargeView view) {
        this.activity = activity;
        this.view = view;
    }

    public Double getBalance() {
        return balance;
    }

    public void loadAccountInfo(ChargeStateRequest request) {
        NetUtil.request(activity, false, true, ApiService.getInstance().getAccountInfo(request), new Answer() {
            @Override
            public void onSuccess(Object data) {
                BalanceResp resp = (BalanceResp) data;
                // balance stays null until this first succeeds, so getBalance returns null before
                // then.
                balance = NetUtil.sum(resp.acctAmount, resp.voucherAmount);
                view.onReset();
            }

            @Override
            public void onFailure(ErrorInfo error) {
                // Overrides the Answer default: without an account there is nothing to charge
                // from, so the screen leaves instead of reporting a refusal.
                view.navigateBack();
            }
        });
    }

    public void loadFastChargeInfo(ChargeStateRequest request) {
        NetUtil.request(activity, true, true, ApiService.getInstance().getFastChargeInfo(request), new Answer() {
            @Override
            public void onSuccess(Object data) {
                view.setFastChargeBean((PayAmount) data);
                view.checkAndPay();
            }
        });
    }

    public void startCharge(ChargeOrderRequest request) {
        NetUtil.request(activity, true, false, ApiService.getInstance().startCharge(request), new Answer() {
            @Override
            public void onSuccess(Object data) {
                OrderDetail detail = (OrderDetail) data;
                // When the answer carries guns, order keeps its previous value until a later start
                // answer arrives without them.
                if (detail.guns != null) {
                    view.showGunSelection(detail);
                } else {
                    order = detail;
                    view.startCharge(detail.billPayId);
                }
            }
        });
    }

    public void refund(ChargeOrderRequest request) {
        // The answer goes to RefundCallback instead of Answer, and the cast requires activity to
        // be a ChargeBaseAc.
        NetUtil.request(activity, true, true, ApiService.getInstance().refundFastCharge(request), new RefundCallback((ChargeBaseAc) activity));
    }

    /** Refusals go to chargeWithBalance unless a request says otherwise. */
    private abstract class Answer implements DataCallback {
        @Override
        public void onFailure(ErrorInfo error) {
            view.chargeWithBalance(error);
        }
    }
}
