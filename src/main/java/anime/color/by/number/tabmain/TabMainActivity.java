/*
 * Builds the app's main screen: a three-tab indicator over a non-swipeable pager of fragments, and
 * an auto-playing image banner whose height follows the screen width. Unless a stored flag says to
 * skip them, it also starts the Mobile Ads SDK and shows an app-open ad as soon as that ad loads.
 * onCreate also overwrites two saved preference values, requests permissions when one is missing,
 * and shows a prompt dialog once a stored count reaches 2. The banner component built in onCreate
 * is started in onStart and stopped in onStop, and the options menu opens a URI in another
 * activity.
 */
package anime.color.by.number.tabmain;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import anime.color.by.number.R;
import anime.color.by.number.fragment.GalleryFragment;
import anime.color.by.number.fragment.PictureListFragment;
import anime.color.by.number.prefs.SettingsStore;

import strings.codec.runtime.StringDecoder;
import ui.prompt.dialog.PromptDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;

public class TabMainActivity extends androidx.appcompat.app.AppCompatActivity {

    private FixedIndicatorView tabIndicator;
    private IndicatorViewPager tabIndicatorHelper;
    /**
     * Created in onCreate; onStart and onStop rely on it, which the activity lifecycle allows
     * because onCreate always runs first.
     */
    private com.shizhefei.view.indicator.BannerComponent bannerAutoPlayer;
    private com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback appOpenAdCallback;

