/*
 * Handles the result of a code scan. When the first result carries text, it stores that text as
 * the charge request's qrCode, hides the loading view, queues holder.onDecoded and asks the
 * presenter to start charging. Otherwise it shows a failure toast, hides the loading view and
 * queues holder.onFinished.
 */
package app.charge.listener;

import android.text.TextUtils;

import com.huawei.hms.ml.scan.HmsScan;

import app.main.modules.base.widget.ToastUtil;

public class ScanResultRunnable implements Runnable {

  public final ScanCallbackHolder holder;
  public final HmsScan[] scans;

  public ScanResultRunnable(final ScanCallbackHolder holder, final HmsScan[] scans) {
    this.holder = holder;
    this.scans = scans;
  }

  @Override
  public void run() {
    // Only scans[0] is read and any further results are ignored; an empty value counts as a
    // failure.
    if(scans != null && scans.length > 0 && scans[0] != null && !TextUtils.isEmpty(scans[0].getOriginalValue())) {
      // The code must be stored before startCharge() below, because the same request object is sent.
      holder.activity.chargeSetBean.qrCode = scans[0].getOriginalValue();
      holder.activity.hideLoading();
      holder.activity.handler.post(holder.onDecoded);
      holder.activity.presenter.startCharge(holder.activity.chargeSetBean);
    }
    else {
      ToastUtil.show("识别失败");
      holder.activity.hideLoading();
      holder.activity.handler.post(holder.onFinished);
    }
  }
}
