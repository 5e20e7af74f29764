/*
 * Shows a full-screen splash for three seconds that then opens TabMainActivity, after starting the
 * mobile ads SDK and updating stored settings. onCreate first writes first-run defaults through
 * recordLaunchDate, then builds and animates the splash view, and last increments a launch counter
 * kept in SettingsStore. Each of the two settings steps opens its own SettingsStore over this
 * activity.
 */
package anime.color.by.number;

import static strings.codec.runtime.StringDecoder.decode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anime.color.by.number.prefs.SettingsStore;
import anime.color.by.number.tabmain.TabMainActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import gr.net.maroulis.library.EasySplashScreen;

import java.text.SimpleDateFormat;

public class MainActivity extends AppCompatActivity {

  // Writes the default settings once, while the stored flag is not yet set
  private void recordLaunchDate() {
    SettingsStore settings = new SettingsStore(this);
    // The flag read here decides whether the defaults below are written; the branch sets it to
    // true, so later launches skip the block.
    Boolean firstTime = settings.getBoolean(decode(""));
    long millis = System.currentTimeMillis();
    SimpleDateFormat df = new SimpleDateFormat(decode(""));
    // The formatted date is logged on every launch but stored only on the first run.
    String date = df.format(millis);
    Log.d(decode(""), decode("") + date);
    if (!firstTime) {
      settings.putBoolean(decode(""), true);
      settings.putInt(decode(""), 3);
      settings.putInt(decode(""), 3);
      settings.putString(decode(""), date);
      settings.putBoolean(decode(""), false);
    }
  }

  /**
   * Moves the view from 480 pixels below its laid-out place up to that place over 1200 ms;
   * TranslateAnimation deltas are in pixels.
   */
  private void animateSlideIn(TextView textSlide) {
    Animation slideIn =
        new TranslateAnimation(0, 0,
            480, 0);
    slideIn.setDuration(1200);

    textSlide.startAnimation(slideIn); /* setting tv's animation */

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // The completion listener is empty, so startup does not wait for ad initialization.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {

      }
    });
    // Runs before the counter update at the end of onCreate, so first-run defaults are in place
    // before the counter is read.
    recordLaunchDate();
    EasySplashScreen config = new EasySplashScreen(this);
    config.withFullScreen();
    config.withTargetActivity(TabMainActivity.class);
    // EasySplashScreen waits 3000 ms before starting the target activity.
    config.withSplashTimeOut(3000);
    config.withBackgroundResource(R.drawable.splashimage);
    config.withHeaderText("");
    config.withFooterText("");
    config.withBeforeLogoText("");
    config.withAfterLogoText("");

    TextView textView = config.getAfterLogoTextView();
    animateSlideIn(textView);
    View splashView = config.create();
    // Replaces the activity_main layout set earlier in this method with the splash view.
    setContentView(splashView);

    SettingsStore settings = new SettingsStore(this);
    // Read, add one, write back: a stored 4 becomes 5, which is also logged.
    int timesLaunched = settings.getInt(decode(""));
    timesLaunched = timesLaunched + 1;
    settings.putInt(decode(""), timesLaunched);
    Log.d(decode(""), decode("") + timesLaunched);
  }
}
