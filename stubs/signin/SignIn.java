package signin;

import android.app.Activity;

import com.google.gson.JsonObject;

import app.main.lib.common.core.util.NetUtil;
import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.main.modules.base.net.request.RequestParams;
import app.main.modules.base.widget.ToastUtil;
import core.charging.client.common.prefs.UserPrefs;

/**
 * Stand-in for the sign-in service, which this project does not rebuild: it asks the server for
 * the token of its account and stores it, with the account's type, where the app reads them.
 */
public final class SignIn {

    private SignIn() {
    }

    public static void start(Activity activity) {
        NetUtil.request(activity, true, true, new ApiService.Call("user/login", new RequestParams(), JsonObject.class),
                new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        JsonObject answer = (JsonObject) data;
                        UserPrefs.getInstance().put("token", answer.get("token").getAsString());
                        UserPrefs.getInstance().put("cons_type_code", answer.get("consTypeCode").getAsString());
                    }

                    @Override
                    public void onFailure(ErrorInfo error) {
                        ToastUtil.show(activity, error.msg);
                    }
                });
    }
}
