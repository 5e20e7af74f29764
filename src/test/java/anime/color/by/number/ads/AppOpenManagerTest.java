/*
 * Checks that starting the process makes AppOpenManager register itself as an activity lifecycle
 * callback, and that once an activity appears it starts an app-open ad load that leaves no ad
 * available. The test installs the manifest's content providers by hand and finds the manager by
 * reflection on the application's callback list. It then creates an activity and drains the main
 * looper so the posted load result is delivered before the last checks.
 */
package anime.color.by.number.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void processStartAsksForAnAppOpenAdAndShowsNoneWhenNoneComes() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Android installs the manifest's providers (the process lifecycle one among them) at process start; Robolectric leaves it to the test.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        AppOpenManager manager = null;
        // Application keeps its registered lifecycle callbacks in this private list, so reflection
        // lets the test reach the manager instance the app created.
        List<Application.ActivityLifecycleCallbacks> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                manager = (AppOpenManager) callback;
            }
        }
        assertNotNull(manager);
        // A null loadCallback means no load has begun: nothing is requested until an activity
        // exists.
        assertNull(ReflectionHelpers.getField(manager, "loadCallback"));

        Robolectric.buildActivity(Activity.class).setup();
        // AppOpenAd.load posts its failure to the main looper, so without this idle the failure
        // callback would not have run before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ReflectionHelpers.getField(manager, "loadCallback"));
        // The load reports failure, so the manager holds no ad even though a load was started.
        assertFalse(manager.isAdAvailable());
    }
}
