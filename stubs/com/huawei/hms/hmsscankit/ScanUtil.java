package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.Decoder;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.scankit.detector.MatrixDetector;
import com.huawei.hms.scankit.detector.ScanConfig;

/**
 * Stand-in for Huawei Scan Kit's ScanUtil. It reads one QR code: the bitmap's luminance is
 * binarised by ZXing, the symbol is found and sampled by the app's MatrixDetector, and ZXing's QR
 * decoder reads it. Nothing found (or no bitmap) gives an empty array.
 */
public final class ScanUtil {

    /**
     * The context and the options are ignored here. In Scan Kit, the options limit which code
     * formats are searched for.
     */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ScanConfig.dimensions.clear();
        try {
            MatrixDetector detector = new MatrixDetector(
                new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)).getBlackMatrix());
            return new HmsScan[]{new HmsScan(new Decoder().decode(detector.detect(null).getBits()).getText())};
        } catch (NotFoundException | FormatException | ChecksumException e) {
            return new HmsScan[0];
        }
    }
}
