/*
 * Drives the charge-start screen ChargeByInputAc, and the setting and gun-choice screens it opens,
 * under Robolectric against the fake server that ServerRule holds, and checks both the UI and the
 * server's JSON state afterwards. Every test opens the screen through open(), which waits for the
 * presenter's balance to load before the test goes on. A charge is started through start(), which
 * types a code and clicks the start button. Results are read back in three ways: dialogs through
 * shown(), latest(), message() and tap(); started intents through awaitStarted(); and new orders
 * through orders() and lastOrder().
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elnevik.xqc.TabMy.ModuleOrder.Activity.OrderListAc;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oevcarar.oevcarar.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.charge.model.ChargeOrderRequest;
import app.main.modules.charge.module.dialog.ChargeDialog;
import app.ui.dialog.DurationPickerDialog;
import core.charging.client.common.prefs.ChargePrefs;
import core.charging.client.common.prefs.UserPrefs;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ChargeFlowTest {

    /**
     * Supplies the fake server whose `state` JSON tree the tests both seed before opening a screen
     * and inspect after acting on it.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Kept beside the activity so a test can pause and resume the charge screen while a screen it
     * started is in front.
     */
    private ActivityController<ChargeByInputAc> controller;
    private ChargeByInputAc input;

    /**
     * Every test needs a signed-in user, and each screen is built only after this has run.
     */
    @Before
    public void signIn() {
        rule.signIn();
    }

    @After
    public void idle() {
        // The main looper stays paused during a test, so whatever was still queued runs here
        // before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(ChargeOrderRequest bean) {
        // The screen reads its starting setting from the "chargeSetBean" extra, so each test
        // decides the pay way and prepayment id here.
        Intent intent = new Intent().putExtra("chargeSetBean", bean);
        // setup() takes the activity through create, start and resume, so its views and presenter
        // exist when it returns.
        controller = Robolectric.buildActivity(ChargeByInputAc.class, intent).setup();
        input = controller.get();
        // The balance request has been answered once this passes, so a test's own later assignment
        // to presenter.balance is the value the start check sees.
        ServerRule.await(() -> input.presenter.getBalance() != null);
    }

    private void start(String code) {
        // An empty string is a valid input here and ends in the "请输入充电桩编号" error.
        input.et_qr_code.setText(code);
        input.findViewById(R.id.bt_start_charge).performClick();
    }

    private JsonArray orders() {
        // The array is the server's live state, so a size read before a start and another read
        // after it show how many orders that start created.
        return rule.server.state.getAsJsonArray("orders");
    }

    private JsonObject lastOrder() {
        // Assumes at least one order exists; on an empty array the -1 index throws.
        return orders().get(orders().size() - 1).getAsJsonObject();
    }

    /** The charge and confirm dialogs shown (the loading dialog aside). */
    private static List<Dialog> shown() {
        // ShadowDialog keeps every dialog shown during the test in order, whether it is still
        // showing or not, so counts and "latest" include dismissed ones.
        return ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof ProgressDialog)).collect(Collectors.toList());
    }

    private static Dialog latest() {
        // Returns null when nothing but loading dialogs has been shown, which the tests use to
        // assert that no prompt appeared.
        return shown().isEmpty() ? null : shown().get(shown().size() - 1);
    }

    private static String message(Dialog dialog) {
        // A ChargeDialog keeps its text in tv_charge_dialog_message and other dialogs in
        // tv_dialog_message; a dialog with neither view fails with a null pointer.
        return ((TextView) dialog.findViewById(dialog instanceof ChargeDialog ? R.id.tv_charge_dialog_message : R.id.tv_dialog_message)).getText().toString();
    }

    private static void tap(Dialog dialog, String text) {
        // The dialog must contain this button group; a label that matches no button clicks nothing
        // and fails no assertion.
        ViewGroup buttons = dialog.findViewById(R.id.ll_charge_dialog_buttons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (text.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
            }
        }
    }

    private Intent awaitStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent in place while polling, and get then removes it, so the next call
        // waits for the next start.
        ServerRule.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void typedPileCodeMakesAnOrderAndOpensItsDetail() {
        // With an empty request bean, the start path uses no prepayment and no setting.
        open(new ChargeOrderRequest());
        int before = orders().size();
        start("1001");
        Intent detail = awaitStarted(input);
        assertEquals(ChargeDetailAc.class.getName(), detail.getComponent().getClassName());
        assertEquals(before + 1, orders().size());
        // The typed pile code 1001 ends on the order as the gun code 100101.
        assertEquals("100101", lastOrder().get("qrCode").getAsString());
        assertEquals(lastOrder().get("billPayId").getAsInt(), detail.getIntExtra("billPayId", 0));
        // The start also updated the server's record of the first gun of the first station,
        // setting its status id to "0".
        assertEquals("0", rule.server.state.getAsJsonArray("stations").get(0).getAsJsonObject().getAsJsonArray("items").get(0)
                .getAsJsonObject().getAsJsonArray("gunStatus").get(0).getAsJsonObject().getAsJsonObject("gunStatusDict").get("id").getAsString());
        assertTrue(input.isFinishing());
        // chargeList is static and already holds a value from the earlier load, so it is cleared
        // first; otherwise the await below could pass on the stale list.
        ChargeBaseAc.chargeList = null;
        input.setUpChargeViews();
        ServerRule.await(() -> ChargeBaseAc.chargeList != null && ChargeBaseAc.chargeList.size() == 2);
    }

    @Test
    public void balanceUnderOnePointZeroOneOffersRechargeOrdersOrCancel() {
        open(new ChargeOrderRequest());
        // The balance is set after open() has waited for the load; 1.0 is below the 1.01 bound, so
        // the start shows the "余额不足" dialog instead of calling the server.
        input.presenter.balance = 1.0;
        start("9999");
        Dialog dialog = latest();
        assertTrue(message(dialog).contains("余额不足"));
        tap(dialog, "充值");
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult recharge = shadowOf(input).getNextStartedActivityForResult();
        assertEquals(RechargeForSpeedChargeAc.class.getName(), recharge.intent.getComponent().getClassName());
        // 10001 is the request code the recharge screen is started with, the same code
        // RechargeForSpeedChargeTest checks.
        assertEquals(10001, recharge.requestCode);

        // Calling startChargeByCode directly repeats the check without typing, so each of the
        // three buttons is tried on a fresh dialog.
        input.startChargeByCode("9999");
        tap(latest(), "我的订单");
        assertEquals(OrderListAc.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());

        input.startChargeByCode("9999");
        dialog = latest();
        tap(dialog, "取消");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void balanceUnderTenPointZeroOneAsksAndConfirmChargesAgain() {
        open(new ChargeOrderRequest());
        // 1.01 is not below the first bound but is below 10.01, so this start gets the "余额较低"
        // confirm dialog instead of the refusal.
        input.presenter.balance = 1.01;
        start("9999");
        Dialog dialog = latest();
        assertTrue(message(dialog).contains("余额较低"));
        tap(dialog, "确定");
        assertFalse(dialog.isShowing());
        // the screen's own start and the confirm's both come back refused
        ServerRule.await(() -> shown().stream().filter(d -> message(d).equals("充电桩编号不存在")).count() == 2);

        input.presenter.balance = 10.01;
        // Counted right after the call, before any server reply can show, so an unchanged count
        // proves that no balance dialog opened at 10.01.
        int before = shown().size();
        input.startChargeByCode("9999");
        assertEquals(before, shown().size());
    }

    @Test
    public void enterpriseUserSkipsTheBalanceCheck() {
        // Written before open() so the screen reads this user type when it starts.
        UserPrefs.getInstance().put("cons_type_code", "02");
        open(new ChargeOrderRequest());
        // 0.5 would fall in the lowest tier for an ordinary user, so the null latest() proves that
        // the balance check was skipped.
        input.presenter.balance = 0.5;
        start("1001");
        assertNull(latest());
        awaitStarted(input);
    }

    @Test
    public void prepaidChargeIsSentOnce() throws InterruptedException {
        JsonObject prepaid = new JsonObject();
        prepaid.addProperty("id", 7);
        prepaid.addProperty("amount", 50.0);
        // Seeds a prepayment of 50.0 with id 7 on the account; the bean below points at it by the
        // same id and pay way 1.
        rule.server.state.getAsJsonObject("account").add("fastCharge", prepaid);
        ChargeOrderRequest bean = new ChargeOrderRequest();
        bean.chargePayWay = 1;
        bean.id = 7;
        open(bean);
        input.presenter.balance = 0.5;
        int before = orders().size();
        start("2001");
        awaitStarted(input);
        // Waits and drains again so that a second order request, if one were sent, would reach the
        // server before the count is checked.
        Thread.sleep(300);
        idle();
        assertEquals(before + 1, orders().size());
        assertEquals(1, lastOrder().get("chargePayWay").getAsInt());
        // The server removes the prepayment once it has been used for an order.
        assertFalse(rule.server.state.getAsJsonObject("account").has("fastCharge"));
        assertNull(latest());
    }

    @Test
    public void emptyUnknownBusyOrOfflineCodesEndInTheirErrors() {
        open(new ChargeOrderRequest());
        // The cases are an empty code, an unknown pile, a gun that is already charging and a pile
        // that fails to start; each is paired with the dialog text it must end in.
        String[][] cases = {{"", "请输入充电桩编号"}, {"9999", "充电桩编号不存在"}, {"200101", "该充电枪充电中，暂不能充电"}, {"100301", "充电启动失败"}};
        for (String[] c : cases) {
            start(c[0]);
            // The four messages differ from each other, so a dialog left over from an earlier case
            // cannot satisfy this wait.
            ServerRule.await(() -> latest() != null && message(latest()).equals(c[1]));
        }
    }

    @Test
    public void settingIsChosenReturnedKeptAndShown() {
        open(new ChargeOrderRequest());
        input.findViewById(R.id.iv_to_set_charge_setting).performClick();
        ShadowActivity.IntentForResult open = shadowOf(input).getNextStartedActivityForResult();
        // 10002 is the request code for the setting screen, which is built below from the very
        // intent that was started.
        assertEquals(10002, open.requestCode);
        ChargeSettingAc setting = Robolectric.buildActivity(ChargeSettingAc.class, open.intent).setup().get();
        assertTrue(setting.cb_charge_setting_none.isChecked());
        setting.cb_charge_setting_power.performClick();
        // Choosing power and then entering 20 gives chargeType "1" and power 20.0 on the returned
        // request.
        setting.et_charge_setting_power.setText("20");
        idle();
        setting.findViewById(R.id.bt_charge_setting_confirm).performClick();
        Intent result = shadowOf(setting).getResultIntent();
        ChargeOrderRequest chosen = (ChargeOrderRequest) result.getSerializableExtra("chargeSettingData");
        assertEquals("1", chosen.chargeType);
        assertEquals(20.0, chosen.power, 0);
        // The choice is also saved in ChargePrefs under "charge_setting" as JSON, so it outlives
        // the screen.
        assertTrue(ChargePrefs.getInstance().sp.getString("charge_setting", "").contains("\"power\":20.0"));

        // Feeding the setting's result back to the charge screen must relabel it and hide the "no
        // setting" hint.
        shadowOf(input).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertEquals("充电量", input.tv_charge_set.getText().toString());
        assertEquals("20.0度", input.tv_charge_set_value.getText().toString());
        assertEquals(View.GONE, input.tv_no_set_charge_setting.getVisibility());
        idle();
        input.findViewById(R.id.ib_left).performClick();
        // Going back hands the kept request to the caller under "reqStartChargeBean" with
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals(20.0, ((ChargeOrderRequest) shadowOf(input).getResultIntent().getSerializableExtra("reqStartChargeBean")).power, 0);
    }

    @Test
    public void settingKeepsOneModeAndOneGunMode() {
        ChargeOrderRequest bean = new ChargeOrderRequest();
        // Type "3" with a money value opens the setting screen with the money box checked and "30"
        // filled in.
        bean.chargeType = "3";
        bean.money = 30;
        ChargeSettingAc setting = Robolectric.buildActivity(ChargeSettingAc.class, new Intent().putExtra("chargeSetBean", bean)).setup().get();
        assertTrue(setting.cb_charge_setting_money.isChecked());
        assertEquals("30", setting.et_charge_setting_money.getText().toString());
        // Choosing time clears the money box, its text and the request's money, leaving type "2";
        // only one mode is ever held.
        setting.cb_charge_setting_time.performClick();
        assertFalse(setting.cb_charge_setting_money.isChecked());
        assertEquals("", setting.et_charge_setting_money.getText().toString());
        assertEquals("2", setting.chargeRequest.chargeType);
        assertNull(setting.chargeRequest.money);
        // Clicking the checked mode again leaves it checked instead of returning to "none".
        setting.cb_charge_setting_time.performClick();
        assertTrue(setting.cb_charge_setting_time.isChecked());

        // Switching to double gun hides the single-gun options and resets the mode to none;
        // switching back restores them and clears doubleGuns.
        setting.cb_mode_double_gun.performClick();
        assertFalse(setting.cb_mode_one_gun.isChecked());
        assertEquals(View.GONE, setting.ll_model_one_gun.getVisibility());
        assertTrue(setting.cb_charge_setting_none.isChecked());
        assertTrue(setting.chargeRequest.doubleGuns);
        setting.cb_mode_one_gun.performClick();
        assertEquals(View.VISIBLE, setting.ll_model_one_gun.getVisibility());
        assertFalse(setting.chargeRequest.doubleGuns);
    }

    @Test
    public void severalFreeGunsAreChosenFromAndChargedForAChosenTime() {
        open(new ChargeOrderRequest());
        // Pile 1002 has more than one free gun, so the start opens the gun-choice screen instead
        // of charging.
        start("1002");
        Intent choose = awaitStarted(input);
        // The charge screen is paused while the gun screen is in front, then resumed below to take
        // the order result.
        controller.pause();
        ChargeSelectGunAc guns = Robolectric.buildActivity(ChargeSelectGunAc.class, choose).setup().get();
        ListView list = guns.findViewById(R.id.lv_select_gun);
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        assertEquals("空闲", ((TextView) list.getChildAt(1).findViewById(R.id.tv_gun_status)).getText().toString());
        shadowOf(list).performItemClick(1);
        // The row at position 1 is the free gun with code 100202.
        assertEquals("100202", guns.selectedGun.qrCode);

        guns.findViewById(R.id.tv_select_duration).performClick();
        DurationPickerDialog picker = (DurationPickerDialog) latest();
        // ACTION_UP at y 10000 lands in each wheel's lower half; one touch on the hour wheel and
        // three on the minute wheel end as 90 minutes on the order.
        MotionEvent lowerHalf = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 10000, 0);
        picker.hourPickView.onTouchEvent(lowerHalf);
        for (int i = 0; i < 3; i++) {
            picker.minutePickView.onTouchEvent(lowerHalf);
        }
        picker.commitButton.performClick();
        idle();
        guns.findViewById(R.id.bt_select_gun_start).performClick();
        assertTrue(guns.isFinishing());

        controller.resume();
        awaitStarted(input);
        assertEquals("100202", lastOrder().get("qrCode").getAsString());
        // A chosen duration sends type "2", the same value the setting screen uses for time.
        assertEquals("2", lastOrder().get("chargeType").getAsString());
        assertEquals(90, lastOrder().get("minutes").getAsInt());
    }

    @Test
    public void prepaymentIsUsedThenRefunded() {
        JsonObject prepaid = new JsonObject();
        prepaid.addProperty("id", 7);
        prepaid.addProperty("amount", 50.0);
        rule.server.state.getAsJsonObject("account").add("fastCharge", prepaid);
        open(new ChargeOrderRequest());
        input.tv_right.performClick();
        // With a prepayment on the account, the right-hand button offers it in a dialog instead of
        // opening the recharge screen.
        ServerRule.await(() -> latest() != null);
        tap(latest(), "用于充电");
        idle();
        // Taking the prepayment switches the request to pay way 1 and shows the refund link.
        assertEquals(1, (int) input.chargeSetBean.chargePayWay);
        assertEquals(View.VISIBLE, input.tv_ask_refund_fast_charge_recharge_order.getVisibility());

        input.tv_ask_refund_fast_charge_recharge_order.performClick();
        tap(latest(), "申请退款");
        // A granted refund clears the request's id, the server drops the prepayment, the link
        // hides and a toast confirms it.
        ServerRule.await(() -> input.chargeSetBean.id == null);
        assertFalse(rule.server.state.getAsJsonObject("account").has("fastCharge"));
        assertEquals(View.GONE, input.tv_ask_refund_fast_charge_recharge_order.getVisibility());
        assertEquals("已提交快捷充电退款申请，稍后将原路退回。", ShadowToast.getTextOfLatestToast());

        // With no prepayment left, the same button now opens the recharge screen.
        input.tv_right.performClick();
        ServerRule.await(() -> shadowOf(input).peekNextStartedActivityForResult() != null);
        assertEquals(RechargeForSpeedChargeAc.class.getName(), shadowOf(input).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
