/*
 * Runs MainAc under Robolectric against ServerRule's backend, waits until the server has served
 * station/list, and lets the main looper settle. It then prints every visible non-empty text in
 * the window and saves a PNG of the decor view. The rule's before() starts the server before
 * start() builds the activity.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elnevik.xqc.Base.Activity.MainAc;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ServerRule;

/**
 * The README's start command, not part of the test suite: starts the stand-in server, launches the
 * launcher in Robolectric pointed at it, prints the texts on screen and writes target/start/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, and makes it visible.
        MainAc activity = Robolectric.buildActivity(MainAc.class).setup().get();
        ServerRule.await(() -> rule.server.served.contains("station/list"));
        // A served request does not mean its answer has been handled; the pause and the idle let
        // the answer's callbacks run before the screen is read.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start/main.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
