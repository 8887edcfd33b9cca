/*
 * Plain screen titled 代金券 that shows the single amount passed in through start.
 */
package com.elnevik.xqc.TabMy.ModuleDeductible.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnevik.xqc.Base.PlainAc;

import core.tools.android.activity.ActivityUtils;
import shared.support.text.format.AmountFormatter;

/** 代金券（可抵扣）: shows the voucher amount it is given. */
public class DeductibleAc extends PlainAc {

    public DeductibleAc() {
        super("代金券");
    }

    public static void start(Activity activity, Double voucherAmount) {
        // Sent as a boxed Double under "voucherAmount" and read back by the same key in onCreate.
        activity.startActivity(new Intent(activity, DeductibleAc.class).putExtra("voucherAmount", voucherAmount));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already found tv_plain; the prefix, the amount and
        // "元" all go to AmountFormatter.
        AmountFormatter.setFormatted(new StringBuilder("可抵扣金额："), (Double) ActivityUtils.getExtra(this, "voucherAmount"), "元", tv_plain);
    }
}
