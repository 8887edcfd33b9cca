/*
 * Reaches the screen through the presenter, then the controller, then the screen, and resumes the
 * polling that prepareRequest paused.
 */
package app.main.modules.charge.module.presenter;

import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;

/** The answer to a restart: the screen follows the charge again, after a refusal too. */
public class StartChargeCallback implements DataCallback {
    public final ChargeDetailPresenter presenter;

    public StartChargeCallback(ChargeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        presenter.view.view.startPolling();
    }

    @Override
    public void onFailure(ErrorInfo error) {
        // A refusal shows the server's message, or the network failure text when no answer came.
        ToastUtil.show(presenter.activity, error.msg);
        presenter.view.view.startPolling();
    }
}
