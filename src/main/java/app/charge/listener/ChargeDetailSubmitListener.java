/*
 * On confirm of a RedInvoiceDialog, builds a start-charge request from the detail activity's QR
 * code, bill payment id and order type, with chargeFrom set to 1, and sends it through NetUtil.
 * Cancelling sends nothing.
 */
package app.charge.listener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeDetailAc;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.request.RequestParams;
import app.ui.dialog.RedInvoiceDialog;
import app.main.modules.charge.module.controller.ChargeDetailController;
import app.main.modules.charge.module.presenter.ChargeDetailPresenter;
import app.main.modules.charge.module.presenter.StartChargeCallback;

public class ChargeDetailSubmitListener implements RedInvoiceDialog.OnActionListener {
    public final ChargeDetailAc activity;

    public ChargeDetailSubmitListener(ChargeDetailAc activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

        RequestParams params = new RequestParams();
        params.put("qrCode", ChargeDetailAc.getQrCode(this.activity));
        params.put("billPayId", ChargeDetailAc.getBillPayId(this.activity));
        params.put("orderType", ChargeDetailAc.getOrderType(this.activity));
        params.put("chargeFrom", 1);
        ChargeDetailController controller = ChargeDetailAc.getController(this.activity);
        // prepareRequest runs on the controller before the request is sent.
        controller.prepareRequest();
        // StartChargeCallback gets the controller's presenter.
        ChargeDetailPresenter presenter = controller.host;
        // The presenter's activity is passed to NetUtil with the request, and the same presenter
        // receives the reply through StartChargeCallback.
        NetUtil.request(presenter.activity, true, true,
                ApiService.getInstance().startCharge(params),
                new StartChargeCallback(presenter));
    }

    @Override
    public void onCancel() {
    }
}
