/*
 * Lists the guns of the pile carried in the OrderDetail extra and lets the user pick one and, if
 * wanted, a charging duration. The click method serves both the duration label and the start
 * button. For the label it opens a DurationPickerDialog whose callback writes hours and minutes
 * back into this activity. For start it packs selectedGun's qrCode with those values into a
 * ChargeSchedule, posts it on the default EventBus and closes. Nothing in this class sets
 * selectedGun, so until something else does, start only shows a toast.
 */
package com.elnevik.xqc.TabStation.ModuleCharge.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

import org.greenrobot.eventbus.EventBus;

import app.charge.adapter.GunSelectAdapter;
import app.charge.listener.GunSelectItemClickListener;
import app.charge.model.ChargeSchedule;
import app.charge.model.OrderDetail;
import app.client.core.common.event.BusEvent;
import app.main.modules.base.widget.ToastUtil;
import app.station.pile.model.GunStatus;
import app.ui.dialog.DurationPickerDialog;
import core.tools.android.activity.ActivityUtils;

/**
 * 选择充电枪: the guns of a pile with their states. Starting hands the chosen gun's code, and any
 * chosen duration, to the charge screen as event 15 and closes.
 */
public class ChargeSelectGunAc extends BaseAc {

    public GunSelectAdapter gunAdapter;
    public GunStatus selectedGun;
    /**
     * 0 hours and 0 minutes together mean no limit, and the duration label then reads 不限时长.
     */
    public int hours = 0;
    public int minutes = 0;

    public static void start(Activity activity, OrderDetail orderDetail) {
        activity.startActivity(new Intent(activity, ChargeSelectGunAc.class).putExtra("orderDetail", orderDetail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_select_gun_ac);
        tv_center.setText("选择充电枪");
        // orderDetail is used right away with no null check, so start must be given a non-null
        // OrderDetail.
        OrderDetail orderDetail = (OrderDetail) ActivityUtils.getExtra(this, "orderDetail");
        ((TextView) findViewById(R.id.tv_select_gun_pile)).setText(orderDetail.pileName);
        gunAdapter = new GunSelectAdapter(this);
        gunAdapter.replaceAll(orderDetail.guns);
        ListView list = findViewById(R.id.lv_select_gun);
        list.setAdapter(gunAdapter);
        list.setOnItemClickListener(new GunSelectItemClickListener(this));
    }

    public void click(View v) {
        if (v.getId() == R.id.tv_select_duration) {
            DurationPickerDialog dialog = new DurationPickerDialog(this);
            // The callback keeps the picked values and relabels the clicked view. For example, h=1
            // and m=30 give 充电1小时30分钟, while 0 and 0 go back to 不限时长.
            dialog.listener = (h, m) -> {
                hours = h;
                minutes = m;
                ((TextView) v).setText(h == 0 && m == 0 ? "不限时长" : "充电" + h + "小时" + m + "分钟");
            };
            // The dialog is seeded with the values already held, so picking again starts from the
            // last choice.
            dialog.setTime(hours, minutes);
            return;
        }
        // Any click that is not on the duration label is treated as start.
        if (selectedGun == null) {
            ToastUtil.show(this, "请选择充电枪");
            return;
        }
        ChargeSchedule schedule = new ChargeSchedule();
        schedule.qrCode = selectedGun.qrCode;
        schedule.hour = hours;
        schedule.min = minutes;
        // The schedule leaves this screen only through event 15; nothing is returned as an
        // activity result.
        EventBus.getDefault().post(new BusEvent(15, schedule));
        finish();
    }
}
