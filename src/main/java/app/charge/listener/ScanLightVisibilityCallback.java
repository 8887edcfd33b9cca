/*
 * Implements the HMS scan kit's flash-visibility callback. Its onVisibleChanged body is empty, and
 * the constructor stores nothing.
 */
package app.charge.listener;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByScanAc;

// 手机闪光灯可见回调
public class ScanLightVisibilityCallback implements OnLightVisibleCallBack {

    public ScanLightVisibilityCallback(ChargeByScanAc activity) {
    }

    @Override
    public void onVisibleChanged(boolean visible) {
    }
}
