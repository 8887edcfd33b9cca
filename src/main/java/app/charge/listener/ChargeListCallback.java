/*
 * Stores a successful charge-list reply in the static ChargeBaseAc.chargeList, so every activity
 * instance sees the same list. The constructor keeps nothing, and a failure leaves the previous
 * list.
 */
package app.charge.listener;

import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;

import java.util.ArrayList;

public class ChargeListCallback implements DataCallback {

    public ChargeListCallback(ChargeBaseAc activity) {
    }

    @Override
    public void onSuccess(Object o) {
        ChargeBaseAc.chargeList = (ArrayList) o;
    }

    @Override
    public void onFailure(ErrorInfo error) {

    }
}
