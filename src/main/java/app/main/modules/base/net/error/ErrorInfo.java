/*
 * NetUtil fills it with the server's nonzero code and msg, or with -1 and a fixed text when no
 * usable answer came.
 */
package app.main.modules.base.net.error;

/** A failed request: the server's error code and message, or -1 when no answer came. */
public class ErrorInfo {

    public int code;
    public String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
