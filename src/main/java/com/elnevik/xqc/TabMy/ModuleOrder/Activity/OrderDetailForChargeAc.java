/*
 * Order detail screen: onCreate sends the order id and type it was started with, and the response
 * fills the single text. For a finished order it also fills a title-bar button that opens the
 * electricity invoice form for that order.
 */
package com.elnevik.xqc.TabMy.ModuleOrder.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnevik.xqc.Base.PlainAc;
import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceOfElecAskAc;
import com.elnevik.xqc.TabMy.ModuleOrder.Model.OrderItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.common.util.TimeUtils;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import core.tools.android.activity.ActivityUtils;

/** 订单详情: one order's figures, from the server; a finished order offers its invoice. */
public class OrderDetailForChargeAc extends PlainAc {

    public OrderDetailForChargeAc() {
        super("订单详情");
    }

    public static void start(Activity activity, Integer orderId, Integer orderType) {
        // Both values travel as extras and are read back in onCreate under the same keys.
        activity.startActivity(new Intent(activity, OrderDetailForChargeAc.class).putExtra("orderId", orderId).putExtra("orderType", orderType));
    }

    /**
     * Only "1" counts as charging; every other value, null included, reads as finished, which is
     * the same test that decides the invoice button.
     */
    static String status(OrderItem order) {
        return "1".equals(order.orderStatus) ? "充电中" : "已完成";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestParams params = new RequestParams();
        // The order id goes to the server under the key billPayId.
        params.put("billPayId", ActivityUtils.getExtra(this, "orderId"));
        params.put("orderType", ActivityUtils.getExtra(this, "orderType"));
        NetUtil.request(this, true, true, ApiService.getInstance().getOrderDetail(params), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                OrderItem order = (OrderItem) data;
                // A new formatter for each response, China locale, year first and minute
                // precision.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                // A null endTime shows "-"; other null fields print as "null" through string
                // concatenation.
                tv_plain.setText("订单编号：" + order.billPayNo + "\n充电站：" + order.stationName
                        + "\n充电桩：" + order.pileName + " " + order.gunNo + "枪\n状态：" + status(order)
                        + "\n开始时间：" + TimeUtils.formatTime(order.startTime, format)
                        + "\n结束时间：" + (order.endTime == null ? "-" : TimeUtils.formatTime(order.endTime, format))
                        + "\n充电量：" + order.chargePower + "kWh\n金额：" + order.actualFee + "元");
                // a finished order can be invoiced on its own
                if (!"1".equals(order.orderStatus)) {
                    // tv_right comes from the title bar binding and is set only here, for an order
                    // whose status is not "1".
                    tv_right.setText("开发票");
                    tv_right.setVisibility(View.VISIBLE);
                    // Passes the bill id as text and the actual fee, so the invoice form starts
                    // from this one order.
                    tv_right.setOnClickListener(v -> InvoiceOfElecAskAc.launch(OrderDetailForChargeAc.this, 0, String.valueOf(order.billPayId), order.actualFee, "1"));
                }
            }

            @Override
            public void onFailure(ErrorInfo error) {
                ToastUtil.show(OrderDetailForChargeAc.this, error.msg);
            }
        });
    }
}
