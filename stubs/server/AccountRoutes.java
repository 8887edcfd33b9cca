package server;

import com.google.gson.JsonObject;

/** Sign-in and the account's figures. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(BackendServer server) {
        server.route("user/login", request -> {
            JsonObject account = server.state.getAsJsonObject("account");
            JsonObject answer = new JsonObject();
            answer.add("token", account.get("token"));
            answer.add("consTypeCode", account.get("consTypeCode"));
            return answer;
        });
        server.route("account/balance", request -> figures(request.account()));
        server.route("user/info", request -> figures(request.account()));
    }

    /** The account without its token. */
    static JsonObject figures(JsonObject account) {
        JsonObject figures = account.deepCopy();
        figures.remove("token");
        return figures;
    }
}
