package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Charging: start by a gun's or a pile's code, the ongoing charges, and the fast-charge prepayment (prepay, confirm, refund). */
final class ChargeRoutes {

    private ChargeRoutes() {
    }

    static void install(BackendServer server) {
        server.route("charge/fastChargeInfo", request -> request.account().get("fastCharge"));
        server.route("charge/refund", request -> {
            JsonObject account = request.account();
            if (!paidBy(account, request)) {
                throw new BackendServer.ApiError(4, "没有可退款的快捷充电预付款");
            }
            account.remove("fastCharge");
            return AccountRoutes.figures(account);
        });
        server.route("charge/prepayOrder", request -> {
            JsonObject account = request.account();
            if (!"01".equals(request.str("payType"))) {
                throw new BackendServer.ApiError(6, "暂不支持该支付方式");
            }
            int id = (account.has("rechargeSeq") ? account.get("rechargeSeq").getAsInt() : 0) + 1;
            JsonObject recharge = new JsonObject();
            recharge.addProperty("id", id);
            recharge.addProperty("amount", request.params.get("amount").getAsDouble());
            recharge.addProperty("paid", false);
            account.addProperty("rechargeSeq", id);
            account.add("recharge", recharge);
            JsonObject info = new JsonObject();
            info.addProperty("signedParams", "out_trade_no=FC" + id + "&total_amount=" + recharge.get("amount"));
            return info;
        });
        // The pay provider tells the server of the payment by setting the order's "paid"; once it
        // has, the order becomes the prepayment.
        server.route("charge/rechargeResult", request -> {
            JsonObject account = request.account();
            JsonObject recharge = account.getAsJsonObject("recharge");
            if (recharge == null) {
                throw new BackendServer.ApiError(5, "没有待确认的快捷充电订单");
            }
            if (!recharge.get("paid").getAsBoolean()) {
                return null;
            }
            recharge.remove("paid");
            account.remove("recharge");
            account.add("fastCharge", recharge);
            return recharge;
        });
        server.route("charge/list", request -> {
            request.account();
            JsonArray list = new JsonArray();
            for (JsonElement element : server.state.getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject();
                if ("1".equals(order.get("orderStatus").getAsString())) {
                    JsonObject snapshot = new JsonObject();
                    for (String key : new String[]{"orderStatus", "qrCode", "orderType", "billPayId"}) {
                        snapshot.add(key, order.get(key));
                    }
                    snapshot.add("createTime", order.get("startTime"));
                    list.add(snapshot);
                }
            }
            return list;
        });
    }

    /** The request names the account's fast-charge prepayment by its id. */
    private static boolean paidBy(JsonObject account, BackendServer.Request request) {
        JsonElement prepaid = account.get("fastCharge");
        Integer id = request.integer("id");
        return prepaid != null && !prepaid.isJsonNull() && id != null && id == prepaid.getAsJsonObject().get("id").getAsInt();
    }

    /**
     * A free gun's code (or a pile's code with one free gun) makes an order and marks the gun
     * charging; a pile with several free guns answers them to choose from; an offline gun does not
     * start (no billPayId); busy guns and unknown codes are refused.
     */
    static Object start(BackendServer server, BackendServer.Request request) {
        JsonObject account = request.account();
        String code = request.str("qrCode");
        if (code == null || code.isEmpty()) {
            throw new BackendServer.ApiError(1, "请输入充电桩编号");
        }
        Integer payWay = request.integer("chargePayWay");
        if (payWay != null && payWay == 1 && !paidBy(account, request)) {
            throw new BackendServer.ApiError(4, "快捷充电预付款不存在");
        }
        for (JsonElement stationElement : server.state.getAsJsonArray("stations")) {
            JsonObject station = stationElement.getAsJsonObject();
            for (JsonElement pileElement : station.getAsJsonArray("items")) {
                JsonObject pile = pileElement.getAsJsonObject();
                JsonArray guns = pile.getAsJsonArray("gunStatus");
                List<JsonObject> free = new ArrayList<>();
                for (JsonElement gun : guns) {
                    if ("1".equals(status(gun.getAsJsonObject()))) {
                        free.add(gun.getAsJsonObject());
                    }
                }
                if (code.equals(pile.get("qrCode").getAsString())) {
                    if (free.isEmpty()) {
                        throw new BackendServer.ApiError(3, "该充电桩暂无空闲充电枪");
                    }
                    if (free.size() > 1) {
                        JsonObject choice = answer(pile, code);
                        choice.add("guns", guns);
                        return choice;
                    }
                    return begin(server, station, pile, free.get(0), request);
                }
                for (JsonElement gunElement : guns) {
                    JsonObject gun = gunElement.getAsJsonObject();
                    if (code.equals(gun.get("qrCode").getAsString())) {
                        if ("2".equals(status(gun))) {
                            return answer(pile, code);
                        }
                        if (!free.contains(gun)) {
                            throw new BackendServer.ApiError(2, "该充电枪" + gun.getAsJsonObject("gunStatusDict").get("desc").getAsString() + "，暂不能充电");
                        }
                        return begin(server, station, pile, gun, request);
                    }
                }
            }
        }
        throw new BackendServer.ApiError(404, "充电桩编号不存在");
    }

    private static String status(JsonObject gun) {
        return gun.getAsJsonObject("gunStatusDict").get("id").getAsString();
    }

    private static JsonObject answer(JsonObject pile, String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("qrCode", code);
        answer.add("pileName", pile.get("name"));
        return answer;
    }

    private static JsonObject begin(BackendServer server, JsonObject station, JsonObject pile, JsonObject gun, BackendServer.Request request) {
        JsonArray orders = server.state.getAsJsonArray("orders");
        int id = 0;
        for (JsonElement order : orders) {
            id = Math.max(id, order.getAsJsonObject().get("billPayId").getAsInt());
        }
        id++;
        int orderType = 1;
        for (JsonElement org : server.state.getAsJsonArray("orgs")) {
            if (org.getAsJsonObject().get("orgId").equals(station.get("orgId"))) {
                orderType = org.getAsJsonObject().get("orderType").getAsInt();
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("billPayId", id);
        order.addProperty("orderType", orderType);
        for (String key : new String[]{"orgId", "stationId", "stationName"}) {
            order.add(key, station.get(key));
        }
        order.add("pileName", pile.get("name"));
        order.add("gunNo", gun.get("gunNo"));
        order.add("qrCode", gun.get("qrCode"));
        order.addProperty("billPayNo", "B" + id);
        order.addProperty("orderStatus", "1");
        order.addProperty("startTime", System.currentTimeMillis());
        order.addProperty("chargePower", 0.0);
        order.addProperty("actualFee", 0.0);
        order.addProperty("invoiced", false);
        for (String key : new String[]{"chargeType", "minutes", "power", "money", "chargePayWay"}) {
            if (request.params.has(key)) {
                order.add(key, request.params.get(key));
            }
        }
        orders.add(order);
        if (Integer.valueOf(1).equals(request.integer("chargePayWay"))) {
            request.account().remove("fastCharge"); // a prepayment pays for one charge
        }
        JsonObject charging = new JsonObject();
        charging.addProperty("id", "0");
        charging.addProperty("desc", "充电中");
        gun.add("gunStatusDict", charging);

        JsonObject answer = answer(pile, gun.get("qrCode").getAsString());
        answer.addProperty("billPayId", id);
        answer.addProperty("orderType", orderType);
        return answer;
    }
}
