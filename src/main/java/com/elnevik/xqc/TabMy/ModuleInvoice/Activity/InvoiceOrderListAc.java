/*
 * Lets the user pick orders from one chosen operator to invoice, with paging and a running count
 * and total. start opens the screen only after a login check. initView needs the org extra, then
 * wires pull-to-refresh and load-more to the same order-list request, and wires the select-all
 * box. Bus events with tags 2 and 3 add or remove one order's actualFee, and tag 5 resets and
 * closes the screen. updateSummary stores the count and total and repaints the bottom bar. Next
 * checks the total against minAmount and maxAmount, then opens InvoiceOfElecAskAc.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnevik.xqc.Base.BaseAc;
import com.elnevik.xqc.XqcApplication;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import app.main.lib.common.core.util.NetUtil;
import app.client.core.common.event.BusEvent;
import app.client.core.module.invoice.activity.OrderListResultCallback;
import app.client.core.module.invoice.activity.SelectAllResultCallback;
import app.invoice.adapter.InvoiceSelectionController;
import app.invoice.model.ServiceOrg;
import app.invoice.model.BillOrder;
import app.invoice.model.InvoiceOrderList;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.request.RequestParams;
import app.ui.dialog.ConfirmDialog;

public class InvoiceOrderListAc extends BaseAc {

    //布局相关
    public InvoiceSelectionController adapter;
    @BindView(R.id.smart_rl_) public SmartRefreshLayout smart_rl_;
    @BindView(R.id.rv_) public RecyclerView rv_;
    @BindView(R.id.cb_all) public CheckBox cb_all;
    @BindView(R.id.tv_select_order_desc) public TextView tv_select_order_desc;
    @BindView(R.id.v_bottom_bg) public View v_bottom_bg;
    @BindView(R.id.include_empty) public View include_empty;

    /**
     * Boxed values that the bus events change and updateSummary overwrites.
     */
    public Integer selectedCount = 0; //选择的订单数
    public Double totalFee = 0d; //选择的订单合计金额

    //分页
    public int pageOffset = 0;
    /**
     * Page length for both the request limit and finishLoading's last-page test.
     */
    public int pageSize = 20;

    /**
     * With 0, Next needs a total strictly above zero. The bar colour uses >=, so even a zero total
     * paints the theme colour.
     */
    public double minAmount = 0d; //开票最少金额
    public double maxAmount = 99999.99d; //开票最大金额

    public ServiceOrg org;
    public InvoiceOrderList applyInvoiceInfo;

    /**
     * @param activity
     * @param org      选择开票运营商
     */
    public static void start(Activity activity, ServiceOrg org) {
        // The screen opens only when checkLogin returns true.
        if (XqcApplication.checkLogin(activity, true)) {
            Intent intent = new Intent(activity, InvoiceOrderListAc.class);
            intent.putExtra("org", org);
            activity.startActivity(intent);
        }
    }

    public static InvoiceSelectionController getAdapter(InvoiceOrderListAc ac) {
        return ac.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_order_list_ac);
        initView();
    }

    public void initView() {
        // Registered before the org check, so the early-return path still pairs with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        ib_left.setVisibility(View.VISIBLE);
        tv_center.setText("选择开票订单");

        // Every request below reads org.orgId and org.orderType, so without an org the screen
        // closes at once.
        org = (ServiceOrg) getIntent().getSerializableExtra("org");
        if (org == null) {
            finish();
            return;
        }

        ImageView iv_empty = include_empty.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.default_searchfail);
        TextView tv_desc = include_empty.findViewById(R.id.tv_desc);
        tv_desc.setText("暂时没有订单，赶紧来一单吧");

        smart_rl_.setEnableRefresh(true);
        smart_rl_.setEnableLoadMore(true);
        smart_rl_.setEnableAutoLoadMore(true);

        // Refresh always restarts at offset 0.
        smart_rl_.setOnRefreshListener(refreshLayout -> {
            pageOffset = 0;
            RequestParams params = new RequestParams();
            params.put("first", pageOffset);
            params.put("limit", pageSize);
            params.put("orgId", org.orgId);
            params.put("orderType", org.orderType);
            NetUtil.request(this, true, true,
                    ApiService.getInstance().getOrderList(params), new OrderListResultCallback(this));
        });

        smart_rl_.setOnLoadMoreListener(refreshLayout -> {
            // Each load-more moves first forward by one page, for example 0, then 20, then 40.
            pageOffset = pageOffset + pageSize;
            RequestParams params = new RequestParams();
            params.put("first", pageOffset);
            params.put("limit", pageSize);
            params.put("orgId", org.orgId);
            params.put("orderType", org.orderType);
            NetUtil.request(this, true, true,
                    ApiService.getInstance().getOrderList(params), new OrderListResultCallback(this));
        });

        rv_.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new InvoiceSelectionController(this);
        rv_.setAdapter(adapter);

        // Checking asks the server for every order and leaves the result to
        // SelectAllResultCallback. Unchecking clears the adapter and zeroes the summary locally.
        cb_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                RequestParams params = new RequestParams();
                params.put("orgId", org.orgId);
                params.put("orderType", org.orderType);
                NetUtil.request(this, true, true,
                        ApiService.getInstance().getSelectAllOrders(params), new SelectAllResultCallback(this));
            } else {
                adapter.setAllChecked(false);
                updateSummary(0, 0d);
            }
        });

        // Paints the starting state, "已选择0个订单合计0.0元".
        updateSummary(selectedCount, totalFee);
        // Starts the first refresh, which runs the refresh listener above.
        smart_rl_.autoRefresh();
    }

    @OnClick(value = {R.id.tv_next})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Written as a negation, so an equal total, for example 0 against minAmount 0,
                // returns without a message.
                if (!(totalFee > minAmount)) {
                    return;
                }
                // For example, 100000.00 is over 99999.99 and gets the message; 99999.99 passes.
                if (totalFee > maxAmount) {
                    ConfirmDialog.showMessage(this, "单次开票金额不能超过" + maxAmount + "元。");
                    return;
                }
                // Select state is 1 when the adapter reports all rows checked, else 0. It reads
                // applyInvoiceInfo.applyInvoiceType, so applyInvoiceInfo must be set before Next
                // is pressed.
                InvoiceOfElecAskAc.launchWithOrg(this, adapter.isAllChecked() ? 1 : 0, adapter.getSelectedBillPayIds(),
                        totalFee, org, applyInvoiceInfo.applyInvoiceType);
                break;
        }
    }

    @Subscribe
    public void eventBusReceive(BusEvent event) {
        switch (event.tag) {
            case 2: {
                //选中
                BillOrder order = (BillOrder) event.sendBean;
                // A tag 2 event carries the BillOrder just checked. One order adds 1 to the count
                // and its actualFee to the total.
                selectedCount += 1;
                totalFee = NetUtil.sum(totalFee, order.actualFee);
                updateSummary(selectedCount, totalFee);
            }
            break;

            case 3: {
                //反选
                BillOrder order = (BillOrder) event.sendBean;
                // Tag 3 is the reverse of tag 2 and takes the same order's fee back off.
                selectedCount -= 1;
                totalFee = NetUtil.sub(totalFee, order.actualFee);
                updateSummary(selectedCount, totalFee);
            }
            break;

            case 5: {
                // If the box was checked, this also fires the select-all listener's unchecked
                // branch, which clears the adapter.
                cb_all.setChecked(false);
                updateSummary(0, 0d);
                finish();
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void refreshSummary(InvoiceOrderListAc ac, Integer selectedCount, Double totalFee) {
        ac.updateSummary(selectedCount, totalFee);
    }

    /**
     * Final so that refreshSummary and the bus handlers all use this single version.
     */
    public final void updateSummary(Integer selectedCount, Double totalFee) {
        this.selectedCount = selectedCount;
        this.totalFee = totalFee;
        if (totalFee >= minAmount) {
            v_bottom_bg.setBackgroundColor(getResources().getColor(R.color.c_theme));
        } else {
            v_bottom_bg.setBackgroundColor(getResources().getColor(R.color.c_px_line_bg));
        }
        // For example, 2 orders totalling 35.5 display "已选择2个订单合计35.5元".
        tv_select_order_desc.setText("已选择" + selectedCount + "个订单合计" + totalFee + "元");
    }

    /**
     * The refresh is always ended. A page shorter than pageSize, for example 12 of 20, marks the
     * list as having no more data.
     */
    public static void finishLoading(InvoiceOrderListAc ac, int size) {
        ac.smart_rl_.finishRefresh();
        if (size < ac.pageSize) {
            ac.smart_rl_.finishLoadMoreWithNoMoreData();
        } else {
            ac.smart_rl_.finishLoadMore();
        }
    }
}
