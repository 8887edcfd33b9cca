/*
 * Paged list of invoice history for the service organisation passed as the org extra. Loading runs
 * through the SmartRefreshLayout: refresh resets the offset to 0, and load-more moves it forward
 * by pageLimit. Each request sends first, limit, orgId and orgType to invoiceHistory and passes
 * the response to InvoiceListCallback. finishLoading closes the loading states based on the
 * returned count. Tapping a row opens InvoiceHistoryDetailtAc, and an EventBus event with tag 8
 * closes the screen.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import app.client.core.common.event.BusEvent;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.request.RequestParams;
import app.invoice.adapter.InvoiceHistoryAdapter;
import app.invoice.model.InvoiceRecord;
import app.invoice.model.ServiceOrg;
import com.app.core.tabs.invoice.listener.InvoiceListCallback;
import com.elnevik.xqc.Base.BaseAc;
import com.elnevik.xqc.XqcApplication;
import com.oevcarar.oevcarar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import app.main.lib.common.core.util.NetUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 电子发票记录-列表页面
 */
public class InvoiceHistoryListAc extends BaseAc {

    @BindView(R.id.lv_)
    public ListView lv_;
    @BindView(R.id.smart_rl_)
    public SmartRefreshLayout smart_rl_;
    @BindView(R.id.include_empty)
    public View include_empty;   // 列表为空时显示的布局

    /**
     * This is the index of the first record requested; with a limit of 20, pages start at 0, 20,
     * 40 and so on.
     */
    public int pageOffset = 0; // 当前页的偏移量
    public int pageLimit = 20; // 需要获取的页大小
    public InvoiceHistoryAdapter listAdapter; // 用于绑定列表的适配器
    public ServiceOrg orgBean; // 当前被选中的服务机构

    public static InvoiceHistoryAdapter getAdapter(InvoiceHistoryListAc ac) {
        return ac.listAdapter;
    }

    public static void start(Activity act, ServiceOrg org){
        if (XqcApplication.checkLogin(act,true)) {
            Intent intent = new Intent(act, InvoiceHistoryListAc.class);
            intent.putExtra("org",org);
            act.startActivity(intent);
        }
    }

    /**
     * Registration happens before the early finish below. onDestroy still runs after finish, so
     * its unregister always has a matching register.
     */
    public void initView(){
        // 订阅者注册广播
        EventBus.getDefault().register(this);
        ib_left.setVisibility(View.VISIBLE);
        tv_center.setText("开票历史");
        orgBean = (ServiceOrg)getIntent().getSerializableExtra("org");
        if (orgBean == null) {
            finish();
            return;
        }
        ((ImageView)include_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.default_searchfail);
        ((TextView)include_empty.findViewById(R.id.tv_desc)).setText("暂时没开票记录");
        smart_rl_.setEnableRefresh(true);
        smart_rl_.setEnableLoadMore(true);
        smart_rl_.setEnableAutoLoadMore(true);
        // A pull to refresh restarts from offset 0, so the first page is requested again.
        smart_rl_.setOnRefreshListener(refreshLayout -> {
            pageOffset = 0;
            RequestParams params = new RequestParams();
            params.put("first", pageOffset);
            params.put("limit", pageLimit);
            params.put("orgId", orgBean.orgId);
            params.put("orgType", orgBean.orgType);
            NetUtil.request(InvoiceHistoryListAc.this,true,true, ApiService.getInstance().invoiceHistory(params),
                    new InvoiceListCallback(this));

        });
        smart_rl_.setOnLoadMoreListener(refreshLayout -> {
            // The offset moves forward before the request is built, so the second page asks for
            // first 20 and the third for first 40.
            pageOffset += pageLimit;
            RequestParams params = new RequestParams();
            params.put("first", pageOffset);
            params.put("limit", pageLimit);
            params.put("orgId", orgBean.orgId);
            params.put("orgType", orgBean.orgType);
            NetUtil.request(InvoiceHistoryListAc.this,true,true, ApiService.getInstance().invoiceHistory(params),
                    new InvoiceListCallback(this));
        });

        // The list starts empty and is attached before autoRefresh starts the first load.
        listAdapter = new InvoiceHistoryAdapter(this, new ArrayList<>());
        lv_.setAdapter(listAdapter);
        // 加载数据
        smart_rl_.autoRefresh();
    }

    @Subscribe
    public void eventBusReceive(BusEvent event){
        // Events with any other tag are ignored.
        if (event.tag == 8){
            finish();
        }
    }

    @OnItemClick(R.id.lv_)
    public void itemClick(int position){
        // position indexes the adapter's dataList directly, and the entry is cast to
        // InvoiceRecord.
        InvoiceRecord record = (InvoiceRecord) listAdapter.dataList.get(position);
        if (record != null) {
            InvoiceHistoryDetailtAc.start(this, record);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_history_list_ac);

        initView();
    }

    @Override
    public void onDestroy() {
        // This unregister pairs with the register at the top of initView.
        super.onDestroy();
        // 取消广播
        EventBus.getDefault().unregister(this);
    }

    // 结束刷新；返回条数不足一页时按没有更多数据结束加载
    public static void finishLoading(InvoiceHistoryListAc ac, int count) {
        // The refresh is finished on every call, after both refresh and load-more requests. With
        // pageLimit 20, a count of 20 leaves load-more open, while a count of 7 marks that no more
        // data exists.
        ac.smart_rl_.finishRefresh();
        if (count < ac.pageLimit) {
            ac.smart_rl_.finishLoadMoreWithNoMoreData();
        } else {
            ac.smart_rl_.finishLoadMore();
        }
    }
}
