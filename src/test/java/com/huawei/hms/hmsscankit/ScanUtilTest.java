package com.huawei.hms.hmsscankit;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanUtilTest {

    @Test
    public void readsAQrBitmapAndNothingFromABlankOne() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("QR-10086", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = code.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        HmsScanAnalyzerOptions photo = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
        Bitmap qr = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
        assertEquals("QR-10086", ScanUtil.decodeWithBitmap(RuntimeEnvironment.getApplication(), qr, photo)[0].getOriginalValue());
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertEquals(0, ScanUtil.decodeWithBitmap(RuntimeEnvironment.getApplication(), blank, photo).length);
    }
}
