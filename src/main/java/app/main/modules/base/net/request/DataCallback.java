/*
 * NetUtil.request calls exactly one of the two per request, after any loading indicator has been
 * hidden.
 */
package app.main.modules.base.net.request;

import app.main.modules.base.net.error.ErrorInfo;

/** Receives the outcome of a request on the main thread. */
public interface DataCallback {

    void onSuccess(Object data);

    void onFailure(ErrorInfo error);
}
