package app.main.modules.base.net;

import com.elnevik.xqc.TabMy.ModuleOrder.Model.OrderItem;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.main.modules.account.balance.model.BalanceResp;
import app.main.modules.base.net.request.RequestParams;
import app.station.pile.model.ImageItem;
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

    public Call getOrderList() {
        return new Call("order/list", new RequestParams(), new TypeToken<ArrayList<OrderItem>>() {}.getType());
    }

    /** params: billPayId, orderType */
    public Call getOrderDetail(RequestParams params) {
        return new Call("order/detail", params, OrderItem.class);
    }

    /** params: inviteCode */
    public Call bindInviteCode(RequestParams params) {
        return new Call("user/inviteCode", params, Object.class);
    }

    /** params: image (the picture, Base64) */
    public Call uploadAvatar(RequestParams params) {
        return new Call("user/avatar", params, ImageItem.class);
    }

    /** The latest version: versionCode, versionName, downloadUrl. */
    public Call getLatestVersion() {
        return new Call("app/version", new RequestParams(), JsonObject.class);
    }
}
