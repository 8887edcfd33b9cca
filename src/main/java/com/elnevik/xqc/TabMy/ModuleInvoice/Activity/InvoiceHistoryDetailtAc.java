/*
 * Invoice detail screen, opened from the history list with an InvoiceRecord extra. initView checks
 * the record, colours the red-invoice tip and requests the detail by invoiceId, handing the
 * response to DetailLoadCallback. Tapping tv_ask_redinvoice opens a RedInvoiceDialog whose confirm
 * listener is a RedInvoiceConfirm given this activity. applyRedInvoice posts the same invoiceId
 * and passes the result to DetailRefreshCallback.
 */
package com.elnevik.xqc.TabMy.ModuleInvoice.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.dialog.RedInvoiceDialog;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.request.RequestParams;
import app.invoice.model.InvoiceRecord;
import app.invoice.view.InvoiceDetailView;
import com.app.core.tabs.invoice.listener.DetailLoadCallback;
import com.app.core.tabs.invoice.listener.DetailRefreshCallback;
import com.app.core.tabs.invoice.listener.RedInvoiceConfirm;
import com.elnevik.xqc.Base.BaseAc;
import com.elnevik.xqc.XqcApplication;
import com.oevcarar.oevcarar.R;

import app.main.lib.common.core.util.NetUtil;

/**
 * 历史账单列表Item - 详细页面
 */
public class InvoiceHistoryDetailtAc extends BaseAc {

    @BindView(R.id.tv_ask_redinvoice_tip)
    public TextView tv_ask_redinvoice_tip;
    @BindView(R.id.tv_ask_redinvoice)
    public TextView tv_ask_redinvoice;
    @BindView(R.id.ll_contain)
    public LinearLayout ll_contain;
    @BindView(R.id.cl_bottom)
    public ConstraintLayout cl_bottom;

    /**
     * Set in initView and read again by applyRedInvoice for the invoiceId.
     */
    public InvoiceRecord itemBean; // 传递过来的查询条件
    public InvoiceDetailView detailInfo;

    public InvoiceDetailView detailData;
    public static void start(Activity activity, InvoiceRecord record){
        if (XqcApplication.checkLogin(activity,true)) {
            Intent intent = new Intent(activity, InvoiceHistoryDetailtAc.class);
            // The record goes in under the key itembean, which is the key initView reads back with
            // getSerializableExtra.
            intent.putExtra("itembean", record);
            activity.startActivity(intent);
        }
    }

    public void initView(){
        ib_left.setVisibility(View.VISIBLE);
        tv_center.setText("发票详情");
        itemBean = (InvoiceRecord) getIntent().getSerializableExtra("itembean");
        // A missing record, or one with no invoiceTypeDict, closes the screen. The return skips
        // the span and request steps, which both need itemBean.
        if (itemBean == null || itemBean.invoiceTypeDict == null) {
            finish();
            return;
        }
        SpannableString ss = new SpannableString(getResources().getString(R.string.invoicetip));
        // The span indices are fixed: characters 0 to 25 take the first colour, 27 to the end take
        // the second, and character 26 gets no span. The string resource must be at least 27
        // characters long, or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//主色调
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#2f7efb")), 27, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//辅色调
        tv_ask_redinvoice_tip.setText(ss);

        NetUtil.request(this,true,true, ApiService.getInstance().invoiceDetail(itemBean.invoiceId,new RequestParams()),
                new DetailLoadCallback(this));
    }

    /**
     * Sends only the invoiceId, taken from itemBean as set in initView.
     */
    public final void applyRedInvoice(){
        RequestParams params = new RequestParams();
        params.put("invoiceId", itemBean.invoiceId);
        NetUtil.request(this,true,true,ApiService.getInstance().applyRedInvoice(params),
                new DetailRefreshCallback(this));
    }


    @OnClick({R.id.tv_ask_redinvoice})
    public void click(View view){
        // The dialog only explains and collects consent; the request itself comes from the
        // listener set below.
        if (view.getId() == R.id.tv_ask_redinvoice) { // 申请开红票
            RedInvoiceDialog redInvoiceDialog = new RedInvoiceDialog(this);
            redInvoiceDialog.messageText.setText("开具红票成功后，本发票将失效，对应的订单可重新开具发票。");
            redInvoiceDialog.setCancelText("关闭");
            redInvoiceDialog.iconImage.setImageResource(R.mipmap.pop_ico_prompt);
            redInvoiceDialog.setConfirmText("继续提交");
            redInvoiceDialog.confirmListener = new RedInvoiceConfirm(this);
            redInvoiceDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_history_detail_ac);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