    /**
     * Banner images; their count sets the banner adapter's page count.
     */
    private int[] pageImages = new int[]{R.drawable.iphone_page1,R.drawable.iphone_page2};
    /**
     * Filled in the static initialiser and requested together, with request code 1, from onCreate.
     */
    private static String[] permissions;
    private IndicatorViewPager.IndicatorViewPagerAdapter bannerAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter(){

        @Override public int getCount() { return pageImages.length; }

        // Reuses the recycled view when the pager passes one, so a full-size ImageView is created
        // only when none is available; each image is centre-cropped to fill the banner.
        @Override public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new ImageView(getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageView imageView = (ImageView) convertView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(pageImages[position]);
            return convertView;
        }

        // Banner tabs are blank views; the current page is shown by the colour bar set as the
        // indicator's scroll bar.
        @Override public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new View(container.getContext());
            }
            return convertView;
        }
    };

    static {
        StringDecoder.decode("");
        permissions = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
    }

    /**
     * Starts the SDK with an empty completion listener and then loads the app-open ad at once,
     * without waiting for initialisation to complete.
     */
    private void initMobileAds(){

        //Init googleAdMobSdk
        MobileAds.initialize(this, initializationStatus -> {
            //Do nothing.
        });

        loadAppOpenAd();

    }

    /**
     * The ad is shown over this activity the moment it loads; a failed load is ignored and not
     * retried, and the full-screen callbacks only defer to the defaults.
     */
    private void loadAppOpenAd(){
        // |************** Load App OpenAd **************|
        appOpenAdCallback=new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback(){
            @Override public void onAppOpenAdFailedToLoad(LoadAdError loadAdError){
            }

            @Override public void onAppOpenAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad){
                ad.show(TabMainActivity.this, new FullScreenContentCallback(){
                    @Override public void onAdDismissedFullScreenContent(){
                        super.onAdDismissedFullScreenContent();
                    }
                    @Override public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
            }
        };

        // Loads with the ad unit id from resources and a default request; the result arrives in
        // appOpenAdCallback.
        com.google.android.gms.ads.appopen.AppOpenAd.load(
        this,
        getString(R.string.admob_openads_id),
        new AdRequest.Builder().build(),
        1,
         appOpenAdCallback);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabmain);

        //Ads are only set up while the stored flag is not set.
        SettingsStore settingsStore =  new SettingsStore(this);
        // Ads are set up only when this stored boolean is false.
        Boolean skipAds = Boolean.valueOf(settingsStore.getBoolean(StringDecoder.decode("")));
        if(!skipAds){ initMobileAds(); }


        // |********* TabMain TabIndicator Start *******|
        SViewPager tabMainPager = (SViewPager) findViewById(R.id.tabmain_viewPager);
        tabIndicator = (FixedIndicatorView) findViewById(R.id.tabmain_indicator);

        com.shizhefei.view.indicator.transition.OnTransitionTextListener transitionListener = new com.shizhefei.view.indicator.transition.OnTransitionTextListener();
        transitionListener.setColor(0xFFFF0000, Color.GRAY);
        tabIndicator.setOnTransitionListener(transitionListener);

        tabIndicatorHelper = new IndicatorViewPager(tabIndicator, tabMainPager);
        tabIndicatorHelper.setAdapter(new MainTabAdapter(getSupportFragmentManager()));
        // Swiping is disabled, so pages change only through the tab indicator; an offscreen limit
        // of 3 keeps all three tab fragments alive once created.
        tabMainPager.setCanScroll(false);
        tabMainPager.setOffscreenPageLimit(3);

        // |************** Reset saved values *******|
        SharedPreferences sharedPreferences=getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editorString = sharedPreferences.edit();
        editorString.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        editorString.apply();
        SharedPreferences.Editor editorInt = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE).edit();
        editorInt.putInt(StringDecoder.decode(""), 0);
        editorInt.apply();

        // |********* Banner AutoPlayer Start ********|
        int scrollW =1080;
        int scrollH =260;

        ViewPager bannerViewPager = findViewById(R.id.banner_viewPager);
        com.shizhefei.view.indicator.Indicator bannerIndicator = (com.shizhefei.view.indicator.Indicator) findViewById(R.id.banner_indicator);
        com.shizhefei.view.indicator.slidebar.ColorBar bannerScrollBar = new com.shizhefei.view.indicator.slidebar.ColorBar(getApplicationContext(), Color.WHITE, 0, com.shizhefei.view.indicator.slidebar.ScrollBar.Gravity.CENTENT_BACKGROUND);
        bannerIndicator.setScrollBar(bannerScrollBar);

        // banner height follows the screen width
        double widthRatio = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / (double) scrollW;
        ViewGroup.LayoutParams layoutParams = bannerViewPager.getLayoutParams();
        layoutParams.height = (int) (widthRatio * scrollH);
        bannerViewPager.setLayoutParams(layoutParams);

        // A limit of 2 keeps both banner images loaded; autoplay advances every 2500 ms once
        // onStart starts it.
        bannerViewPager.setOffscreenPageLimit(2);
        bannerAutoPlayer = new com.shizhefei.view.indicator.BannerComponent(bannerIndicator, bannerViewPager,false);
        bannerAutoPlayer.setAdapter(bannerAdapter);
        bannerAutoPlayer.setAutoPlayTime(2500);

        // |****************PERMISSIONS ********************|
        try{
            // Checks a single permission and, if it is not granted, requests the whole permissions
            // array; any exception from the check or the request is only printed.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this,StringDecoder.decode("")) !=PackageManager.PERMISSION_GRANTED){
               androidx.core.app.ActivityCompat.requestPermissions(this,permissions,1);
            }
        }catch (Exception e){
              e.printStackTrace();
        }

        // |****************Show prompt********************|
        int savedCount = settingsStore.getInt(StringDecoder.decode(""));
        // Once the stored count reaches 2, the prompt dialog is configured, attached and shown if
        // its own rules allow it. The count is then reset to 0, so this branch is skipped until
        // the value climbs back to 2.
        if(savedCount>=2){
            Log.d(StringDecoder.decode(""),StringDecoder.decode("") + savedCount);
                  PromptDialog.configure(new PromptDialog.Config(0,2));
                  PromptDialog.attach(this);
                  PromptDialog.showIfNeeded(this);
                  settingsStore.putInt(StringDecoder.decode(""),0);
            Log.d(StringDecoder.decode(""),StringDecoder.decode("") + 0);
        }

    }


    @Override public boolean onCreateOptionsMenu(Menu menu) {
          // Returning true makes the inflated menu visible.
          getMenuInflater().inflate(R.menu.menu_customize, menu);
          return true;
    }
    @Override public boolean onOptionsItemSelected(MenuItem item) {
          if (item.getItemId() == R.id.actionCustomize) {
              // For the customize item, fires an intent built from the decoded action and URI;
              // every other item goes to the default handling.
              String url = StringDecoder.decode("");
              Uri uri = Uri.parse(url);
              Intent intent = new Intent(StringDecoder.decode(""), uri);
              startActivity(intent);
              return true;
          }
          return super.onOptionsItemSelected(item);
    }

    @Override protected void onStart() {
        super.onStart();
        // Autoplay follows visibility: it starts here and stops in onStop.
        bannerAutoPlayer.startAutoPlay();
    }

    @Override protected void onStop() {
        super.onStop();
        bannerAutoPlayer.stopAutoPlay();
    }

    // |**********************MainTabAdapter********************|
    private class MainTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{
        /**
         * The titles fix the tab count, and tabIcons is indexed by the same position, so both
         * arrays must keep the same length.
         */
        private String[] tabTitles =  new String[]{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")};
        private int[] tabIcons =  new int[]{R.drawable.maintab_1_selector,R.drawable.maintab_3_selector,R.drawable.maintab_4_selector};
        private LayoutInflater inflater;

        public MainTabAdapter( FragmentManager fm) { super(fm);
            // The inflater built from the application context creates every tab view in
            // getViewForTab.
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override public int getCount() {
            return tabTitles.length;
        }

        /**
         * Position 0 gets a TabMainFragment with its title and position as arguments, and 1 and 2
         * get list and gallery fragments with empty arguments; any other position falls through to
         * a plain empty Fragment.
         */
        @Override public Fragment getFragmentForPage(int position) {

            Log.d(StringDecoder.decode(""),StringDecoder.decode("") +position);
            Fragment fragment = new Fragment();

            switch (position) {
                case 0: fragment = new TabMainFragment();
                        Bundle bundleA = new Bundle();
                        //TabA
                        bundleA.putString(StringDecoder.decode(""), tabTitles[position]);
                        bundleA.putInt(StringDecoder.decode(""), position);
                        fragment.setArguments(bundleA);
                break;

                case 1: Log.d(StringDecoder.decode(""),StringDecoder.decode(""));
                        fragment = new PictureListFragment();
                        //TabB
                        Bundle bundleB = new Bundle();
                        fragment.setArguments(bundleB);
                break;

                case 2: Log.d(StringDecoder.decode(""),StringDecoder.decode(""));
                        fragment = new GalleryFragment();
                        //TabD
                        Bundle bundleD = new Bundle();
                        fragment.setArguments(bundleD);
                break;
            }

            return fragment;
        }

        /**
         * The tab_main layout's root must be a TextView, since it is cast directly; the selector
         * icon is drawn above the title at its intrinsic size.
         */
        @Override public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_main, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabTitles[position]);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
            return textView;
        }

    }

}
