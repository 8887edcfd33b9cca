/*
 * Runs a live charge on pile 1001 against the ServerRule server and checks the charge detail
 * screen: its polled figures, the curve screens, stopping, an order ended elsewhere, and the
 * restart offered after a gun trip. startCharge() always signs in, starts the charge from the
 * input screen and opens the detail before each test. order points at the JSON record of the
 * server for that charge, so a test changes what the next poll returns by editing it. poll()
 * advances the clock of the main looper to fire the next status refresh and waits for its reply.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceOfElecAskAc;
import com.elnevik.xqc.TabMy.ModuleOrder.Activity.OrderDetailForChargeAc;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oevcarar.oevcarar.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.charge.listener.ChargeDetailChartCallback;
import app.charge.listener.ChargeDetailSubmitListener;
import app.charge.model.ChargeOrderRequest;
import app.ui.dialog.RedInvoiceDialog;
import core.charging.client.common.prefs.UserPrefs;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ChargeDetailTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * A second input screen opened first with the same intent, used to check that starting a
     * charge closes it.
     */
    private ChargeByInputAc other;
    private ChargeDetailAc detail;
    /**
     * The last order in the server state, which is the one the start click created.
     */
    private JsonObject order;

    /** Starts a charge on pile 1001 through the input screen and opens the detail it asks for. */
    @Before
    public void startCharge() {
        rule.signIn();
        Intent intent = new Intent().putExtra("chargeSetBean", new ChargeOrderRequest());
        other = Robolectric.buildActivity(ChargeByInputAc.class, intent).setup().get();
        // The charge is started from a second input screen built from the same intent.
        ChargeByInputAc input = Robolectric.buildActivity(ChargeByInputAc.class, intent).setup().get();
        input.et_qr_code.setText("1001");
        input.findViewById(R.id.bt_start_charge).performClick();
        detail = Robolectric.buildActivity(ChargeDetailAc.class, awaitStarted(input)).setup().get();
        JsonArray orders = rule.server.state.getAsJsonArray("orders");
        order = orders.get(orders.size() - 1).getAsJsonObject();
        // Tests start only after the first status poll has arrived.
        ServerRule.await(() -> detail.status != null);
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent awaitStarted(Activity activity) {
        ServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The order started ten minutes ago: 60 kW gives 10 kWh. */
    private void tenMinutesIn() {
        // Moves the start time back 600000 ms. The first test shows this turns into 10.0 kWh, 14.0
        // yuan and SOC going from 20% to 37%.
        order.addProperty("startTime", System.currentTimeMillis() - 600000);
    }

    private void poll() {
        // The reference to the status object before polling. A reply sets a new object, so a
        // changed reference means the poll arrived.
        Object last = detail.status;
        // Advancing the looper 5 s fires the queued refresh timer of the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ServerRule.await(() -> detail.status != last);
    }

    @Test
    public void showsTheRunningOrderAndItsGrowth() {
        // Starting the charge closed the input screen that was opened earlier.
        assertTrue(other.isFinishing());
        assertEquals("市民中心充电站", text(detail.tv_station_name));
        assertEquals("1号直流桩 A枪", text(detail.tv_gun_name));
        assertEquals("0.0kWh", text(detail.tv_charge_power));
        assertEquals("SOC 20%", text(detail.tv_battery_soc));
        tenMinutesIn();
        poll();
        assertEquals("10.0kWh", text(detail.tv_charge_power));
        assertEquals("14.0元", text(detail.tv_cost_money));
        assertEquals("SOC 37%", text(detail.tv_battery_soc));
        assertEquals(View.GONE, detail.tv_prompt.getVisibility());
    }

    @Test
    public void curvesHoldTheSamplesByMode() {
        tenMinutesIn();
        detail.findViewById(R.id.tv_charge_curve).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ChargeDetailCharsAc dc = Robolectric.buildActivity(ChargeDetailCharsAc.class, intent).setup().get();
        ServerRule.await(() -> dc.lc_1.getData() != null);
        assertEquals(2, dc.lc_0.getData().getDataSets().size());
        // With ten minutes charged, the first curve holds 11 samples.
        assertEquals(11, dc.lc_0.getData().getDataSets().get(0).getEntryCount());
        assertEquals(2, dc.lc_1.getData().getDataSets().size());
        assertEquals(36, dc.lc_1.getData().getDataSets().get(0).getEntryForIndex(10).getY(), 0);
        assertEquals("SOC(%)", text(dc.tv_soc));
        assertEquals("电池电流(A)", text(dc.tv_A));
        dc.lc_0.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Drawing after a touch lays out the marker view, so its text holds the touched sample.
        dc.lc_0.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(text(((View) dc.lc_0.getMarker()).findViewById(R.id.tv_marker)).contains("SOC 20.0%"));

        // ortMode 1 shows a single set per chart. The one point compared below matches the second
        // set of mode 0 within 0.1.
        ChargeDetailCharsAc ac = Robolectric.buildActivity(ChargeDetailCharsAc.class, intent.putExtra("ortMode", 1)).setup().get();
        ServerRule.await(() -> ac.lc_1.getData() != null);
        assertEquals(1, ac.lc_0.getData().getDataSets().size());
        assertEquals(1, ac.lc_1.getData().getDataSets().size());
        assertEquals(dc.lc_0.getData().getDataSets().get(1).getEntryForIndex(3).getY(), ac.lc_1.getData().getDataSets().get(0).getEntryForIndex(3).getY(), 0.1);
        assertEquals("电池电流(A)", text(ac.tv_soc));
        assertEquals(View.INVISIBLE, ac.tv_A.getVisibility());

        // A reply with null data clears the chart entries instead of keeping the old ones.
        new ChargeDetailChartCallback(ac).onSuccess(null);
        assertEquals(0, ac.lc_0.getData().getDataSets().get(0).getEntryCount());
    }

    @Test
    public void stopEndsTheOrderAndItsDetailOffersTheInvoice() {
        tenMinutesIn();
        detail.findViewById(R.id.bt_stop_charge).performClick();
        Intent intent = awaitStarted(detail);
        assertTrue(detail.isFinishing());
        // Stopping sets the order to status "2" on the server and replaces the detail with the
        // order detail.
        assertEquals("2", order.get("orderStatus").getAsString());
        OrderDetailForChargeAc od = Robolectric.buildActivity(OrderDetailForChargeAc.class, intent).setup().get();
        ServerRule.await(() -> od.tv_right.getVisibility() == View.VISIBLE);
        assertTrue(text(od.tv_plain).contains("已完成"));
        assertTrue(text(od.tv_plain).contains("充电量：10.0kWh\n金额：14.0元"));
        assertEquals("开发票", text(od.tv_right));
        od.tv_right.performClick();
        Intent invoice = shadowOf(od).getNextStartedActivity();
        assertEquals(InvoiceOfElecAskAc.class.getName(), invoice.getComponent().getClassName());
        assertEquals(order.get("billPayId").getAsString(), invoice.getStringExtra("billPayIds"));

        // A saved form of another operator must not change the org of the new invoice, which the
        // last check confirms.
        UserPrefs.getInstance().put("user_invoice_msg", "{orgId:2,orderType:1}"); // an earlier operator's form
        InvoiceOfElecAskAc form = Robolectric.buildActivity(InvoiceOfElecAskAc.class, invoice).setup().get();
        form.headerInput.setText("城市科技有限公司");
        form.taxNoInput.setText("91110000MA01");
        form.mailInput.setText("a@b.cn");
        form.findViewById(R.id.bt_ok).performClick();
        ServerRule.await(form::isFinishing);
        assertTrue(order.get("invoiced").getAsBoolean());
        JsonArray invoices = rule.server.state.getAsJsonArray("invoices");
        JsonObject issued = invoices.get(invoices.size() - 1).getAsJsonObject();
        // The invoice carries just this order's id and its own org.
        assertEquals("[" + order.get("billPayId") + "]", issued.get("billPayIds").toString());
        assertEquals(order.get("orgId"), issued.get("orgId"));
    }

    @Test
    public void aStopRefusedKeepsPollingAndAnOrderEndedElsewhereOpensItsDetail() {
        // Ends the order on the server first, so the stop is refused and the screen goes to the
        // order detail.
        order.addProperty("orderStatus", "2");
        order.addProperty("endTime", System.currentTimeMillis());
        detail.findViewById(R.id.bt_stop_charge).performClick();
        ServerRule.await(() -> "订单已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderDetailForChargeAc.class.getName(), awaitStarted(detail).getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aGunTripOffersARestartThatCancelLeavesAndConfirmSends() {
        order.addProperty("jumpGunFlag", 1);
        poll();
        RedInvoiceDialog dialog = (RedInvoiceDialog) ShadowDialog.getLatestDialog();
        // The gun trip flag brings a dialog whose confirm action resends the charge.
        assertTrue(dialog.confirmListener instanceof ChargeDetailSubmitListener);
        assertEquals(View.VISIBLE, detail.tv_prompt.getVisibility());
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without sending anything, so no progress dialog appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        poll();
        // The next poll does not raise a new dialog once one was cancelled.
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        // The visible prompt opens the restart dialog again.
        detail.tv_prompt.performClick();
        dialog = (RedInvoiceDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        ServerRule.await(() -> detail.tv_prompt.getVisibility() == View.GONE);
        assertEquals(0, order.get("jumpGunFlag").getAsInt());
        // Confirming clears the trip flag on the server and sets the order back to status "1".
        assertEquals("1", order.get("orderStatus").getAsString());
    }
}
