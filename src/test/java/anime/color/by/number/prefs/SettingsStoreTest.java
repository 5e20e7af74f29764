/*
 * Checks that SettingsStore keeps typed values across separate instances built on the same
 * context, and that saveImage writes a bitmap to a file in the app's external files directory and
 * returns that file's path.
 */
package anime.color.by.number.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesTypedValuesUnderTheirKeys() {
        SettingsStore store = new SettingsStore(context);
        store.putInt("tips", 3);
        store.putBoolean("firstRun", true);
        store.putString("lastPicture", "cat");

        // A fresh instance reads the values back, so they live in storage tied to the context and
        // not only in the first object.
        SettingsStore reopened = new SettingsStore(context);
        assertEquals(3, reopened.getInt("tips"));
        assertTrue(reopened.getBoolean("firstRun"));
        assertEquals("cat", reopened.getString("lastPicture"));
    }

    @Test
    public void saveImageWritesThePictureIntoTheAppFiles() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        String path = new SettingsStore(context).saveImage(context, "work.png", bitmap);
        assertEquals(new File(context.getExternalFilesDir(null), "work.png").getPath(), path);
        // A non-empty file shows the bitmap was actually encoded and written, not just that a path
        // was returned.
        assertTrue(new File(path).length() > 0);
    }
}
