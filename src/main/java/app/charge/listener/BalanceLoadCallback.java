/*
 * Handles a balance reply on the scan-to-charge screen. It picks at most one action from the
 * amounts and flags, resumes the remote view, and then copies both amounts into static fields on
 * XqcApplication.
 */
package app.charge.listener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByScanAc;
import com.elnevik.xqc.XqcApplication;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.account.balance.model.BalanceResp;
import app.config.AppConfig;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;

public class BalanceLoadCallback implements DataCallback {
    public final ChargeByScanAc activity;

    public BalanceLoadCallback(ChargeByScanAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BalanceResp resp = (BalanceResp) o;

        // Only the first matching branch runs, so tv_right is clicked only when the NetUtil.sum of
        // both amounts is 1 or less and ccbUnconPay is not 1.
        if (NetUtil.sum(resp.acctAmount, resp.voucherAmount) > 1) {
            ChargeByScanAc.getRemoteView(this.activity).onResume();
        } else if (resp.ccbUnconPay != null && resp.ccbUnconPay == 1) {
            ChargeByScanAc.getRemoteView(this.activity).onResume();
        } else if (AppConfig.isSpeedChargeNeeded() && this.activity.isFirstScan) {
            this.activity.tv_right.performClick();
            // Clearing isFirstScan after the click stops a later balance response from firing it
            // again.
            this.activity.isFirstScan = false;
        }

        ChargeByScanAc.getRemoteView(this.activity).onResume();

        // The amounts are stored only on success, and onFailure leaves the earlier static values
        // in place.
        XqcApplication.acctAmount = resp.acctAmount;
        XqcApplication.voucherAmount = resp.voucherAmount;
    }

    @Override
    public void onFailure(ErrorInfo error) {

    }
}
