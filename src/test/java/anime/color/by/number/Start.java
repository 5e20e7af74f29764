package anime.color.by.number;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app from its launcher activity under Robolectric, lets the
 * splash time and each screen's posted work pass on the main looper, follows the activity each screen starts,
 * and prints the activity shown, or the exception that stopped it with its first frames in the project's code.
 * Not a test (its name does not match surefire's includes); it does none of the app's own work.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("anime.color.by.number", MainActivity.class.getName());
        String shown = null;
        try {
            for (int screens = 0; screens < 5 && intent != null && intent.getComponent() != null; screens++) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("Starting " + screen.getName());
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                shown = activity.isFinishing() ? null : screen.getName();
                intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            System.out.println("Shown: " + shown);
        } catch (Throwable t) {
            while (t.getCause() != null && t.getCause() != t) {
                t = t.getCause();
            }
            System.out.println("Stopped by " + t);
            int printed = 0;
            for (StackTraceElement frame : t.getStackTrace()) {
                String outer = frame.getClassName().replaceAll("\\$.*", "");
                if (printed < 3 && new File("src/main/java/" + outer.replace('.', '/') + ".java").exists()) {
                    System.out.println("    at " + frame);
                    printed++;
                }
            }
        }
    }
}
