/*
 * Lists the account's charging orders in the list that PlainAc provides. onCreate first wires the
 * row tap. It then requests the charge orders and, on success, replaces orders with the returned
 * list and builds one two-line text row per order in the same loop. The tap handler reads orders
 * at the tapped position, so the rows and orders must stay in the same order.
 */
package com.elnevik.xqc.TabMy.ModuleOrder.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.elnevik.xqc.Base.PlainAc;
import com.elnevik.xqc.TabMy.ModuleOrder.Model.OrderItem;

import java.util.ArrayList;
import java.util.List;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;
import core.tools.android.activity.ActivityUtils;

/** 我的订单: the user's orders from the server; a tap opens the order's detail. */
public class OrderListAc extends PlainAc {

    /**
     * A successful load replaces this list rather than adding to it. The row click indexes into
     * it, so it must match the adapter's rows one for one.
     */
    public List<OrderItem> orders = new ArrayList<>();

    public OrderListAc() {
        super("我的订单");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, OrderListAc.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lv_plain.setOnItemClickListener((parent, view, position, id) ->
                OrderDetailForChargeAc.start(this, orders.get(position).billPayId, orders.get(position).orderType));
        NetUtil.request(this, true, true, ApiService.getInstance().getChargeOrders(), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                orders = (List<OrderItem>) data;
                List<String> rows = new ArrayList<>();
                for (OrderItem order : orders) {
                    // For example, name "S1", number "N1" and fee 12.5 give "S1  <status text>\nN1
                    // 12.5元".
                    rows.add(order.stationName + "  " + OrderDetailForChargeAc.status(order) + "\n" + order.billPayNo + "  " + order.actualFee + "元");
                }
                lv_plain.setAdapter(new ArrayAdapter<>(OrderListAc.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFailure(ErrorInfo error) {
                ToastUtil.show(OrderListAc.this, error.msg);
            }
        });
    }
}
