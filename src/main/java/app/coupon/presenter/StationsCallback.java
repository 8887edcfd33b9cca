/*
 * Passes a station-list reply to the CouponView's showStations. A failed request passes null
 * instead, so the view gets the same call whether it succeeds or fails.
 */
package app.coupon.presenter;

import java.util.ArrayList;

import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.coupon.model.StationItem;

public class StationsCallback implements DataCallback {
    public final CouponPresenter presenter;

    public StationsCallback(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // This unchecked cast throws ClassCastException if the reply is not an ArrayList.
        ArrayList<StationItem> stations = (ArrayList<StationItem>) o;
        presenter.view.view.showStations(stations);
    }

    @Override
    public void onFailure(ErrorInfo error) {
        presenter.view.view.showStations(null);
    }
}
