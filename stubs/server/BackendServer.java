package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, a server that commands the charging piles and is not rebuilt
 * here. It listens on loopback, keeps its state in memory, seeded from seed.json, and computes
 * each answer from that state and the request. Answers are {"code", "msg", "data"}; code 0 is
 * success.
 */
public class BackendServer {

    public interface Handler {
        Object handle(Request request);
    }

    /** An error answer: its code and message reach the app's onFailure. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public class Request {
        public final JsonObject params;
        final String token;

        Request(JsonObject params, String token) {
            this.params = params;
            this.token = token;
        }

        public String str(String name) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        public Integer integer(String name) {
            String value = str(name);
            return value == null || value.isEmpty() ? null : (int) Double.parseDouble(value);
        }

        /** The signed-in account; a request without its token is refused. */
        public JsonObject account() {
            JsonObject account = state.getAsJsonObject("account");
            if (token == null || !token.equals(account.get("token").getAsString())) {
                throw new ApiError(401, "请先登录");
            }
            return account;
        }
    }

    static final Gson GSON = new Gson();

    public final JsonObject state;
    /** The paths answered so far, in order. */
    public final List<String> served = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    public BackendServer() throws IOException {
        state = GSON.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        AccountRoutes.install(this);
        MyRoutes.install(this);
        AppRoutes.install(this);
        StationRoutes.install(this);
        ChargeRoutes.install(this);
        InvoiceRoutes.install(this);
        DetailRoutes.install(this);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app's "server_url" setting takes. */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /** The item of list whose key holds value; none is a 404 with the message missing. */
    static JsonObject find(JsonArray list, String key, Object value, String missing) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(404, missing);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            Handler handler = routes.get(exchange.getRequestURI().getPath().substring(1));
            if (handler == null) {
                throw new ApiError(404, "接口不存在");
            }
            JsonObject params = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            Object data;
            synchronized (this) {
                data = handler.handle(new Request(params == null ? new JsonObject() : params, exchange.getRequestHeaders().getFirst("token")));
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "ok");
            answer.add("data", GSON.toJsonTree(data));
        } catch (ApiError error) {
            answer.addProperty("code", error.code);
            answer.addProperty("msg", error.getMessage());
        }
        served.add(exchange.getRequestURI().getPath().substring(1));
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
