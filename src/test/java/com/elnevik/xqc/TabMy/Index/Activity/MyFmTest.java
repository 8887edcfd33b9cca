/*
 * Drives the MyFm screen end to end under Robolectric against ServerRule's server, whose account
 * state each test can edit before or during a run. open hosts the fragment in a bare Activity and,
 * when signed in, waits for the user info to load. tap clicks a view, drains the main looper and
 * returns the Intent it started, or null. screen checks that Intent's target and launches it, so
 * the next screen can be driven in turn.
 */
package com.elnevik.xqc.TabMy.Index.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elnevik.xqc.TabMy.ModuleCarAuth.Activity.CarAuthAc;
import com.elnevik.xqc.TabMy.ModuleCarAuth.Activity.OnlineCarAuthStatusAc;
import com.elnevik.xqc.TabMy.ModuleCard.Activity.MyCardListAc;
import com.elnevik.xqc.TabMy.ModuleCollect.Activity.MyCollectAc;
import com.elnevik.xqc.TabMy.ModuleConLevel.Activity.MyConsLevelAc;
import com.elnevik.xqc.TabMy.ModuleCoupon.Activity.MyCouponLitAc;
import com.elnevik.xqc.TabMy.ModuleDeductible.Activity.DeductibleAc;
import com.elnevik.xqc.TabMy.ModuleInsurance.Activity.InsuranceAc;
import com.elnevik.xqc.TabMy.ModuleIntegral.Activity.IntegralManagerAc;
import com.elnevik.xqc.TabMy.ModuleInviteForGift.Activity.InviteAc;
import com.elnevik.xqc.TabMy.ModuleInviteForGift.Activity.InviteCodeAc;
import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceAc;
import com.elnevik.xqc.TabMy.ModuleMessageCenter.Activity.MessageCenterAc;
import com.elnevik.xqc.TabMy.ModuleOrder.Activity.OrderDetailForChargeAc;
import com.elnevik.xqc.TabMy.ModuleOrder.Activity.OrderListAc;
import com.elnevik.xqc.TabMy.ModuleSetting.Activity.SettingAc;
import com.elnevik.xqc.TabMy.ModuleSetting.Activity.UserInfoAc;
import com.elnevik.xqc.TabMy.ModuleShare.Activity.ShareAc;
import com.elnevik.xqc.TabMy.ModuleWallet.Activity.WalletAc;
import com.elnevik.xqc.TabPromotion.Activity.PromotionAc;
import com.elnevik.xqc.XqcApplication;
import com.google.gson.JsonObject;
import com.oevcarar.oevcarar.R;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import model.myfm.FunctionItem;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyFmTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private ActivityController<Activity> host;
    private MyFm fm;

    /**
     * Signing in before the fragment is added lets its first load succeed, and the await ensures
     * userInfo holds a phone number before any assertion reads it.
     */
    private void open(boolean signedIn) {
        if (signedIn) {
            rule.signIn();
        }
        host = Robolectric.buildActivity(Activity.class).setup();
        fm = new MyFm();
        // commitNow attaches the fragment synchronously, so its views exist when open returns.
        host.get().getFragmentManager().beginTransaction().add(android.R.id.content, fm).commitNow();
        idle();
        if (signedIn) {
            ServerRule.await(() -> fm.userInfo.phoneNo != null);
        }
    }

    @After
    public void close() {
        // Destroying the host and draining the looper keep this test's pending work from reaching
        // the next one.
        host.destroy();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject account() {
        return rule.server.state.getAsJsonObject("account");
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    private Intent tap(View view) {
        view.performClick();
        idle();
        // Returns null when the click started nothing, which is how refused taps are detected.
        return shadowOf(host.get()).getNextStartedActivity();
    }

    private Intent tapFunction(int funcID) {
        List<Integer> ids = funcIDs();
        // Finds the row by the function's place in the adapter's data, because the account's flags
        // change that order; the row must already be laid out for findViewHolderForAdapterPosition
        // to return it.
        return tap(fm.rlv_function.findViewHolderForAdapterPosition(ids.indexOf(funcID)).itemView);
    }

    private List<Integer> funcIDs() {
        List<Integer> ids = new ArrayList<>();
        for (FunctionItem item : fm.adapter.getData()) {
            ids.add(item.funcID);
        }
        return ids;
    }

    private static <T extends Activity> T screen(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Launches the target from the same Intent, so any extras the fragment set reach the new
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void showsTheAccountAndPullToRefreshReloadsIt() {
        open(true);
        // The seeded account shows its phone number as the name, its level, the wallet and voucher
        // amounts to two places, and the invite banner.
        assertEquals("13800000000", text(fm.tv_user_name));
        assertEquals("120", text(fm.tv_user_level));
        assertEquals("56.50", text(fm.tv_wallet_value));
        assertEquals("20.00", text(fm.tv_coupon_value));
        assertEquals(View.VISIBLE, fm.iv_ad_invite.getVisibility());
        // Changing the server's account and then pulling to refresh must update the figures,
        // showing that a refresh reloads instead of reusing data.
        account().addProperty("acctAmount", 80.0);
        account().addProperty("grade", "黄金会员");
        assertTrue(fm.smart_rl_.autoRefresh());
        ServerRule.await(() -> "80.00".equals(text(fm.tv_wallet_value)));
        assertEquals("黄金会员", text(fm.tv_user_level));
        account().addProperty("token", "expired"); // the server now refuses the load
        assertTrue(fm.smart_rl_.autoRefresh());
        boolean[] ended = {false}; // a refresh starts again only once the failed load ended the last one
        // autoRefresh returns false while a refresh is still running, so this retries until the
        // failed load has finished the previous one; the short-circuit stops retrying after the
        // first success.
        ServerRule.await(() -> ended[0] || (ended[0] = fm.smart_rl_.autoRefresh()));
    }

    @Test
    public void gridSpansItsRowsAndEachFunctionOpensItsScreen() {
        open(true);
        // Ids 1 to 14 are functions; the 0 at position 8 and the -1 at position 15 each span all
        // four columns, while a function such as the one at position 9 fills one.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 0, 9, 10, 11, 12, 13, 14, -1), funcIDs());
        assertEquals(4, fm.layoutManager.getSpanCount());
        assertEquals(4, fm.layoutManager.getSpanSizeLookup().getSpanSize(8));
        assertEquals(4, fm.layoutManager.getSpanSizeLookup().getSpanSize(15));
        assertEquals(1, fm.layoutManager.getSpanSizeLookup().getSpanSize(9));
        Class<?>[] screens = {OrderListAc.class, MyCardListAc.class, CarAuthAc.class, MyConsLevelAc.class,
                MessageCenterAc.class, MyCollectAc.class, InvoiceAc.class, OnlineCarAuthStatusAc.class,
                PromotionAc.class, IntegralManagerAc.class, MyCouponLitAc.class, ShareAc.class, InsuranceAc.class, InviteCodeAc.class};
        // screens[funcID - 1] pairs each id with the Activity it must open, e.g. id 1 with
        // OrderListAc and id 14 with InviteCodeAc.
        for (int funcID = 1; funcID <= 14; funcID++) {
            assertEquals(screens[funcID - 1].getName(), tapFunction(funcID).getComponent().getClassName());
        }
    }

    @Test
    public void accountFlagsTakeTheirFunctionsOut() {
        // With both flags false the expected list lacks ids 8 and 14, so these flags govern those
        // two entries.
        account().addProperty("netCarCouponFlag", false);
        account().addProperty("inviteCodeFlag", false);
        open(true);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 0, 9, 10, 11, 12, 13, -1), funcIDs());
    }

    @Test
    public void signedOutNothingLoadsAndTapsAreRefused() {
        open(false);
        assertTrue(fm.smart_rl_.autoRefresh());
        // The second call succeeding shows the first refresh ended at once, since nothing loads
        // while signed out.
        assertTrue(fm.smart_rl_.autoRefresh());
        assertEquals("", text(fm.tv_user_name));
        assertNull(tapFunction(1));
        ServerRule.await(XqcApplication::isLogin); // the refusal ran the sign-in
    }

    @Test
    public void userInfoSetsTheGenderAndUploadsTheAvatar() throws Exception {
        open(true);
        // Tapping the avatar opens UserInfoAc, where choosing tv_women in the gender dialog
        // changes the label at once.
        UserInfoAc info = screen(UserInfoAc.class, tap(fm.civ_user_icon));
        info.tv_gender.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_women).performClick();
        idle();
        assertEquals("女", text(info.tv_gender));
        info.civ_user_icon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_grally).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/1");
        // Registers the bundled PNG as the content behind the picked Uri, so the screen can read
        // it and upload it.
        shadowOf(info.getContentResolver()).registerInputStream(picture, new FileInputStream("src/main/res/mipmap-xhdpi/my_btn_car.png"));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The upload is checked in three stages: the server stores a base64 JPEG, the fragment's
        // userInfo.photo matches it, and the fragment's avatar then shows a decoded bitmap.
        ServerRule.await(() -> account().get("photo").getAsString().startsWith("data:image/jpeg;base64,"));
        ServerRule.await(() -> account().get("photo").getAsString().equals(fm.userInfo.photo));
        ServerRule.await(() -> fm.civ_user_icon.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void walletVoucherSettingsAndInviteOpenWithTheirFigures() {
        open(true);
        WalletAc wallet = screen(WalletAc.class, tap(fm.getView().findViewById(R.id.v_wallet)));
        // The wallet screen loads its own figures, so its text is awaited; the deduction, settings
        // and invite screens are checked right after launch.
        ServerRule.await(() -> "余额：56.50元".equals(text(wallet.tv_plain)));
        assertEquals("可抵扣金额：20.00元", text(screen(DeductibleAc.class, tap(fm.getView().findViewById(R.id.v_coupon))).tv_plain));
        assertEquals("设置", text(screen(SettingAc.class, tap(fm.getView().findViewById(R.id.iv_setting))).tv_center));
        assertEquals("邀请有礼", text(screen(InviteAc.class, tap(fm.iv_ad_invite)).tv_center));
    }

    @Test
    public void inviteCodeBindsOnTheServerOnceAndClearsTheFlag() {
        open(true);
        InviteCodeAc invite = screen(InviteCodeAc.class, tapFunction(14));
        EditText code = invite.findViewById(R.id.et_invite_code);
        code.setText("XQ0000");
        invite.findViewById(R.id.tv_invite_submit).performClick();
        // An unknown code is refused with a toast and leaves inviteCodeFlag set, so the function
        // keeps its place in the grid.
        ServerRule.await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(fm.userInfo.inviteCodeFlag);
        code.setText("XQ2026A");
        idle();
        invite.findViewById(R.id.tv_invite_submit).performClick();
        // A valid code finishes the screen, clears the flag in the fragment's userInfo and stores
        // the code as the account's inviterCode on the server.
        ServerRule.await(invite::isFinishing);
        assertFalse(fm.userInfo.inviteCodeFlag);
        assertEquals("XQ2026A", account().get("inviterCode").getAsString());
    }

    @Test
    public void ordersListSeededAndNewOrdersAndOpenOne() {
        open(true);
        // Copies a seeded order with a new billPayId and a later startTime; the list must then
        // show four orders with the copy first.
        JsonObject order = rule.server.state.getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
        order.addProperty("billPayId", 9004);
        order.addProperty("startTime", 1766200000000L);
        rule.server.state.getAsJsonArray("orders").add(order);
        OrderListAc list = screen(OrderListAc.class, tapFunction(1));
        ServerRule.await(() -> list.lv_plain.getAdapter() != null);
        assertEquals(4, list.lv_plain.getAdapter().getCount());
        assertEquals(9004, (int) list.orders.get(0).billPayId);
        // Clicking position 1 opens the second order, whose detail must show its bill number, its
        // state and its energy and amount lines.
        list.lv_plain.performItemClick(null, 1, 1);
        OrderDetailForChargeAc detail = screen(OrderDetailForChargeAc.class, shadowOf(list).getNextStartedActivity());
        ServerRule.await(() -> text(detail.tv_plain).contains("B202612150003"));
        assertTrue(text(detail.tv_plain).contains("状态：充电中"));
        assertTrue(text(detail.tv_plain).contains("充电量：48.0kWh\n金额：81.6元"));
    }
}
