/*
 * A JUnit rule that gives each test a fresh BackendServer, stores its URL under server_url in
 * UserPrefs, and stops it in after(). The server field and signIn are only usable between before()
 * and after().
 */
package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;

import core.charging.client.common.prefs.UserPrefs;

/** Starts the stand-in backend on a free loopback port and points the app's server setting at it. */
public class ServerRule extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = new BackendServer().start();
        UserPrefs.getInstance().put("server_url", server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Stores the seeded account's token, as the sign-in does. */
    public void signIn() {
        // Throws if the server's state has no account object with a token.
        UserPrefs.getInstance().put("token", server.state.getAsJsonObject("account").get("token").getAsString());
    }

    /** Runs the main looper until the condition holds (answers arrive from another thread). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main looper so far; the sleep gives the other
            // thread time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more, so a condition that turns true just at the deadline still passes.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
