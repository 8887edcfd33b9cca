package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Following a charge: its status, its samples, stopping it and restarting it after a gun trip.
 * A charging order's figures grow from its start time: the pile's power fills a 60 kWh battery
 * from 20 % SOC, at the station's electricity and service fees per kWh.
 */
final class DetailRoutes {

    private DetailRoutes() {
    }

    static void install(BackendServer server) {
        server.route("charge/status", request -> status(server, advance(server, order(server, request))));
        server.route("charge/samples", request -> {
            JsonObject order = order(server, request);
            long start = order.get("startTime").getAsLong(), end = end(order);
            int count = (int) Math.min(60, (end - start) / 60000) + 1;
            JsonArray samples = new JsonArray();
            for (int i = 0; i < count; i++) {
                long time = count == 1 ? start : start + (end - start) * i / (count - 1);
                double[] at = at(server, order, time);
                JsonObject sample = new JsonObject();
                sample.addProperty("time", time);
                sample.addProperty("chargeU", round(at[2]));
                sample.addProperty("chargeI", round(at[3]));
                sample.addProperty("chargeSoc", round(at[1]));
                sample.addProperty("chargeTemp", round(at[4]));
                samples.add(sample);
            }
            return samples;
        });
        server.route("charge/stop", request -> {
            JsonObject order = advance(server, order(server, request));
            if (!charging(order)) {
                throw new BackendServer.ApiError(5, "订单已结束");
            }
            order.addProperty("orderStatus", "2");
            order.addProperty("endTime", System.currentTimeMillis());
            JsonObject free = new JsonObject();
            free.addProperty("id", "1");
            free.addProperty("desc", "空闲");
            where(server, order)[2].add("gunStatusDict", free);
            JsonObject key = new JsonObject();
            key.add("orderType", order.get("orderType"));
            key.add("billPayId", order.get("billPayId"));
            return key;
        });
        // a start that names its order restarts that order's charge after a gun trip
        server.route("charge/start", request -> {
            if (request.str("billPayId") == null) {
                return ChargeRoutes.start(server, request);
            }
            JsonObject order = order(server, request);
            if (!charging(order) || !order.get("qrCode").getAsString().equals(request.str("qrCode"))) {
                throw new BackendServer.ApiError(5, "订单已结束");
            }
            order.addProperty("jumpGunFlag", 0);
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"qrCode", "pileName", "billPayId", "orderType"}) {
                answer.add(key, order.get(key));
            }
            return answer;
        });
    }

    /** The account's order that the request names by billPayId. */
    static JsonObject order(BackendServer server, BackendServer.Request request) {
        request.account();
        return BackendServer.find(server.state.getAsJsonArray("orders"), "billPayId", request.integer("billPayId"), "订单不存在");
    }

    /** Brings a charging order's energy and money up to now; a finished order keeps its figures. */
    static JsonObject advance(BackendServer server, JsonObject order) {
        if (charging(order)) {
            double energy = at(server, order, System.currentTimeMillis())[0];
            JsonObject station = where(server, order)[0];
            double fee = Double.parseDouble(station.get("electricityFee").getAsString()) + Double.parseDouble(station.get("serviceFee").getAsString());
            order.addProperty("chargePower", round(energy));
            order.addProperty("actualFee", round(energy * fee));
        }
        return order;
    }

    private static JsonObject status(BackendServer server, JsonObject order) {
        JsonObject status = new JsonObject();
        for (String key : new String[]{"billPayId", "orderType", "qrCode", "stationName", "pileName", "gunNo", "startTime", "jumpGunFlag"}) {
            if (order.has(key)) {
                status.add(key, order.get(key));
            }
        }
        JsonObject gun = where(server, order)[2];
        double[] at = at(server, order, end(order));
        status.addProperty("orderStatus", order.get("orderStatus").getAsInt());
        status.add("innerId", gun.get("innerId"));
        status.add("ortMode", gun.get("gunOrtMode"));
        status.addProperty("dataTime", System.currentTimeMillis());
        status.addProperty("chargePower", order.get("chargePower").getAsString());
        status.addProperty("costMoney", order.get("actualFee").getAsString());
        status.addProperty("batterySoc", String.valueOf(Math.round(at[1])));
        status.addProperty("voltage", String.valueOf(round(at[2])));
        status.addProperty("aCurrent", String.valueOf(round(at[3])));
        status.addProperty("batteryTmp", String.valueOf(round(at[4])));
        return status;
    }

    /** At a time: energy (kWh), SOC (%), voltage (V), current (A) and battery temperature (℃). */
    private static double[] at(BackendServer server, JsonObject order, long time) {
        double power = Double.parseDouble(where(server, order)[1].get("power").getAsString().replaceAll("[^0-9.]", ""));
        double full = 60 * 0.8;
        double energy = Math.min(full, power * Math.max(0, time - order.get("startTime").getAsLong()) / 3600000.0);
        double soc = 20 + 100 * energy / 60;
        double voltage = 350 + soc;
        return new double[]{energy, soc, voltage, energy < full ? power * 1000 / voltage : 0, 25 + soc / 5};
    }

    private static boolean charging(JsonObject order) {
        return "1".equals(order.get("orderStatus").getAsString());
    }

    private static long end(JsonObject order) {
        return charging(order) ? System.currentTimeMillis() : order.get("endTime").getAsLong();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The order's station, pile and gun, found by the gun's code. */
    private static JsonObject[] where(BackendServer server, JsonObject order) {
        for (JsonElement station : server.state.getAsJsonArray("stations")) {
            for (JsonElement pile : station.getAsJsonObject().getAsJsonArray("items")) {
                for (JsonElement gun : pile.getAsJsonObject().getAsJsonArray("gunStatus")) {
                    if (gun.getAsJsonObject().get("qrCode").equals(order.get("qrCode"))) {
                        return new JsonObject[]{station.getAsJsonObject(), pile.getAsJsonObject(), gun.getAsJsonObject()};
                    }
                }
            }
        }
        throw new BackendServer.ApiError(404, "充电枪不存在");
    }
}
