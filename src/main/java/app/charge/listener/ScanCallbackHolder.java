package app.charge.listener;

import android.graphics.Bitmap;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeBaseAc;

/**
 * Decodes one bitmap in photo mode. onDecoded and onFinished are not called here; this holder is
 * handed to ScanResultRunnable.
 */
public class ScanCallbackHolder implements Runnable {
    public final ChargeBaseAc activity;
    public final Bitmap bitmap;
    public final Runnable onDecoded;
    public final Runnable onFinished;

    public ScanCallbackHolder(ChargeBaseAc activity, Bitmap bitmap,
                              Runnable onDecoded, Runnable onFinished) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.onDecoded = onDecoded;
        this.onFinished = onFinished;
    }

    // 解码图片后，把结果交回 UI 线程处理
    @Override
    public void run() {
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this.activity, this.bitmap,
                new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
        // The result goes back through runOnUiThread because UI work must happen on the main
        // thread. The array is passed on without checks.
        this.activity.runOnUiThread(new ScanResultRunnable(this, hmsScans));
    }
}
