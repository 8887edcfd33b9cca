package app.charge.listener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;

public class RefundCallback implements DataCallback {
    public final ChargeBaseAc activity;

    public RefundCallback(ChargeBaseAc activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // Pay way is reset to 0 and the id is cleared before refreshChargeSetting, so the refresh sees an
        // order without an id.
        this.activity.chargeSetBean.chargePayWay = 0;
        this.activity.chargeSetBean.id = null;
        this.activity.refreshChargeSetting(this.activity.chargeSetBean);
        ToastUtil.show(this.activity, "已提交快捷充电退款申请，稍后将原路退回。");
    }

    /**
     * On failure the order and the screen stay unchanged, and the error's message is shown.
     */
    @Override
    public void onFailure(ErrorInfo error) {
        ToastUtil.show(this.activity, error.msg);
    }
}
