/*
 * Drives one charge's detail screen: it builds each request from the screen's billPayId and
 * orderType, sends it through NetUtil with the screen as activity, and turns the answers into
 * screen updates. Polling is paused around the stop and restart calls.
 */
package app.main.modules.charge.module.controller;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc;

import app.charge.model.ChargeStatus;
import app.charge.model.OrderKey;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import app.main.modules.charge.module.presenter.ChargeDetailPresenter;

public class ChargeDetailController {

    public ChargeDetailPresenter host;
    public ChargeDetailAc view;

    public ChargeDetailController(ChargeDetailAc view) {
        this.view = view;
        // The presenter gets the same screen, so host.activity and view are one object.
        host = new ChargeDetailPresenter(view, this);
    }

    private RequestParams order() {
        RequestParams params = new RequestParams();
        params.put("billPayId", ChargeDetailAc.getBillPayId(view));
        params.put("orderType", ChargeDetailAc.getOrderType(view));
        return params;
    }

    // 查询充电状态; a failed poll is left to the next one
    public void loadStatus() {
        // There is no loading indicator, so repeated polls leave the screen undisturbed.
        NetUtil.request(host.activity, false, true, ApiService.getInstance().getChargeStatus(order()), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showStatus((ChargeStatus) data);
            }

            @Override
            public void onFailure(ErrorInfo error) {
            }
        });
    }

    // 结束充电
    public void stopCharge() {
        // Polling stops first, so no new status poll starts while the stop is pending.
        view.stopPolling();
        // The loading indicator is shown and cannot be cancelled, so the user waits for the stop's
        // answer.
        NetUtil.request(host.activity, true, false, ApiService.getInstance().stopCharge(order()), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                OrderKey key = (OrderKey) data;
                view.showOrder(key.billPayId, key.orderType);
            }

            @Override
            public void onFailure(ErrorInfo error) {
                ToastUtil.show(host.activity, error.msg);
                // A failed stop resumes polling, undoing the pause above.
                view.startPolling();
            }
        });
    }

    /** A restart is on its way: no status may offer it again before its answer. */
    public void prepareRequest() {
        // StartChargeCallback resumes polling on either outcome, so each call here must be
        // followed by a restart request that carries that callback.
        view.stopPolling();
    }
}
