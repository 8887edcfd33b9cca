/*
 * Tests the prepaid recharge screen RechargeForSpeedChargeAc: choosing an amount and a payment
 * way, paying through PayTask, whose outcome setPaidForTest fixes, and then the screen asking the
 * fake server whether the payment arrived. While the answer is "not yet", the screen schedules
 * another query on its handler, which retrying() detects as a pending message with what 0. Each
 * test moves time along with the looper to fire that retry after changing the server's "recharge"
 * record. After each test the paid flag is reset and the looper drained, so neither carries over.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.charge.model.ChargeOrderRequest;
import app.ui.dialog.PaymentTypeDialog;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RechargeForSpeedChargeTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void signIn() {
        rule.signIn();
    }

    @After
    public void reset() {
        // The paid flag is static on PayTask, so it is cleared here to keep one test's outcome
        // from reaching the next.
        PayTask.setPaidForTest(false);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject account() {
        // The live account object, so records the screen creates or removes are seen at once, and
        // edits made here reach the server.
        return rule.server.state.getAsJsonObject("account");
    }

    /** A query answered "not yet" waits 3 s on the screen's handler. */
    private static boolean retrying(RechargeForSpeedChargeAc ac) {
        // False both before the first query and after the screen has stopped asking.
        return RechargeForSpeedChargeAc.getHandler(ac).hasMessages(0);
    }

    /** Chooses 100 元 and Alipay, and starts. */
    private static void payWithAlipay(RechargeForSpeedChargeAc ac) {
        ac.findViewById(R.id.tv_recharge_num2).performClick();
        idle();
        // The amount choice shows as the selected state of its view.
        assertTrue(ac.findViewById(R.id.tv_recharge_num2).isSelected());
        ac.tv_recharge_type.performClick();
        idle();
        PaymentTypeDialog dialog = (PaymentTypeDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.payTypeList).populateItems();
        // Item 1 of the payment list is the Alipay entry, which the label check below confirms.
        shadowOf(dialog.payTypeList).performItemClick(1);
        dialog.rightButton.performClick();
        assertEquals("支付宝支付", ac.tv_recharge_type.getText().toString());
        ac.findViewById(R.id.bt_start_charge).performClick();
    }

    private static RechargeForSpeedChargeAc openRecharge(Intent intent) {
        return Robolectric.buildActivity(RechargeForSpeedChargeAc.class, intent).setup().get();
    }

    @Test
    public void paidPrepaymentIsAwaitedThenChargedFrom() {
        PayTask.setPaidForTest(true);
        // The recharge screen is reached the way the charge screen opens it, with no prepayment on
        // the account, so its result can be fed back.
        ChargeByInputAc input = Robolectric.buildActivity(ChargeByInputAc.class,
                new Intent().putExtra("chargeSetBean", new ChargeOrderRequest())).setup().get();
        input.tv_right.performClick();
        ServerRule.await(() -> shadowOf(input).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(input).getNextStartedActivityForResult();
        assertEquals(10001, started.requestCode);
        RechargeForSpeedChargeAc ac = openRecharge(started.intent);
        payWithAlipay(ac);

        // Waiting for the retry means the first query has already found the order unpaid.
        ServerRule.await(() -> retrying(ac));
        JsonObject order = account().getAsJsonObject("recharge");
        assertEquals(100.0, order.get("amount").getAsDouble(), 0);
        order.addProperty("paid", true); // Alipay's notice reaches the server
        // Moving the clock 3 s fires the pending retry, which now finds the order paid and makes
        // the screen finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ServerRule.await(ac::isFinishing);

        // The recharge screen's result makes the charge screen use the new prepayment: pay way 1,
        // its id, and the refund link.
        shadowOf(input).receiveResult(started.intent, shadowOf(ac).getResultCode(), shadowOf(ac).getResultIntent());
        assertEquals(1, (int) input.chargeSetBean.chargePayWay);
        assertEquals(account().getAsJsonObject("fastCharge").get("id").getAsInt(), (int) input.chargeSetBean.id);
        assertEquals(View.VISIBLE, input.tv_ask_refund_fast_charge_recharge_order.getVisibility());
    }

    @Test
    public void unpaidEndsWithNothingCharged() throws InterruptedException {
        RechargeForSpeedChargeAc ac = openRecharge(new Intent());
        ac.findViewById(R.id.tv_start_charge).performClick();
        // Starting with no amount and no payment way chosen only shows this toast.
        assertEquals("请选择充值金额和支付方式", ShadowToast.getTextOfLatestToast());
        idle();
        payWithAlipay(ac);
        ServerRule.await(() -> account().has("recharge"));
        // Gives the query time to come back; with the payment refused no retry is set and nothing
        // is credited.
        Thread.sleep(300);
        idle();
        assertFalse(retrying(ac));
        assertFalse(ac.isFinishing());
        assertFalse(account().has("fastCharge"));
    }

    @Test
    public void failedQueryStopsAsking() {
        PayTask.setPaidForTest(true);
        RechargeForSpeedChargeAc ac = openRecharge(new Intent());
        payWithAlipay(ac);
        ServerRule.await(() -> retrying(ac));
        // With the server's order gone, the retried query fails, so the screen dismisses its
        // dialog and stops asking without finishing.
        account().remove("recharge"); // the order is closed unpaid
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ServerRule.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(retrying(ac));
        assertFalse(ac.isFinishing());
    }
}
