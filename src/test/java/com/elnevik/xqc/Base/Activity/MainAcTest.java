/*
 * Drives the main Activity under Robolectric against ServerRule's server. The tests cover
 * switching bottom tabs, the sign-in gate on the scan entry, and the version check that offers an
 * update. setup runs the Activity through create, start and resume, and the @After step drains the
 * main looper so posted work does not spill into the next test.
 */
package com.elnevik.xqc.Base.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.elnevik.xqc.TabStation.ModuleCharge.Activity.ChargeByScanAc;
import com.elnevik.xqc.XqcApplication;
import com.oevcarar.oevcarar.R;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.UpdateMsgDialog;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainAcTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainAc start() {
        return Robolectric.buildActivity(MainAc.class).setup().get();
    }

    @Test
    public void tabsSwitchFragmentAndColours() {
        MainAc activity = start();
        // Tab 0 shows at start, so tab 1 is hidden; tapping item 1 swaps them, and the selected
        // label takes c_theme while the other takes c_666666.
        assertTrue(activity.tabs[1].isHidden());
        activity.tabItems[1].performClick();
        assertTrue(activity.tabs[0].isHidden());
        assertFalse(activity.tabs[1].isHidden());
        assertEquals(activity.getColor(R.color.c_theme), activity.tabItems[1].tv_bottom.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.c_666666), activity.tabItems[0].tv_bottom.getCurrentTextColor());
    }

    @Test
    public void scanEntryAsksForSignInThenOpensTheScanScreen() {
        MainAc activity = start();
        activity.findViewById(R.id.tv_scan).performClick();
        // Before sign-in completes, the tap opens nothing; once isLogin holds, the same tap starts
        // ChargeByScanAc.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ServerRule.await(XqcApplication::isLogin);
        activity.findViewById(R.id.tv_scan).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeByScanAc.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerVersionOffersTheUpdateOnce() throws Exception {
        // A higher versionCode on the server makes the start-up check show an UpdateMsgDialog.
        rule.server.state.getAsJsonObject("app").addProperty("versionCode", 2);
        MainAc activity = start();
        ServerRule.await(() -> updateDialogs() == 1);
        // Tapping tv_right starts a VIEW Intent for the download address, and a count still at 1
        // shows the dialog was shown once.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("download/app.apk"));
        assertEquals(1, updateDialogs());
    }

    @Test
    public void equalVersionOffersNothing() throws Exception {
        start();
        // Waiting until the version call was served, then half a second and a looper drain, gives
        // a late dialog time to appear before asserting that none did.
        ServerRule.await(() -> rule.server.served.contains("app/version"));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, updateDialogs());
    }

    private static long updateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof UpdateMsgDialog).count();
    }
}
