package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The home page's activities and tips, the activities and their stations, the stations with their piles and fees. */
final class StationRoutes {

    private StationRoutes() {
    }

    static void install(BackendServer server) {
        JsonObject state = server.state;
        server.route("home/data", request -> {
            JsonObject answer = new JsonObject();
            answer.add("coupons", activities(state, true));
            answer.add("infos", state.get("tips"));
            return answer;
        });
        server.route("coupon/list", request -> activities(state, false));
        server.route("coupon/stations", request -> {
            JsonObject activity = BackendServer.find(state.getAsJsonArray("activities"), "couponId", request.str("couponId"), "活动不存在");
            JsonArray answer = new JsonArray();
            for (JsonElement id : activity.getAsJsonArray("stationIds")) {
                JsonObject item = new JsonObject();
                item.add("stationId", id);
                item.add("stationName", BackendServer.find(state.getAsJsonArray("stations"), "stationId", id.getAsString(), "电站不存在").get("stationName"));
                answer.add(item);
            }
            return answer;
        });
        server.route("station/list", request -> {
            List<JsonObject> stations = new ArrayList<>();
            for (JsonElement station : state.getAsJsonArray("stations")) {
                JsonObject summary = station(state, station.getAsJsonObject(), request);
                summary.remove("items");
                stations.add(summary);
            }
            stations.sort(Comparator.comparingDouble(s -> s.get("meters").getAsDouble()));
            Integer limit = request.integer("limit");
            return limit == null || limit >= stations.size() ? stations : stations.subList(0, limit);
        });
        server.route("station/detail", request ->
                station(state, BackendServer.find(state.getAsJsonArray("stations"), "stationId", request.str("stationId"), "电站不存在"), request));
        server.route("station/fees", request -> {
            JsonObject station = BackendServer.find(state.getAsJsonArray("stations"), "stationId", request.str("stationId"), "电站不存在");
            BackendServer.find(station.getAsJsonArray("items"), "pileId", request.str("pileId"), "充电桩不存在");
            JsonObject answer = new JsonObject();
            answer.add("feeModel", tiers(station));
            return answer;
        });
    }

    /** The running activities, or only the hot ones. */
    private static JsonArray activities(JsonObject state, boolean hotOnly) {
        long now = System.currentTimeMillis();
        JsonArray answer = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("activities")) {
            JsonObject activity = element.getAsJsonObject();
            if (activity.get("startTime").getAsLong() <= now && now < activity.get("endTime").getAsLong()
                    && (!hotOnly || activity.get("hotFlag").getAsInt() == 1)) {
                answer.add(activity);
            }
        }
        return answer;
    }

    /** A copy of the station with its distance from the request's place (else the seed's reference), its free piles and each pile's fee now. */
    private static JsonObject station(JsonObject state, JsonObject seeded, BackendServer.Request request) {
        JsonObject station = seeded.deepCopy();
        JsonObject reference = state.getAsJsonObject("reference");
        double lat = Math.toRadians(Double.parseDouble(request.str("lat") != null ? request.str("lat") : reference.get("lat").getAsString()));
        double lng = Math.toRadians(Double.parseDouble(request.str("lng") != null ? request.str("lng") : reference.get("lng").getAsString()));
        double sLat = Math.toRadians(station.get("stationLat").getAsDouble()), sLng = Math.toRadians(station.get("stationLng").getAsDouble());
        double h = Math.pow(Math.sin((sLat - lat) / 2), 2) + Math.cos(lat) * Math.cos(sLat) * Math.pow(Math.sin((sLng - lng) / 2), 2);
        double meters = 2 * 6371000 * Math.asin(Math.sqrt(h));
        station.addProperty("meters", meters);
        station.addProperty("distance", meters < 1000 ? Math.round(meters) + "m" : String.format("%.1fkm", meters / 1000));
        int[] counts = new int[4]; // DC total, DC free, AC total, AC free
        JsonArray tiers = tiers(station);
        JsonObject fee = null;
        for (int i = 0; i < tiers.size(); i++) {
            JsonObject tier = tiers.get(i).getAsJsonObject(), next = tiers.get((i + 1) % tiers.size()).getAsJsonObject();
            if (tier.get("thisTime").getAsBoolean()) {
                fee = new JsonObject();
                fee.add("thisPeriodTime", tier.get("time"));
                fee.addProperty("thisPeriodFee", tier.get("price").getAsString() + "元/度");
                fee.add("nextPeriodTime", next.get("time"));
                fee.addProperty("nextPeriodFee", next.get("price").getAsString() + "元/度");
            }
        }
        for (JsonElement element : station.getAsJsonArray("items")) {
            JsonObject pile = element.getAsJsonObject();
            int kind = "1".equals(pile.getAsJsonObject("typeDict").get("id").getAsString()) ? 0 : 2;
            counts[kind]++;
            for (JsonElement gun : pile.getAsJsonArray("gunStatus")) {
                if ("1".equals(gun.getAsJsonObject().getAsJsonObject("gunStatusDict").get("id").getAsString())) {
                    counts[kind + 1]++;
                    break;
                }
            }
            if (fee != null) {
                pile.add("feeVo", fee);
            }
        }
        station.addProperty("dcPileTotal", counts[0]);
        station.addProperty("dcPileIdle", counts[1]);
        station.addProperty("acPileTotal", counts[2]);
        station.addProperty("acPileIdle", counts[3]);
        station.remove("fees");
        return station;
    }

    /** The station's fee periods with their totals, the one holding the time now marked. */
    private static JsonArray tiers(JsonObject station) {
        LocalTime now = LocalTime.now();
        JsonArray tiers = new JsonArray();
        for (JsonElement element : station.getAsJsonArray("fees")) {
            JsonObject tier = element.getAsJsonObject().deepCopy();
            String[] span = tier.get("time").getAsString().split("-");
            LocalTime end = "24:00".equals(span[1]) ? LocalTime.MAX : LocalTime.parse(span[1]);
            tier.addProperty("price", new BigDecimal(tier.get("prcZxygz").getAsString()).add(new BigDecimal(tier.get("servPrice").getAsString())).toPlainString());
            tier.addProperty("thisTime", !now.isBefore(LocalTime.parse(span[0])) && now.isBefore(end));
            tiers.add(tier);
        }
        return tiers;
    }
}
