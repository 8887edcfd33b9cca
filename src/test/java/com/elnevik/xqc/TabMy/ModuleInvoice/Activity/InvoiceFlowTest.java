/*
 * Drives the invoice screens end to end against the local server that ServerRule runs, by reading
 * and editing its JSON state directly. Each test enters through InvoiceAc, follows each started
 * intent with next() into the real activity it names, and clicks views, so every screen sees the
 * intent the previous one built. Every controller that open() builds is kept in opened, so close()
 * can tear them all down after the test. Helpers that add orders or invoices must run before the
 * screen that loads them is opened, because the lists are fetched once on start.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.invoice.model.ServiceOrg;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class InvoiceFlowTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Every controller built by open(), in order, so close() can pause, stop and destroy each one
     * even when a test fails partway.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        rule.signIn();
    }

    @After
    public void close() {
        // Runs posted work that is still pending before teardown, then again after it, so
        // callbacks queued by onPause or onDestroy also run inside this test.
        idle();
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, and the focus change is added on top. After these
        // steps the activity behaves as a screen in front of the user.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        opened.add(controller);
        idle();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Activity from) throws Exception {
        // Consumes the intent that the given activity started, so a later call on the same
        // activity sees the next one. If nothing was started, intent is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    /** A pull on the refresh layout: down (dy > 0) refreshes, up loads more. */
    private static void pull(SmartRefreshLayout layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // For dy = -400 the points are 300, 200 and -100. The quarter step first, then the full
        // distance, gives the layout a move before the main one.
        float[] ys = {300, 300 + dy / 4, 300 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The four events are down, move, move and up. Math.min keeps the up event at the last
            // y, so with dy = -400 it lifts at -100, not out of bounds of ys.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[Math.min(i, 2)], 0));
        }
    }

    private SelectServiceAc operators(int from) throws Exception {
        InvoiceAc entry = open(InvoiceAc.class, new Intent());
        // 0 opens the apply path and any other value opens the history path. The tests check that
        // SelectServiceAc receives this choice as sourceType.
        click(from == 0 ? entry.tv_invoice_ask : entry.tv_invoice_history);
        SelectServiceAc select = next(entry);
        // Waits for the operator list to arrive from the server, because the first page loads in
        // the background.
        ServerRule.await(() -> select.adapter.getCount() > 0);
        return select;
    }

    private void addOrder(int id, int orgId, double fee) {
        // Builds a finished, not yet invoiced order for the given operator in the server state.
        // Its fee becomes actualFee, the amount the order list adds up.
        rule.server.state.getAsJsonArray("orders").add(JsonParser.parseString("{billPayId:" + id + ",orderType:1,orgId:" + orgId
                + ",stationName:'站',billPayNo:'B" + id + "',orderStatus:'2',startTime:1767300000000,actualFee:" + fee + ",invoiced:false}"));
    }

    private InvoiceOrderListAc orderList(int position) throws Exception {
        SelectServiceAc select = operators(0);
        // Opens the orders of the operator at this list position. Position 0 is orgId 1 and
        // position 1 is orgId 2, as the first test shows.
        select.lv_service.performItemClick(null, position, position);
        InvoiceOrderListAc list = next(select);
        // applyInvoiceInfo is set once the order list has loaded, so checks made after this see
        // loaded rows.
        ServerRule.await(() -> list.applyInvoiceInfo != null);
        return list;
    }

    private void check(InvoiceOrderListAc list, int position) {
        // Clicks the checkbox of the row at this adapter position. Position 0 is a month header
        // and not an order, so orders start at 1.
        click(list.rv_.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_order));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    private JsonObject invoice(int index) {
        return rule.server.state.getAsJsonArray("invoices").get(index).getAsJsonObject();
    }

    @Test
    public void applyingAndHistoryOpenTheOperatorsScreens() throws Exception {
        SelectServiceAc select = operators(1);
        assertEquals(1, select.sourceType);
        assertEquals("高速快充服务公司", ((ServiceOrg) select.adapter.getItem(1)).orgName);
        select.lv_service.performItemClick(null, 1, 1);
        InvoiceHistoryListAc history = next(select);
        assertEquals(2, (int) history.orgBean.orgId);
        // Calling operators(0) again opens a new InvoiceAc, so the same test also checks the apply
        // path.
        assertEquals(0, operators(0).sourceType);
    }

    @Test
    public void operatorsLoadInPagesOfTwentyAndOpenTheOperatorsOrders() throws Exception {
        JsonArray orgs = rule.server.state.getAsJsonArray("orgs");
        // Adds orgs 3 to 25. With the two the server already holds that makes 25, which is more
        // than one page of 20.
        for (int i = 3; i <= 25; i++) {
            orgs.add(JsonParser.parseString("{orgId:" + i + ",orgName:'运营商" + i + "',orgType:'01',orderType:1}"));
        }
        SelectServiceAc select = operators(0);
        assertEquals(20, select.adapter.getCount());
        // Scrolls to the last row of the first page so the upward pull triggers loading more, not
        // refreshing.
        select.lv_service.setSelection(19);
        idle();
        pull(select.sl_service, -400);
        ServerRule.await(() -> select.adapter.getCount() == 25);
        select.lv_service.performItemClick(null, 0, 0);
        InvoiceOrderListAc orders = next(select);
        assertEquals(1, (int) orders.org.orgId);
    }

    @Test
    public void checkingOrdersMovesTheSummaryAndNextCarriesTheIds() throws Exception {
        InvoiceOrderListAc list = orderList(0);
        // Row 0 of the adapter data is the month heading of the orders, not an order.
        assertEquals("2025年12月", list.adapter.getData().get(0));
        check(list, 1);
        check(list, 2);
        assertEquals("已选择2个订单合计112.7元", list.tv_select_order_desc.getText().toString());
        // Unchecking and then checking row 1 again moves its id to the end of the selection, which
        // gives "9002,9001" and not the order in which the rows were first checked.
        check(list, 1);
        check(list, 1);
        click(list.findViewById(R.id.tv_next));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("9002,9001", intent.getStringExtra("billPayIds"));
        // The screen sends selectState 0 when orders were picked one by one, and 1 when "all" was
        // used, as the next test shows.
        assertEquals(0, intent.getIntExtra("selectState", -1));
        assertEquals(112.7, intent.getDoubleExtra("costCount", 0), 0);
        assertEquals("1", intent.getStringExtra("applyInvoiceType"));
    }

    @Test
    public void allSelectsTheWholeOfThisOperatorsOrders() throws Exception {
        // This order belongs to org 2, so "all" on org 1 must leave it out. The count stays 2 and
        // the total stays 112.7, without this fee of 10.
        addOrder(9100, 2, 10);
        InvoiceOrderListAc list = orderList(0);
        click(list.cb_all);
        ServerRule.await(() -> list.selectedCount == 2);
        assertEquals(112.7, list.totalFee, 0);
        // Unchecking row 2 after "all" leaves only 9001: 112.7 - 67.2 = 45.5 was the fee of row 2.
        check(list, 2);
        assertEquals("已选择1个订单合计67.2元", list.tv_select_order_desc.getText().toString());
        click(list.findViewById(R.id.tv_next));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("9001", intent.getStringExtra("billPayIds"));
        assertEquals(1, intent.getIntExtra("selectState", -1));
    }

    @Test
    public void nextNeedsAnAmountWithinTheLimits() throws Exception {
        // An order of 100000 goes past the limit of 99999.99 that the dialog reports.
        addOrder(9100, 1, 100000);
        InvoiceOrderListAc list = orderList(0);
        click(list.findViewById(R.id.tv_next));
        // With nothing checked, next starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        check(list, 1);
        click(list.findViewById(R.id.tv_next));
        assertEquals("单次开票金额不能超过99999.99元。", dialogText());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    private InvoiceOfElecAskAc form(int orgId, double amount, String applyInvoiceType) throws Exception {
        ServiceOrg org = new ServiceOrg();
        org.orgId = orgId;
        org.orderType = 1;
        InvoiceAc entry = open(InvoiceAc.class, new Intent());
        // Starts the form directly with billPayIds "9100" and a bare org. Tests that use this
        // helper add order 9100 first so the server knows it.
        InvoiceOfElecAskAc.launchWithOrg(entry, 0, "9100", amount, org, applyInvoiceType);
        return next(entry);
    }

    private void addInvoice() {
        // Records one issued invoice for order 9001 and marks orders[0] as invoiced. History and
        // the header suggestions need this data.
        rule.server.state.getAsJsonArray("invoices").add(JsonParser.parseString("{invoiceId:1,orgId:1,orderType:1,billPayIds:[9001],"
                + "invoiceType:'0',applyInvoiceType:'1',buyerType:'1',buyName:'城市科技有限公司',buyTaxpayerId:'91110000MA01',applyMoney:45.5,applyTime:1}"));
        rule.server.state.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("invoiced", true);
    }

    @Test
    public void electronicApplicationIsRecordedClosesTheFlowAndIsKeptForTheNextForm() throws Exception {
        InvoiceOrderListAc list = orderList(0);
        check(list, 1);
        check(list, 2);
        click(list.findViewById(R.id.tv_next));
        Intent intent = shadowOf(list).getNextStartedActivity();
        InvoiceOfElecAskAc form = open(InvoiceOfElecAskAc.class, intent);
        type(form, R.id.ctv_invice_header_value, "城市科技有限公司");
        type(form, R.id.et_invice_no_value, "91110000MA01");
        type(form, R.id.et_mail_value, "a@b.cn");
        click(form.findViewById(R.id.bt_ok));
        // Submitting closes both the form and the order list behind it.
        ServerRule.await(() -> form.isFinishing() && list.isFinishing());
        assertEquals(112.7, invoice(0).get("applyMoney").getAsDouble(), 0);
        assertEquals("[9002,9001]", invoice(0).get("billPayIds").toString());
        assertTrue(rule.server.state.getAsJsonArray("orders").get(0).getAsJsonObject().get("invoiced").getAsBoolean());
        // Opening the form again with the same intent shows that the header and the mail address
        // from the last submit are filled back in.
        InvoiceOfElecAskAc again = open(InvoiceOfElecAskAc.class, intent);
        assertEquals("城市科技有限公司", again.headerInput.getText().toString());
        assertEquals("a@b.cn", again.mailInput.getText().toString());
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedWithItsMessage() throws Exception {
        addOrder(9100, 1, 30);
        InvoiceOfElecAskAc form = form(1, 30, "1");
        type(form, R.id.ctv_invice_header_value, "城市科技有限公司");
        click(form.findViewById(R.id.bt_ok));
        // Only the header is typed, so the missing tax number stops the submit. The server then
        // records no invoice.
        ServerRule.await(() -> "请填写纳税人识别号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(0, rule.server.state.getAsJsonArray("invoices").size());
    }

    @Test
    public void specialInvoiceKeepsTheOrgAndPaperUnder200AsksFirst() throws Exception {
        addOrder(9100, 2, 150);
        InvoiceOfElecAskAc form = form(2, 150, "0");
        // The order type "0" hides the email row from the start, because the invoice of the form
        // opened from tv_right goes out on paper.
        assertEquals(View.GONE, form.ll_recive_email.getVisibility());
        click(form.tv_right);
        InvoiceOfSpecialAskAc special = next(form);
        assertEquals("增值税专用发票为纸质发票，开票金额少于200元，将会以到付的形式邮寄。", dialogText());
        type(special, R.id.ctv_invice_header_value, "高速物流有限公司");
        type(special, R.id.et_invice_no_value, "91330000MA02");
        type(special, R.id.et_name_value, "张三");
        type(special, R.id.et_phone_value, "13800000000");
        type(special, R.id.et_address_value, "杭州市");
        click(special.findViewById(R.id.bt_ok));
        // Submitting the paper form asks again with a dialog, and nothing is recorded until it is
        // confirmed.
        assertEquals("纸质发票，开票金额少于200元，将会以到付的形式邮寄。", dialogText());
        assertEquals(0, rule.server.state.getAsJsonArray("invoices").size());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        ServerRule.await(() -> special.isFinishing() && form.isFinishing());
        // The recorded invoice has invoiceType "1" and keeps org 2 and the amount of 150 from the
        // form it started from.
        assertEquals("1", invoice(0).get("invoiceType").getAsString());
        assertEquals(2, invoice(0).get("orgId").getAsInt());
        assertEquals(150, invoice(0).get("applyMoney").getAsDouble(), 0);
    }

    @Test
    public void pickingASuggestedHeaderFillsNameAndTaxNumber() throws Exception {
        addInvoice();
        InvoiceOfElecAskAc form = form(1, 30, "1");
        // Suggestions come from earlier invoices that load in the background, so the wait needs
        // addInvoice to have run before the form opened.
        ServerRule.await(() -> !form.headerAdapter.headers.isEmpty());
        form.headerInput.requestFocus();
        form.headerInput.setText("城市");
        // Typing part of a saved header filters the suggestions down to that one entry.
        ServerRule.await(() -> form.headerAdapter.getCount() == 1);
        form.headerInput.showDropDown(); // Robolectric reports the window GONE, so the field does not open it itself
        idle();
        form.headerInput.setListSelection(0);
        // Completing the suggestion fills both the header and the tax number from the saved
        // invoice.
        form.headerInput.performCompletion();
        assertEquals("城市科技有限公司", form.headerInput.getText().toString());
        assertEquals("91110000MA01", form.taxNoInput.getText().toString());
    }

    private InvoiceHistoryListAc history(int position) throws Exception {
        SelectServiceAc select = operators(1);
        select.lv_service.performItemClick(null, position, position);
        return next(select);
    }

    @Test
    public void historyShowsAnInvoiceAndARedInvoiceReversesIt() throws Exception {
        addInvoice();
        InvoiceHistoryListAc history = history(0);
        ServerRule.await(() -> history.listAdapter.getCount() == 1);
        history.lv_.performItemClick(null, 0, 0);
        InvoiceHistoryDetailtAc detail = next(history);
        ServerRule.await(() -> detail.ll_contain.getChildCount() == 1);
        assertEquals("城市科技有限公司", detail.detailInfo.buyNameText.getText().toString());
        assertEquals(View.VISIBLE, detail.cl_bottom.getVisibility());
        click(detail.tv_ask_redinvoice);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        // A red invoice adds a second block to the detail and closes the history list behind it.
        ServerRule.await(() -> detail.ll_contain.getChildCount() == 2 && history.isFinishing());
        assertEquals(View.VISIBLE, detail.detailData.redNameText.getVisibility());
        assertEquals(View.GONE, detail.cl_bottom.getVisibility());
        // The reversal sets the order back to not invoiced on the server, so it can be invoiced
        // again.
        assertFalse(rule.server.state.getAsJsonArray("orders").get(0).getAsJsonObject().get("invoiced").getAsBoolean());
    }

    @Test
    public void emptyListsShowTheirEmptyViews() throws Exception {
        // Org 2 has no orders and no invoices in this test, so both lists are empty.
        assertEquals(View.VISIBLE, orderList(1).include_empty.getVisibility());
        InvoiceHistoryListAc history = history(1);
        ServerRule.await(() -> history.include_empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedLoadShowsItsMessage() throws Exception {
        SelectServiceAc select = operators(1);
        // The server stops after the operators have loaded, so only the history fetch fails.
        rule.server.stop();
        select.lv_service.performItemClick(null, 0, 0);
        InvoiceHistoryListAc history = next(select);
        ServerRule.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, history.include_empty.getVisibility());
    }
}
