package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The My tab's orders, invite code and avatar. */
final class MyRoutes {

    private MyRoutes() {
    }

    static void install(BackendServer server) {
        server.route("order/list", request -> {
            request.account();
            List<JsonElement> orders = new ArrayList<>();
            server.state.getAsJsonArray("orders").forEach(order -> orders.add(DetailRoutes.advance(server, order.getAsJsonObject())));
            orders.sort(Comparator.comparingLong((JsonElement order) -> order.getAsJsonObject().get("startTime").getAsLong()).reversed());
            return orders;
        });
        server.route("order/detail", request -> DetailRoutes.advance(server, DetailRoutes.order(server, request)));
        server.route("user/inviteCode", request -> {
            JsonObject account = request.account();
            JsonArray codes = server.state.getAsJsonArray("inviteCodes");
            if (!account.get("inviteCodeFlag").getAsBoolean()) {
                throw new BackendServer.ApiError(400, "已填写过邀请码");
            }
            if (!codes.contains(new JsonPrimitive(String.valueOf(request.str("inviteCode"))))) {
                throw new BackendServer.ApiError(400, "邀请码无效");
            }
            account.addProperty("inviteCodeFlag", false);
            account.addProperty("inviterCode", request.str("inviteCode"));
            return null;
        });
        // the stand-in keeps the picture itself, as a data URL, where a real server would store a file
        server.route("user/avatar", request -> {
            JsonObject account = request.account();
            String image = request.str("image");
            if (image == null || image.isEmpty()) {
                throw new BackendServer.ApiError(400, "请选择图片");
            }
            JsonObject item = new JsonObject();
            item.addProperty("picOssUrl", "avatar/" + account.get("phoneNo").getAsString() + ".jpg");
            item.addProperty("picUrl", "data:image/jpeg;base64," + image);
            account.add("photo", item.get("picUrl"));
            return item;
        });
    }
}
