/*
 * Tests the charge-by-scan screen against the ServerRule server: launch and sign-in, the
 * first-visit guide, camera frames and picked images carrying QR codes, the light buttons, the
 * code-input result, and the offer shown on low balance. open() must run first in every test,
 * because it sets scan and guide, which the other helpers read. Codes are painted with ZXing into
 * bitmaps and handed to the screen as a camera frame or as a gallery file. The effects are then
 * read from the started intents, the dialogs and the orders array of the server.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.elnevik.xqc.Base.Activity.InstructionAc;
import com.elnevik.xqc.XqcApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.oevcarar.oevcarar.R;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.charge.model.ChargeOrderRequest;
import core.charging.client.common.prefs.GuidePrefs;
import core.media.scan.camera.util.CameraUtils;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ChargeByScanTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by open() to the scan screen the app launched. A later open() replaces it.
     */
    private ChargeByScanAc scan;
    /**
     * The first intent the scan screen started while opening, or null. offered() also uses it as
     * its cursor.
     */
    private Intent guide;

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the scan screen as the app does (signed out, the sign-in runs first), waits for the camera to run, and takes the guide it opened, if any. */
    private void open() {
        // A plain host activity stands in for the screen that launches the scan.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean signedIn = XqcApplication.isLogin();
        ChargeByScanAc.launch(host);
        if (!signedIn) {
            // When signed out, launch starts sign-in instead of the scan screen. So nothing is
            // started until isLogin turns true, and then launch is called again.
            assertNull(shadowOf(host).peekNextStartedActivity());
            ServerRule.await(XqcApplication::isLogin);
            ChargeByScanAc.launch(host);
        }
        // Clearing the balance before the screen opens lets the wait below detect the fresh fetch
        // made by the screen.
        XqcApplication.acctAmount = null;
        scan = Robolectric.buildActivity(ChargeByScanAc.class, shadowOf(host).getNextStartedActivity()).setup().get();
        guide = shadowOf(scan).getNextStartedActivity();
        // open() returns only once the screen has loaded the account balance.
        ServerRule.await(() -> XqcApplication.acctAmount != null);
    }

    private static Bitmap qr(String text, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // A white bitmap with no text is a camera frame without a code.
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are stored row by row, so index i is column i % size and row i / size.
                // With size 500, i = 501 is the point (1, 1).
                pixels[i] = code.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        }
        return bitmap;
    }

    /** A camera frame of the whole screen, the code (or nothing) inside the scan box. */
    private void frame(String text) throws Exception {
        DisplayMetrics metrics = scan.getResources().getDisplayMetrics();
        Bitmap frame = qr(null, Math.max(metrics.widthPixels, metrics.heightPixels));
        // The scan box is 240 dp wide. At density 2 that is 480 pixels.
        int box = (int) (240 * metrics.density);
        int[] pixels = new int[box * box];
        qr(text, box).getPixels(pixels, 0, box, 0, 0, box, box);
        // Centers the box across and puts its top 94 dp down. With a width of 1080 and a box of
        // 480, the left edge is 540 - 240 = 300.
        frame.setPixels(pixels, 0, box, metrics.widthPixels / 2 - box / 2, CameraUtils.dp2px(94), box, box);
        // Feeds the frame to remoteView the way the camera does, then idles so the result of the
        // decode runs.
        scan.remoteView.onFrame(frame);
        idle();
    }

    /** Hands the screen a picked image file, as the gallery does. */
    private void pick(String text) throws Exception {
        Bitmap bitmap = qr(text, 500);
        BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[500 * 500];
        bitmap.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        // ImageIO writes java.awt images, so the Android pixels are copied into a BufferedImage of
        // the same 500 by 500 size.
        image.setRGB(0, 0, 500, 500, pixels, 0, 500);
        File file = new File(scan.getCacheDir(), "code.png");
        ImageIO.write(image, "png", file);
        // The request code 1000 is the one the screen uses for the gallery, as the image test
        // checks.
        scan.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private String started() {
        ShadowActivity shadow = shadowOf(scan);
        // A scan may start its next screen only after a server reply, so this waits for the start
        // and then consumes it.
        ServerRule.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    private int orders() {
        return rule.server.state.getAsJsonArray("orders").size();
    }

    @Test
    public void firstVisitShowsTheGuideAndAScannedPileCodeCharges() throws Exception {
        open();
        assertEquals(InstructionAc.class.getName(), guide.getComponent().getClassName());
        InstructionAc shown = Robolectric.buildActivity(InstructionAc.class, guide).setup().get();
        assertEquals("充电指引", shown.tv_center.getText().toString());
        // The first visit sets the guide flag to 1, so the second open() below starts no guide.
        assertEquals(1, GuidePrefs.getInstance().sp.getInt("user_first_charge_guide", -1));

        open();
        assertNull(guide);
        int before = orders();
        frame(null);
        // A frame with no code in the box starts nothing.
        assertNull(shadowOf(scan).getNextStartedActivity());
        frame("1001");
        assertEquals(ChargeDetailAc.class.getName(), started());
        assertEquals(before + 1, orders());
    }

    @Test
    public void lowBalanceAsksBeforeAScanCharges() throws Exception {
        open();
        // Sets the balance in the presenter after loading, so the next scan sees a low balance and
        // asks first.
        scan.presenter.balance = 5.0;
        int before = orders();
        frame("1001");
        assertTrue(((TextView) scan.currentDialog.findViewById(R.id.tv_charge_dialog_message)).getText().toString().contains("余额较低"));
        // No order is created while the low-balance dialog is open.
        assertEquals(before, orders());
    }

    @Test
    public void pickedImageIsDecodedOrSaysItFailed() throws Exception {
        open();
        scan.findViewById(R.id.bt_choose_qr_code).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(1000, gallery.requestCode);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Clears the gallery intent so that started() sees only the screen that the decoded code
        // opens.
        shadowOf(scan).clearNextStartedActivities();

        pick("1002");
        // Code 1002 leads to gun selection, while 1001 goes straight to the charge detail.
        assertEquals(ChargeSelectGunAc.class.getName(), started());
        assertEquals("1002", scan.chargeSetBean.qrCode);

        pick(null);
        ServerRule.await(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed decode the camera path still works.
        frame("1001");
        assertEquals(ChargeDetailAc.class.getName(), started());
    }

    @Test
    public void lightButtonsSwitchTheScanLightAndTheTorch() {
        open();
        scan.findViewById(R.id.bt_flashlight).performClick();
        assertTrue(scan.remoteView.getLightStatus());
        scan.findViewById(R.id.bt_flashlight).performClick();
        assertFalse(scan.remoteView.getLightStatus());

        ChargeByInputAc input = Robolectric.buildActivity(ChargeByInputAc.class, new Intent().putExtra("chargeSetBean", new ChargeOrderRequest())).setup().get();
        input.findViewById(R.id.bt_flashlight).performClick();
        // Without the flash feature, the input screen opens no camera.
        assertNull(CameraUtils.camera);
        // Turning on the flash feature lets the next click open the camera with torch mode, and
        // the click after that releases it again.
        shadowOf(input.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        idle();
        input.findViewById(R.id.bt_flashlight).performClick();
        assertEquals("torch", CameraUtils.camera.getParameters().getFlashMode());
        idle();
        input.findViewById(R.id.bt_flashlight).performClick();
        assertNull(CameraUtils.camera);
    }

    @Test
    public void inputCodeReturnsItsSettingAndTheSafeChargeLinkOpensTheInstruction() {
        open();
        scan.findViewById(R.id.bt_input_code).performClick();
        ShadowActivity.IntentForResult open = shadowOf(scan).getNextStartedActivityForResult();
        // Code input is started for a result with request code 10003.
        assertEquals(10003, open.requestCode);
        ChargeByInputAc input = Robolectric.buildActivity(ChargeByInputAc.class, open.intent).setup().get();
        ChargeOrderRequest chosen = new ChargeOrderRequest();
        chosen.chargeType = "3";
        chosen.money = 30;
        input.chargeSetBean = chosen;
        // Closing the input screen sets its result to chargeSetBean. That result is then handed
        // back to the scan screen by hand.
        input.findViewById(R.id.ib_left).performClick();
        shadowOf(scan).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        assertEquals("充电金额", scan.tv_charge_set.getText().toString());
        // chargeType "3" with money 30 shows as an amount setting of 30.
        assertEquals("30元", scan.tv_charge_set_value.getText().toString());

        scan.findViewById(R.id.tv_safe_charge).performClick();
        Intent instruction = shadowOf(scan).getNextStartedActivity();
        assertEquals("安全充电须知", instruction.getStringExtra("title"));
    }

    /**
     * The offers counted across calls to offered().
     */
    private int offers;

    /** Counts the fast-charge offers started since the last look (the first may come before open() returns). */
    private boolean offered() {
        if (guide == null) {
            guide = shadowOf(scan).getNextStartedActivity();
        }
        // Drains every intent started so far, counting only RechargeForSpeedChargeAc. The others
        // are dropped.
        for (; guide != null; guide = shadowOf(scan).getNextStartedActivity()) {
            offers += RechargeForSpeedChargeAc.class.getName().equals(guide.getComponent().getClassName()) ? 1 : 0;
        }
        return offers > 0;
    }

    @Test
    public void lowBalanceWithoutPasswordFreePayOffersTheFastChargeOnce() throws Exception {
        // A balance of 0.5 with no vouchers is what brings the fast-charge offer. Setting the
        // guide flag to 1 keeps the guide out of the way.
        rule.server.state.getAsJsonObject("account").addProperty("acctAmount", 0.5);
        rule.server.state.getAsJsonObject("account").addProperty("voucherAmount", 0.0);
        GuidePrefs.getInstance().put("user_first_charge_guide", 1);
        open();
        ServerRule.await(this::offered);

        XqcApplication.acctAmount = null;
        // Scanning starts again and fetches a new balance, which must not bring a second offer.
        scan.startScanning();
        ServerRule.await(() -> XqcApplication.acctAmount != null);
        // The sleep and idle give any late second offer time to be started before the last count.
        Thread.sleep(300);
        idle();
        offered();
        assertEquals(1, offers);
    }
}
