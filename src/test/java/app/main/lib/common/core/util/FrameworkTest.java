/*
 * Exercises the shared network, sign-in and dialog plumbing against the local server that
 * ServerRule runs. The request helper starts a bare Activity, sends one call through NetUtil and
 * waits until either callback stores its result in outcome. Each test can then inspect a parsed
 * model or an ErrorInfo.
 */
package app.main.lib.common.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.elnevik.xqc.XqcApplication;
import com.oevcarar.oevcarar.R;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.main.modules.base.net.ApiService;
import app.main.modules.base.net.error.ErrorInfo;
import app.main.modules.base.net.request.DataCallback;
import app.ui.dialog.ConfirmDialog;
import core.charging.client.common.net.request.ChargeStateRequest;
import core.charging.client.common.prefs.UserPrefs;
import model.myfm.UserAccountInfo;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Starts null in each test; the helper's wait and the dialog test both rely on that.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    private void request(ApiService.Call call) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetUtil.request(activity, true, true, call, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                outcome.set(data);
            }

            @Override
            public void onFailure(ErrorInfo error) {
                outcome.set(error);
            }
        });
        // Returns once either callback has stored something, so no test reads outcome before it is
        // set.
        ServerRule.await(() -> outcome.get() != null);
    }

    @Test
    public void answerIsParsedIntoTheCallsType() {
        rule.signIn();
        request(ApiService.getInstance().getUserInfo());
        // Signed in, the call succeeds and its answer is parsed into UserAccountInfo, carrying the
        // phone number the server holds.
        assertEquals("13800000000", ((UserAccountInfo) outcome.get()).phoneNo);
    }

    @Test
    public void errorAnswerReachesOnFailureWithItsMessage() {
        // Without rule.signIn the same call is refused, and the server's message arrives unchanged
        // in ErrorInfo.msg.
        request(ApiService.getInstance().getUserInfo());
        assertEquals("请先登录", ((ErrorInfo) outcome.get()).msg);
    }

    @Test
    public void unreachableServerReachesOnFailure() {
        rule.server.stop();
        request(ApiService.getInstance().getAccountInfo(new ChargeStateRequest()));
        // With the server stopped there is no answer at all, and NetUtil reports the failure with
        // code -1.
        assertEquals(-1, ((ErrorInfo) outcome.get()).code);
    }

    @Test
    public void checkLoginRefusesUntilTheSignInHasRun() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first check refuses and sets off the sign-in awaited next. Once it has run the check
        // passes, and the user's cons_type_code has been saved in user_prefs.
        assertFalse(XqcApplication.checkLogin(activity, true));
        ServerRule.await(XqcApplication::isLogin);
        assertTrue(XqcApplication.checkLogin(activity, true));
        assertEquals("01", UserPrefs.getInstance().sp.getString("cons_type_code", null));
    }

    @Test
    public void confirmRunsTheCallbackAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.onConfirm = () -> outcome.set("confirmed");
        dialog.show();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // Draining the main looper lets the click's queued work finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirmed", outcome.get());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
