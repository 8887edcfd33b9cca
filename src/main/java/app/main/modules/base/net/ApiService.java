package app.main.modules.base.net;

import java.lang.reflect.Type;

import com.google.gson.JsonObject;

import app.main.modules.account.balance.model.BalanceResp;
import app.main.modules.base.net.request.RequestParams;
import model.myfm.UserAccountInfo;

/** The backend's endpoints. Each method prepares a call; NetUtil.request sends it. */
public class ApiService {

    private static final ApiService INSTANCE = new ApiService();

    /** A prepared request: the endpoint's path, what it sends, and the type its data parses to. */
    public static class Call {
        public final String path;
        public final Object params;
        public final Type type;

        public Call(String path, Object params, Type type) {
            this.path = path;
            this.params = params;
            this.type = type;
        }
    }

    public static ApiService getInstance() {
        return INSTANCE;
    }

    public Call getBalance() {
        return new Call("account/balance", new RequestParams(), BalanceResp.class);
    }

    public Call getUserInfo() {
        return new Call("user/info", new RequestParams(), UserAccountInfo.class);
    }

    /** The latest version: versionCode, versionName, downloadUrl. */
    public Call getLatestVersion() {
        return new Call("app/version", new RequestParams(), JsonObject.class);
    }
}
