/*
 * Starts charging from an HMS scan result using only the first code's raw text. A null or empty
 * array, a null first entry or empty text starts nothing.
 */
package app.charge.listener;

import android.text.TextUtils;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.ml.scan.HmsScan;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByScanAc;

public class ScanResultCallback implements OnResultCallback {

    public final ChargeByScanAc activity;

    public ScanResultCallback(ChargeByScanAc activity) {
        this.activity = activity;
    }

    // 扫描结果回调
    @Override
    public void onResult(HmsScan[] results) {
        if (results != null && results.length > 0
                && results[0] != null
                && !TextUtils.isEmpty(results[0].getOriginalValue())) {
            // Any later entries in results are never read.
            activity.startChargeByCode(results[0].getOriginalValue());
        }
    }
}
