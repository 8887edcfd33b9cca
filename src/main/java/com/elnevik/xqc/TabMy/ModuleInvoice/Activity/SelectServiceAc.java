/*
 * Lists invoicing operators and opens the next screen for the one tapped. The required "from"
 * extra sets sourceType, which picks the order list (0) or the history list (1). initView sets up
 * an empty adapter and turns on refresh but not load-more, then starts a refresh. The refresh and
 * load-more listeners, the two request methods and their callbacks work together, and
 * setRefreshState turns load-more on or off from each result.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.elnevik.xqc.Base.BaseAc;
import com.elnevik.xqc.Util.ViewGroup.MyListViewForEmptyAndNoMore;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.main.lib.common.core.util.NetUtil;
import app.client.core.module.invoice.activity.ServiceRefreshListener;
import app.client.core.module.invoice.activity.ServiceLoadMoreListener;
import app.client.core.module.invoice.activity.ServicePageResultCallback;
import app.client.core.module.invoice.activity.ServiceListResultCallback;
import app.invoice.adapter.ServiceOrgAdapter;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.request.RequestParams;
import app.invoice.model.ServiceOrg;

import java.util.ArrayList;

public class SelectServiceAc extends BaseAc {

    //布局相关
    public ServiceOrgAdapter adapter;
    @BindView(R.id.lv_service) public MyListViewForEmptyAndNoMore lv_service;
    @BindView(R.id.sl_service) public SmartRefreshLayout sl_service;

    /**
     * 0  开票订单,
     * 1  开票历史
     */
    public int sourceType = 0;

    /**
     * The source type goes in under the extra key "from", which initView requires.
     */
    public static void start(Activity activity, int sourceType) {
        Intent intent = new Intent(activity, SelectServiceAc.class);
        intent.putExtra("from", sourceType);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_service_ac);
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        // Without the "from" key the screen closes before any view is set up.
        if (!intent.getExtras().containsKey("from")) {
            finish();
            return;
        }
        // The key was already checked, so the default 0 is not used here.
        sourceType = intent.getIntExtra("from", 0);

        tv_center.setText("选择开票运营商");

        adapter = new ServiceOrgAdapter(this, new ArrayList<>());
        lv_service.setAdapter(adapter);

        ib_left.setVisibility(View.VISIBLE);
        // The back button closes only this screen.
        ib_left.setOnClickListener(view -> SelectServiceAc.this.finish());

        sl_service.setEnableRefresh(true);
        // Load-more stays off until setRefreshState finds that more data exists.
        sl_service.setEnableLoadMore(false);

        //下拉刷新
        sl_service.setOnRefreshListener(new ServiceRefreshListener(this));

        //上拉加载更多
        sl_service.setOnLoadMoreListener(new ServiceLoadMoreListener(this));

        sl_service.autoRefresh();
    }

    /**
     * Always ends the refresh. hasMore turns load-more and auto-load on and ends the current load;
     * otherwise both are turned off and the list is marked as having no more data.
     */
    public void setRefreshState(boolean hasMore) {
        sl_service.finishRefresh();
        if (hasMore) {
            sl_service.setEnableLoadMore(true);
            sl_service.setEnableAutoLoadMore(true);
            sl_service.finishLoadMore();
        } else {
            sl_service.setEnableLoadMore(false);
            sl_service.setEnableAutoLoadMore(false);
            sl_service.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Requests 20 operators from offset, giving the offset to the callback with the result.
     */
    public void requestServicePage(int offset) {
        RequestParams params = new RequestParams();
        params.put("first", offset);
        params.put("limit", 20);
        NetUtil.request(this, true, true,
                ApiService.getInstance().getServicePage(params), new ServicePageResultCallback(this, offset));
    }

    /**
     * Same paging as requestServicePage, but calls getServiceList and passes the result to its own
     * callback.
     */
    public void requestServiceList(int offset) {
        RequestParams params = new RequestParams();
        params.put("first", offset);
        params.put("limit", 20);
        NetUtil.request(this, true, true,
                ApiService.getInstance().getServiceList(params), new ServiceListResultCallback(this, offset));
    }

    @OnItemClick(value = {R.id.lv_service})
    public void itemclick(final int position) {
        if (adapter != null) {
            // position indexes adapter.dataList directly, so it must line up with the list rows.
            ServiceOrg org = (ServiceOrg) adapter.dataList.get(position);
            try {
                // 0 opens the order list and 1 the history list; any other sourceType ignores the
                // tap.
                if (sourceType == 0) {
                    InvoiceOrderListAc.start(this, org);
                } else if (sourceType == 1) {
                    InvoiceHistoryListAc.start(this, org);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
