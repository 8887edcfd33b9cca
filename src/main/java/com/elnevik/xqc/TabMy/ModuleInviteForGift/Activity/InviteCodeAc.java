/*
 * Screen with one code field and a submit button; each tap sends the trimmed code to the server,
 * and the response decides whether the screen closes or stays for another try.
 */
package com.elnevik.xqc.TabMy.ModuleInviteForGift.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.elnevik.xqc.Base.BaseAc;
import com.oevcarar.oevcarar.R;

import org.greenrobot.eventbus.EventBus;

import app.client.core.common.event.BusEvent;
import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import core.tools.android.activity.ActivityUtils;

/** 填写邀请码: binds an invite code on the server; tag 11 tells the My tab it is used. */
public class InviteCodeAc extends BaseAc {

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, InviteCodeAc.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_code_ac);
        tv_center.setText("填写邀请码");
        // Kept as a local, because the submit lambda is the only place that reads it.
        EditText code = findViewById(R.id.et_invite_code);
        findViewById(R.id.tv_invite_submit).setOnClickListener(v -> {
            RequestParams params = new RequestParams();
            // Trimmed but not checked, so an empty code is still sent.
            params.put("inviteCode", code.getText().toString().trim());
            NetUtil.request(this, true, true, ApiService.getInstance().bindInviteCode(params), new DataCallback() {
                @Override
                public void onSuccess(Object data) {
                    ToastUtil.show(InviteCodeAc.this, "绑定成功");
                    // Posted before finish, so the listener learns of the bound code even as this
                    // screen closes.
                    EventBus.getDefault().post(new BusEvent(11, null));
                    finish();
                }

                @Override
                public void onFailure(ErrorInfo error) {
                    // The screen stays open with the entered code, so the user can correct it and
                    // submit again.
                    ToastUtil.show(InviteCodeAc.this, error.msg);
                }
            });
        });
    }
}
