package server;

import com.google.gson.JsonObject;

/** The latest app version and where to download it. */
final class AppRoutes {

    private AppRoutes() {
    }

    static void install(BackendServer server) {
        server.route("app/version", request -> {
            JsonObject version = server.state.getAsJsonObject("app").deepCopy();
            version.addProperty("downloadUrl", server.url() + "download/app.apk");
            return version;
        });
    }
}
