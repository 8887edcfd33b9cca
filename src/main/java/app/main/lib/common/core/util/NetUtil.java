/*
 * request reads the server address and token on the calling thread, runs the HTTP post on a shared
 * pool, decodes the reply with Gson into the call's type, and posts exactly one callback through a
 * main-looper Handler. A loading indicator wraps the exchange only when it is asked for and the
 * activity is a BaseAc. sum and sub are separate helpers for money amounts.
 */
package app.main.lib.common.core.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.elnevik.xqc.Base.BaseAc;
import com.elnevik.xqc.Util.UtilCode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oevcarar.oevcarar.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import core.charging.client.common.prefs.UserPrefs;

/**
 * Sends prepared calls to the server as JSON over HTTP, off the main thread, and hands the answer
 * back on the main thread. The server answers {"code": 0, "msg": ..., "data": ...}; any other code
 * is a failure with its message.
 */
public final class NetUtil {

    /**
     * In a cached pool idle threads are reused and new ones are made when all are busy, so calls
     * never queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    private NetUtil() {
    }

    public static void request(Activity activity, boolean showLoading, boolean cancelable,
                               ApiService.Call call, DataCallback callback) {
        BaseAc loadingHost = showLoading && activity instanceof BaseAc ? (BaseAc) activity : null;
        if (loadingHost != null) {
            loadingHost.showLoading(cancelable);
        }
        // These are read before the worker starts, so a later change of address or login does not
        // affect this call. The token is empty when none is saved.
        String baseUrl = serverUrl();
        String token = UserPrefs.getInstance().sp.getString("token", "");
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object data = null;
            ErrorInfo error;
            try {
                // The paths have no leading slash, so the configured address must end with one.
                JsonObject answer = GSON.fromJson(post(baseUrl + call.path, token, GSON.toJson(call.params)), JsonObject.class);
                int code = answer.get("code").getAsInt();
                error = code == 0 ? null : new ErrorInfo(code, answer.get("msg").getAsString());
                // A success without data leaves data null, and onSuccess receives null.
                if (error == null && answer.has("data")) {
                    data = GSON.fromJson(answer.get("data"), call.type);
                }
            } catch (Exception e) {
                // Any exception becomes code -1: no connection, a timeout, an HTTP error status
                // (getInputStream throws for those), an unparseable body or a missing code.
                error = new ErrorInfo(-1, "网络连接失败");
            }
            // error is assigned in two branches, so it is copied into final locals that the
            // main-thread lambda can capture.
            Object result = data;
            ErrorInfo failure = error;
            main.post(() -> {
                // The indicator is hidden before the callback runs, so it is gone whatever the
                // callback does.
                if (loadingHost != null) {
                    loadingHost.hideLoading();
                }
                if (failure == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(failure);
                }
            });
        });
    }

    /** The server's address: the "server_url" setting, else the built-in default. */
    public static String serverUrl() {
        return UserPrefs.getInstance().sp.getString("server_url", Utils.getApp().getString(R.string.server_url));
    }

    private static String post(String url, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading get ten seconds each; going past either ends in the -1 failure.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("token", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the body, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** a + b, exact to the cent; a missing amount counts as 0. */
    public static double sum(Double a, Double b) {
        // Each double goes through its shortest decimal text, so sum(0.1, 0.2) is 0.3, where 0.1 +
        // 0.2 in double gives 0.30000000000000004.
        return BigDecimal.valueOf(a == null ? 0 : a).add(BigDecimal.valueOf(b == null ? 0 : b)).doubleValue();
    }

    /** a - b, exact to the cent; a missing amount counts as 0. */
    public static double sub(Double a, Double b) {
        return BigDecimal.valueOf(a == null ? 0 : a).subtract(BigDecimal.valueOf(b == null ? 0 : b)).doubleValue();
    }
}
