/*
 * Shows an AdMob app-open ad when the app process comes to the foreground, unless a boolean
 * preference is set. The constructor registers for per-activity callbacks, which track the
 * activity to show the ad on. It also registers for process lifecycle events, which trigger
 * onStart. showAdIfAvailable shows a cached ad, or starts a load when none is usable or one is
 * already on screen. A loaded ad is stored with its load time and stays usable for four hours;
 * after dismissal it is dropped and the next one is requested.
 */
package anime.color.by.number.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import anime.color.by.number.R;
import anime.color.by.number.prefs.SettingsStore;

import strings.codec.runtime.StringDecoder;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Static, so it is shared by all instances; set when an ad appears on screen and cleared on
     * dismissal.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication application;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    /**
     * Milliseconds since the epoch of the last successful load; 0 until the first ad arrives.
     */
    private long loadTime = 0;

    static {
        // Decoded once at class load; the value is not kept.
        StringDecoder.decode("");
    }

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean isLoadTimeValid(long j) {
        // Converts j hours to milliseconds: with j = 4, the ad stays valid while less than
        // 14,400,000 ms have passed since loading.
        return new Date().getTime() - this.loadTime < j * 3600000;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, not only the one stored.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public void loadAd() {
        // No load starts while a valid ad is held; a failed load leaves appOpenAd null, so the
        // next call tries again.
        if (!isAdAvailable()) {
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                }

                @Override
                public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                    AppOpenManager.this.appOpenAd = appOpenAd;
                    AppOpenManager.this.loadTime = new Date().getTime();
                }
            };
            AppOpenAd.load(this.application, StringUtils.getString(R.string.admob_openads_id), createAdRequest(), 1, this.loadCallback);
        }
    }

    public boolean isAdAvailable() {
        // The null check short-circuits, so loadTime is only compared once an ad has been stored.
        return this.appOpenAd != null && isLoadTimeValid(4L);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A new SettingsStore is read on each start; a missing key reads as false, so ads show by
        // default.
        if (!new SettingsStore(this.application).getBoolean(StringDecoder.decode(""))) {
            showAdIfAvailable();
            Log.d(TAG, StringDecoder.decode(""));
        }
    }

    public void showAdIfAvailable() {
        if (isShowingAd || !isAdAvailable()) {
            Log.d(TAG, StringDecoder.decode(""));
            loadAd();
            return;
        }
        Log.d(TAG, StringDecoder.decode(""));
        // Shows on the activity most recently started or resumed.
        this.appOpenAd.show(this.currentActivity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad before loadAd makes isAdAvailable false, so a fresh load begins.
                AppOpenManager.this.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                AppOpenManager.this.loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.isShowingAd = true;
            }
        });
    }
}
