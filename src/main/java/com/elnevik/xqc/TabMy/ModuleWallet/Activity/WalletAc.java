/*
 * Shows the account balance in the inherited plain text view. onCreate requests the account info
 * and, on success, formats acctAmount between the 余额： prefix and the 元 unit into tv_plain. A
 * failure only shows the server's message.
 */
package com.elnevik.xqc.TabMy.ModuleWallet.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.elnevik.xqc.Base.PlainAc;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.account.balance.model.BalanceResp;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.widget.ToastUtil;
import core.charging.client.common.net.request.ChargeStateRequest;
import core.tools.android.activity.ActivityUtils;
import shared.support.text.format.AmountFormatter;

/** 钱包: the account's balance, from the server. */
public class WalletAc extends PlainAc {

    public WalletAc() {
        super("钱包");
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, WalletAc.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request object is a new ChargeStateRequest that this screen fills with nothing.
        NetUtil.request(this, true, true, ApiService.getInstance().getAccountInfo(new ChargeStateRequest()), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                AmountFormatter.setFormatted(new StringBuilder("余额："), ((BalanceResp) data).acctAmount, "元", tv_plain);
            }

            @Override
            public void onFailure(ErrorInfo error) {
                ToastUtil.show(WalletAc.this, error.msg);
            }
        });
    }
}
