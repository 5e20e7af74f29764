/*
 * Shows one category of pictures as a two-column staggered grid, built from a JSON feed fetched
 * with Volley and checked against drawings stored in a Room database, and gates some entries
 * behind rewarded ads or subscriptions. Lazy init reads the category from the arguments, starts
 * the first feed load, and sets up ads and a BillingProcessor whose initialization re-checks
 * subscriptions and reloads the grid. Each time the page becomes visible, a background thread
 * re-reads saved drawings and posts another reload. Every reload rebuilds the adapter, restores
 * the scroll state saved on pause for the category, and installs a tap router that opens a link, a
 * menu, an unlock dialog, the purchase dialog or the detail screen. Dialog sizes are scaled from a
 * 1920-pixel-tall design by the screen height, and reward counters live in SettingsStore.
 */
package anime.color.by.number.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import anime.color.by.number.Activity.DrawDetailActivity;
import anime.color.by.number.R;
import anime.color.by.number.Room.AppDatabase;
import anime.color.by.number.Room.Item;
import anime.color.by.number.Room.ItemDao;
import anime.color.by.number.adapter.ImageAdapter;
import anime.color.by.number.model.ColorItem;
import anime.color.by.number.prefs.SettingsStore;
import anime.color.by.number.widget.SpacingItemDecoration;
import anime.color.by.number.listener.OnItemClickListener;

import app.popup.InlinePopup;
import lib.popup.core.view.ListPopup;
import lib.popup.core.base.BasePopup;
import lib.popup.core.settings.PopupSettings;
import ui.dialog.core.listener.OnItemSelectListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import strings.codec.runtime.StringDecoder;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;
import ui.toast.styled.StyledToast;
import share.system.util.UriCompat;
import share.system.util.Share;

import ui.fragment.LazyFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawListFragment extends LazyFragment {
    /**
     * Argument keys read in onLazyInit and onVisible. ARG_KEY_INDEX selects which entry of the
     * ARG_KEY_LIST string list becomes the category; ARG_KEY_LABEL is also read there.
     */
    public static final String ARG_KEY_LABEL = StringDecoder.decode("");
    public static final String ARG_KEY_INDEX = StringDecoder.decode("");
    public static final String ARG_KEY_LIST = StringDecoder.decode("");

    /**
     * Both values are passed straight to the BillingProcessor constructor in onLazyInit.
     */
    private static final String LICENSE_KEY = null;
    private static final String MERCHANT_ID = null;

    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private ImageAdapter adapter;
    /**
     * Holds the feed entries that passed the category filter in the last response that parsed to a
     * JSON object. Any other response leaves it unchanged. It is handed to a new ImageAdapter on
     * each reload.
     */
    private List<ColorItem> items;
    /**
     * A new intent for the detail activity is built on each tap. The menu callbacks add one more
     * extra to this shared field before starting it. The rewarded-ad close handler rebuilds it
     * from selectedPosition.
     */
    private Intent detailIntent;

    private SettingsStore prefs;
    private BillingProcessor billingProcessor;
    /**
     * Set only by verifyPurchases from the billing check. Every reload passes it to ImageAdapter,
     * and the tap handler reads it to decide whether ads and locked-content dialogs apply.
     */
    private boolean premiumUnlocked;
    /**
     * Three subscription ids in fixed order: index 0 is chosen by the ADS_week card, 1 by
     * ADS_Month and 2 by ADS_year. verifyPurchases checks all three, so the list must hold at
     * least three entries before any of these run.
     */
    public ArrayList<String> skuList;
    /**
     * The id passed to billingProcessor.subscribe. It starts as a separately decoded string and
     * changes only when a plan card in the purchase dialog is tapped.
     */
    private String selectedSku;

    /**
     * The tag the feed is filtered by. It is also the key for saved scroll state, so when
     * onVisible switches it, the next reload restores that category's position instead.
     */
    String category;
    /**
     * Read from SettingsStore in onLazyInit. loadDrawings subtracts it from the feed size to
     * decide how many indices to give the adapter.
     */
    private int savedOffset;
    /**
     * Fallback index count, used by loadDrawings when the feed has no more entries than
     * savedOffset.
     */
    private int storedCount;
    /**
     * Names read from a SettingsStore string list. A saved drawing whose name is in this list gets
     * the first of the two alternative menu label pairs.
     */
    private ArrayList<String> unlockedNames;
    /**
     * Limits showFirstRewardDialog to at most once per fragment instance: it is set true in
     * onLazyInit and cleared right before the popup is built.
     */
    private boolean showRewardDialog;
    /**
     * Boxed flags, set when a rewarded ad reports an earned reward and reset after the ad closes.
     * onLazyInit sets both to false, and that must happen before any ad callback unboxes them.
     */
    private Boolean pendingNavigation;
    private Boolean pendingReward;
    /**
     * The tapped grid view and its adapter position are kept so the rewarded-ad close handler can
     * rebuild the detail intent after the unlock dialog is gone.
     */
    private View selectedView;
    private int selectedPosition;

    private RewardedAd rewardedAd;
    /**
     * Tracks the last rewarded-ad load: false while a load is pending or after a failure, true
     * once an ad has loaded.
     */
    boolean rewardReady;
    /**
     * Becomes true in onBillingInitialized. The purchase dialog's close button re-runs
     * verifyPurchases only after that.
     */
    private boolean billingReady;

    private InterstitialAd interstitialAd;
    /**
     * Static, so one Volley queue is created lazily on the first load and then shared by every
     * instance of this fragment.
     */
    private static RequestQueue requestQueue;

    /**
     * Saved layout-manager states keyed by category. onLazyPause fills it and each reload reads
     * it; it lives in memory only and is lost with the fragment instance.
     */
    private Map<String, Bundle> scrollStates;

    /**
     * Endpoint for the GET request in loadDrawings. The response is expected to be a JSON object
     * that holds an array of entries.
     */
    private final String feedUrl = StringDecoder.decode("");

    private ItemDao drawingDao;
    private List<Item> drawings;
    /**
     * Titles of the rows in the Room table, rebuilt on a background thread in onVisible. A feed
     * item whose name appears here takes the saved-drawing menu path in the tap router.
     */
    private List<String> drawingNames;
    /**
     * Captured in onLazyInit and used by callbacks that run later, including toasts posted from
     * the download thread.
     */
    private Context fragmentContext;

    /**
     * Only resets billingReady; the real setup waits for onLazyInit.
     */
    public DrawListFragment() {
        StringDecoder.decode("");
        billingReady = false;
    }

    /**
     * Counts whole calendar days from earlierDate to laterDate. Both dates are moved to midnight
     * in the default time zone, and the millisecond gap is divided by 86,400,000 (1000 * 3600 *
     * 24). One day at 23:59 and the next day at 00:01 give 1, not 0. Swapping the arguments gives
     * a negative result.
     */
    public static int daysBetween(Date earlierDate, Date laterDate) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(earlierDate);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(laterDate);
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);
        return (int) ((c2.getTime().getTime() - c1.getTime().getTime()) / (1000 * 3600 * 24));
    }

    /**
     * Finds the grid, adds spacing, then starts the first feed load. The layout manager and
     * adapter are attached later, inside the response callback of loadDrawings, so the grid stays
     * empty until the feed arrives.
     */
    private void initRecyclerView() {
        recyclerView = findView(R.id.myrecyclerview);
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the view's
        // own size, so it can skip a full layout request on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, 20, true));
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        loadDrawings();
    }

    /**
     * Builds a popup from layout_custom_jiangli, scales its views to the screen and wires three
     * buttons. The close icon and jiangli_One each add 1 to an int in SettingsStore. jiangli_x3
     * goes through showRewardedAdForBonus, whose reward adds 3 instead. It is called from the
     * rewarded-ad load callback.
     */
    private void showFirstRewardDialog() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (showRewardDialog) {
            showRewardDialog = false;
            final InlinePopup popup = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_custom_jiangli, new InlinePopup.OnInflatedListener() {
                @Override
                public void onInflated(final InlinePopup window, View v) {
                    // Scale factor from the 1920-pixel design height; each size below is a design
                    // pixel count times rate. On a 2400-pixel-tall screen, rate is 1.25, so the
                    // dialog is 1812 pixels tall (1450 * 1.25 = 1812.5, truncated) and
                    // photo_jiesuo is 950 square with a 156 top margin.
                    double rate = ScreenUtils.getScreenHeight() / 1920.0;

                    int dialogHeight = (int) (rate * 1450);
                    // The width follows from the height by a fixed ratio of about 0.655, so the
                    // dialog keeps the same proportions on every screen.
                    int dialogWidth = (int) (dialogHeight * 0.6551724137931034);

                    View tanAll = v.findViewById(R.id.Tan_All);
                    ViewGroup.LayoutParams tanAllParams = tanAll.getLayoutParams();
                    tanAllParams.width = dialogWidth;
                    tanAllParams.height = dialogHeight;
                    tanAll.setLayoutParams(tanAllParams);

                    ImageView photoJiesuo = (ImageView) v.findViewById(R.id.photo_jiesuo);
                    ViewGroup.LayoutParams photoJiesuoParams = photoJiesuo.getLayoutParams();
                    // Both variables refer to the same LayoutParams object. The chained
                    // assignments therefore write width and height once, and the margin set below
                    // lands on the object passed to setLayoutParams.
                    ViewGroup.MarginLayoutParams photoJiesuoMargins = (ViewGroup.MarginLayoutParams) photoJiesuo.getLayoutParams();

                    photoJiesuoParams.width = photoJiesuoMargins.width = (int) (rate * 760);
                    photoJiesuoParams.height = photoJiesuoMargins.height = (int) (rate * 760);

                    photoJiesuoMargins.topMargin = (int) (125 * rate);
                    photoJiesuo.setLayoutParams(photoJiesuoParams);

                    ImageView jiangliDi = (ImageView) v.findViewById(R.id.jiangli_di);
                    ViewGroup.LayoutParams jiangliDiParams = jiangliDi.getLayoutParams();
                    ViewGroup.MarginLayoutParams jiangliDiMargins = (ViewGroup.MarginLayoutParams) jiangliDi.getLayoutParams();
                    jiangliDiParams.width = jiangliDiMargins.width = (int) (700 * rate);
                    jiangliDiParams.height = jiangliDiMargins.height = (int) (150 * rate);
                    jiangliDiMargins.bottomMargin = (int) (255 * rate);
                    jiangliDi.setLayoutParams(jiangliDiParams);

                    ImageView jiangliX3 = (ImageView) v.findViewById(R.id.jiangli_x3);
                    ViewGroup.LayoutParams jiangliX3Params = jiangliX3.getLayoutParams();
                    ViewGroup.MarginLayoutParams jiangliX3Margins = (ViewGroup.MarginLayoutParams) jiangliX3.getLayoutParams();
                    jiangliX3Params.width = (int) (700 * rate);
                    jiangliX3Params.height = (int) (150 * rate);
                    jiangliX3Margins.bottomMargin = (int) (255 * rate);
                    jiangliX3.setLayoutParams(jiangliX3Params);

                    TextView adsJiesuoTextDeal = (TextView) v.findViewById(R.id.ADS_jiesuo_textDeal);
                    ViewGroup.LayoutParams adsJiesuoTextDealParams = adsJiesuoTextDeal.getLayoutParams();
                    ViewGroup.MarginLayoutParams adsJiesuoTextDealMargins = (ViewGroup.MarginLayoutParams) adsJiesuoTextDeal.getLayoutParams();
                    adsJiesuoTextDealParams.width = adsJiesuoTextDealMargins.width = (int) (700 * rate);
                    adsJiesuoTextDealParams.height = adsJiesuoTextDealMargins.height = (int) (200 * rate);
                    // Text sizes use COMPLEX_UNIT_PX, so they scale with rate like the views
                    // rather than with the system font scale. At rate 1.0 this label is 40 pixels.
                    adsJiesuoTextDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (40 * rate));
                    adsJiesuoTextDealMargins.bottomMargin = (int) (380 * rate);

                    TextView jiangliOne = (TextView) v.findViewById(R.id.jiangli_One);
                    ViewGroup.LayoutParams jiangliOneParams = jiangliOne.getLayoutParams();
                    ViewGroup.MarginLayoutParams jiangliOneMargins = (ViewGroup.MarginLayoutParams) jiangliOne.getLayoutParams();
                    jiangliOneParams.width = jiangliOneMargins.width = (int) (700 * rate);
                    jiangliOneParams.height = jiangliOneMargins.height = (int) (150 * rate);
                    jiangliOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (75  * rate));
                    jiangliOneMargins.bottomMargin = (int) (60 * rate);

                    roundCorners(v, 50);

                    ((ImageView) v.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            window.dismiss();

                            // The close icon and jiangli_One run the same read, add one, write
                            // sequence on a SettingsStore int. Leaving the dialog by either button
                            // grants one unit.
                            int rewardRewind = prefs.getInt(StringDecoder.decode(""));
                            rewardRewind = rewardRewind + 1;
                            prefs.putInt(StringDecoder.decode(""), rewardRewind);
                        }
                    });

                    final TextView jiangliOneButton = (TextView) v.findViewById(R.id.jiangli_One);

                    jiangliOneButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Disabling the button first keeps a quick second tap from adding
                            // another unit before the dismissal completes.
                            jiangliOneButton.setClickable(false);
                            window.dismiss();

                            int rewardRewind = prefs.getInt(StringDecoder.decode(""));
                            rewardRewind = rewardRewind + 1;
                            prefs.putInt(StringDecoder.decode(""), rewardRewind);
                        }
                    });

                    ((ImageView) v.findViewById(R.id.jiangli_x3)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {

                            // The popup is handed over so the ad callback can dismiss it when the
                            // ad opens. If no ad is loaded, nothing happens and the dialog stays
                            // open.
                            showRewardedAdForBonus(window);
                        }
                    });
                }
            });
            popup.setAnimationStyle(BasePopup.AnimationStyle.DEFAULT);
            popup.setCancelable(false);
            popup.show();
        }
    }

    /**
     * Creates and loads a fresh RewardedAd only when there is none or the current one is not
     * loaded, so calling this while a loaded ad is waiting leaves that ad in place. rewardReady
     * stays false while the load is in progress.
     */
    private void loadRewardedAd() {

        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            rewardedAd = new RewardedAd(getActivity(), getString(R.string.admob_rewarded_id));
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rewardedAd.isLoaded());
            rewardReady = false;
            rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    rewardReady = true;
                    // Once the ad loads, the current time is formatted with a decoded pattern and
                    // compared with a string read from SettingsStore. When they differ and no
                    // subscription is active, the formatted value is written to SettingsStore and
                    // the reward dialog is offered. showRewardDialog then limits the dialog to one
                    // appearance per fragment instance.
                    long date = System.currentTimeMillis();
                    SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
                    String dateDetail = sdf.format(date);
                    String lastDate = prefs.getString(StringDecoder.decode(""));
                    Log.d(StringDecoder.decode(""), dateDetail);
                    Log.d(StringDecoder.decode(""), lastDate);
                    if (!dateDetail.equals(lastDate)) {
                        if (!premiumUnlocked) {
                            prefs.putString(StringDecoder.decode(""), dateDetail);
                            showFirstRewardDialog();
                        }
                    }
                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    rewardReady = false;
                }
            });
        }
    }


    /**
     * Opens the subscription popup from layout_neigou_dialog with three plan cards. The ADS_week
     * card starts enlarged. Tapping a card highlights it and stores the matching skuList entry in
     * selectedSku, and Start_Free_Button subscribes with that id. The close button re-checks
     * purchases before dismissing, so a completed subscription unlocks the grid.
     */
    private void showPurchaseDialog() {
        final InlinePopup popup = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_neigou_dialog, new InlinePopup.OnInflatedListener() {
            @Override
            public void onInflated(final InlinePopup window, View v) {
                roundCorners(v, 50);

                final ImageView photoWeek = (ImageView) v.findViewById(R.id.photo_week);

                final ImageView adsWeek = (ImageView) v.findViewById(R.id.ADS_week);
                final ImageView adsMonth = (ImageView) v.findViewById(R.id.ADS_Month);
                final ImageView adsYear = (ImageView) v.findViewById(R.id.ADS_year);

                final TextView adsWeekText = (TextView) v.findViewById(R.id.ADS_week_text);
                final TextView adsMonthText = (TextView) v.findViewById(R.id.ADS_Month_text);
                final TextView adsYearText = (TextView) v.findViewById(R.id.ADS_year_text);

                // Opening state: the ADS_week card and its label animate a pair of float
                // properties from 1.0 to 1.3 over 200 ms, like the week listener does on tap.
                // selectedSku is not changed here.
                ObjectAnimator scaleWeekCardX = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.0f, 1.3f);
                ObjectAnimator scaleWeekCardY = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.0f, 1.3f);
                AnimatorSet animatorSetWeekCard = new AnimatorSet();
                animatorSetWeekCard.play(scaleWeekCardX).with(scaleWeekCardY);
                animatorSetWeekCard.setDuration(200);
                animatorSetWeekCard.start();

                ObjectAnimator scaleWeekTextX = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.0f, 1.3f);
                ObjectAnimator scaleWeekTextY = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.0f, 1.3f);
                AnimatorSet animatorSetWeekText = new AnimatorSet();
                animatorSetWeekText.play(scaleWeekTextX).with(scaleWeekTextY);
                animatorSetWeekText.setDuration(200);
                animatorSetWeekText.start();

                // Uses the same 1920-based scaling as the other dialogs. At rate 1.0 the dialog is
                // 1800 pixels tall and about 1012 wide, since the width is the height times
                // roughly 0.562.
                double rate = ScreenUtils.getScreenHeight() / 1920.0;

                int dialogHeight = (int) (rate * 1800);
                int dialogWidth = (int) (dialogHeight * 0.5622222222222222);

                View neigouAll = v.findViewById(R.id.Neigou_All);
                ViewGroup.LayoutParams neigouAllParams = neigouAll.getLayoutParams();
                neigouAllParams.width = dialogWidth;
                neigouAllParams.height = dialogHeight;
                neigouAll.setLayoutParams(neigouAllParams);

                ViewGroup.LayoutParams photoWeekParams = photoWeek.getLayoutParams();

                photoWeekParams.width = (int) (rate * 1080);
                photoWeekParams.height = (int) (rate * 700);

                photoWeek.setLayoutParams(photoWeekParams);

                ViewGroup.LayoutParams adsWeekParams = adsWeek.getLayoutParams();
                ViewGroup.LayoutParams adsMonthParams = adsMonth.getLayoutParams();
                ViewGroup.LayoutParams adsYearParams = adsYear.getLayoutParams();
                ViewGroup.MarginLayoutParams adsWeekMargins = (ViewGroup.MarginLayoutParams) adsWeek.getLayoutParams();
                ViewGroup.MarginLayoutParams adsMonthMargins = (ViewGroup.MarginLayoutParams) adsMonth.getLayoutParams();
                ViewGroup.MarginLayoutParams adsYearMargins = (ViewGroup.MarginLayoutParams) adsYear.getLayoutParams();

                ViewGroup.MarginLayoutParams adsWeekTextMargins = (ViewGroup.MarginLayoutParams) adsWeekText.getLayoutParams();
                ViewGroup.MarginLayoutParams adsMonthTextMargins = (ViewGroup.MarginLayoutParams) adsMonthText.getLayoutParams();
                ViewGroup.MarginLayoutParams adsYearTextMargins = (ViewGroup.MarginLayoutParams) adsYearText.getLayoutParams();

                // All three labels share one top margin of 870 design pixels, 20 more than the 850
                // used for the cards. The labels are 260 square against the cards' 280.
                adsWeekTextMargins.topMargin = adsMonthTextMargins.topMargin = adsYearTextMargins.topMargin = (int) (rate * 870);

                adsMonthTextMargins.rightMargin = (int) (rate * 53);
                adsYearTextMargins.rightMargin = (int) (rate * 45);

                adsWeekMargins.topMargin = adsMonthMargins.topMargin = adsYearMargins.topMargin = (int) (rate * 850);
                adsMonthMargins.rightMargin = (int) (rate * 40);
                adsYearMargins.leftMargin = (int) (rate * 40);

                adsWeekParams.width = adsWeekParams.height = adsMonthParams.width = adsMonthParams.height = adsYearParams.width = adsYearParams.height = (int) (rate * 280);

                adsWeek.setLayoutParams(adsWeekParams);
                adsMonth.setLayoutParams(adsMonthParams);
                adsYear.setLayoutParams(adsYearParams);

                ViewGroup.LayoutParams adsWeekTextParams = adsWeekText.getLayoutParams();
                ViewGroup.LayoutParams adsMonthTextParams = adsMonthText.getLayoutParams();
                ViewGroup.LayoutParams adsYearTextParams = adsYearText.getLayoutParams();

                adsWeekTextParams.width = adsWeekTextParams.height = adsMonthTextParams.width = adsMonthTextParams.height = adsYearTextParams.width = adsYearTextParams.height = (int) (rate * 260);

                adsWeekText.setLayoutParams(adsWeekTextParams);
                adsMonthText.setLayoutParams(adsMonthTextParams);
                adsYearText.setLayoutParams(adsYearTextParams);

                // The size is truncated to whole pixels before it is stored as a float: at rate
                // 1.25 it becomes 43, not 43.75.
                float adsTextSize = (int) (rate * 35);

                adsWeekText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adsTextSize);
                adsMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adsTextSize);
                adsYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adsTextSize);

                ImageView startFreeButton = (ImageView) v.findViewById(R.id.Start_Free_Button);
                TextView mianqi = (TextView) v.findViewById(R.id.Mianqi);
                final TextView mianqiDeal = (TextView) v.findViewById(R.id.Mianqi_Deal);

                ViewGroup.LayoutParams startFreeButtonParams = startFreeButton.getLayoutParams();
                ViewGroup.LayoutParams mianqiParams = mianqi.getLayoutParams();
                ViewGroup.LayoutParams mianqiDealParams = mianqiDeal.getLayoutParams();

                ViewGroup.MarginLayoutParams startFreeButtonMargins = (ViewGroup.MarginLayoutParams) startFreeButton.getLayoutParams();
                ViewGroup.MarginLayoutParams mianqiMargins = (ViewGroup.MarginLayoutParams) mianqi.getLayoutParams();
                ViewGroup.MarginLayoutParams mianqiDealMargins = (ViewGroup.MarginLayoutParams) mianqiDeal.getLayoutParams();

                startFreeButtonParams.width = mianqiParams.width = mianqiDealParams.width = (int) (rate * 700);
                startFreeButtonParams.height = mianqiParams.height = mianqiDealParams.height = (int) (rate * 150);

                startFreeButtonMargins.bottomMargin = mianqiMargins.bottomMargin = (int) (rate * 320);
                // Mianqi_Deal sits 165 design pixels above the 320 margin shared by the button and
                // Mianqi. Only the week listener makes it visible.
                mianqiDealMargins.bottomMargin = (int) (rate * 485);

                mianqi.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 90));
                mianqiDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 60));

                ImageView closeIcon = (ImageView) v.findViewById(R.id.Colse_icon);//关闭
                ViewGroup.LayoutParams closeIconParams = closeIcon.getLayoutParams();
                ViewGroup.MarginLayoutParams closeIconMargins = (ViewGroup.MarginLayoutParams) closeIcon.getLayoutParams();

                closeIconParams.width = closeIconParams.height = (int) (rate * 66);
                closeIconMargins.topMargin = closeIconMargins.leftMargin = (int) (rate * 20);

                TextView zhengceDeal = (TextView) v.findViewById(R.id.zhengce_Deal);
                final TextView yinsiDeal = (TextView) v.findViewById(R.id.yinsi_Deal);
                ViewGroup.LayoutParams zhengceDealParams = zhengceDeal.getLayoutParams();
                final ViewGroup.LayoutParams yinsiDealParams = yinsiDeal.getLayoutParams();

                ViewGroup.MarginLayoutParams zhengceDealMargins = (ViewGroup.MarginLayoutParams) zhengceDeal.getLayoutParams();
                ViewGroup.MarginLayoutParams yinsiDealMargins = (ViewGroup.MarginLayoutParams) yinsiDeal.getLayoutParams();

                zhengceDealParams.width = (int) (rate * 800);
                zhengceDealParams.height = (int) (rate * 200);
                zhengceDealMargins.bottomMargin = (int) (rate * 100);
                zhengceDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 25));

                yinsiDealParams.width = (int) (rate * 250);
                yinsiDealParams.height = (int) (rate * 50);
                yinsiDealMargins.bottomMargin = (int) (rate * 30);

                yinsiDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 30));
                yinsiDeal.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Opens a decoded URI with a decoded intent action. startActivity throws
                        // ActivityNotFoundException when no installed activity handles that
                        // action.
                        Uri uri = Uri.parse(StringDecoder.decode(""));
                        startActivity(new Intent(StringDecoder.decode(""), uri));
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                });

                ((ImageView) v.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        // verifyPurchases is called only after billing has initialized, and it may
                        // flip premiumUnlocked. When premium is on, the reload rebuilds the
                        // adapter with the new flag. Otherwise the grid is left as it was.
                        if (billingReady) {
                            verifyPurchases(skuList);
                        }
                        if (premiumUnlocked) {
                            loadDrawings();
                        }
                        window.dismiss();
                    }
                });

                // Selecting a card gives it the card1 drawable and a white label; the other two
                // get card2 and black labels. The selected pair animates from 1.0 to 1.3 and the
                // others from 1.3 to 1.0, all over 200 ms. The three listeners differ only in
                // which card is selected, whether Mianqi_Deal is visible and which skuList index
                // they store.
                final View.OnClickListener adsWeekListener = new View.OnClickListener() {
                    public void onClick(View view) {
                        mianqiDeal.setVisibility(View.VISIBLE);

                        adsWeek.setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.card1));
                        adsMonth.setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.card2));
                        adsYear.setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.card2));

                        ObjectAnimator scaleWeekCardX = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleWeekCardY = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetWeekCard = new AnimatorSet();
                        animatorSetWeekCard.play(scaleWeekCardX).with(scaleWeekCardY);
                        animatorSetWeekCard.setDuration(200);
                        animatorSetWeekCard.start();

                        ObjectAnimator scaleWeekTextX = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleWeekTextY = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetWeekText = new AnimatorSet();
                        animatorSetWeekText.play(scaleWeekTextX).with(scaleWeekTextY);
                        animatorSetWeekText.setDuration(200);
                        animatorSetWeekText.start();

                        ObjectAnimator scaleMonthCardX = ObjectAnimator.ofFloat(adsMonth, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleMonthCardY = ObjectAnimator.ofFloat(adsMonth, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetMonthCard = new AnimatorSet();
                        animatorSetMonthCard.play(scaleMonthCardX).with(scaleMonthCardY);
                        animatorSetMonthCard.setDuration(200);
                        animatorSetMonthCard.start();

                        ObjectAnimator scaleMonthTextX = ObjectAnimator.ofFloat(adsMonthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleMonthTextY = ObjectAnimator.ofFloat(adsMonthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetMonthText = new AnimatorSet();
                        animatorSetMonthText.play(scaleMonthTextX).with(scaleMonthTextY);
                        animatorSetMonthText.setDuration(200);
                        animatorSetMonthText.start();

                        ObjectAnimator scaleYearCardX = ObjectAnimator.ofFloat(adsYear, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYearCardY = ObjectAnimator.ofFloat(adsYear, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetYearCard = new AnimatorSet();
                        animatorSetYearCard.play(scaleYearCardX).with(scaleYearCardY);
                        animatorSetYearCard.setDuration(200);
                        animatorSetYearCard.start();

                        ObjectAnimator scaleYearTextX = ObjectAnimator.ofFloat(adsYearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYearTextY = ObjectAnimator.ofFloat(adsYearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetYearText = new AnimatorSet();
                        animatorSetYearText.play(scaleYearTextX).with(scaleYearTextY);
                        animatorSetYearText.setDuration(200);
                        animatorSetYearText.start();

                        adsWeekText.setTextColor(fragmentContext.getResources().getColor(R.color.white));
                        adsYearText.setTextColor(fragmentContext.getResources().getColor(R.color.black));
                        adsMonthText.setTextColor(fragmentContext.getResources().getColor(R.color.black));
                        // Index 0 ties this card to the first subscription id; verifyPurchases
                        // uses the same three positions.
                        selectedSku = skuList.get(0);
                    }
                };

                adsWeek.setOnClickListener(adsWeekListener);

                final View.OnClickListener adsMonthListener = new View.OnClickListener() {
                    public void onClick(View view) {
                        // Mianqi_Deal is hidden for this plan and for the ADS_year plan.
                        mianqiDeal.setVisibility(View.GONE);

                        adsMonth.setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.card1));
                        adsWeek.setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.card2));
                        adsYear.setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.card2));

                        ObjectAnimator scaleMonthCardX = ObjectAnimator.ofFloat(adsMonth, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleMonthCardY = ObjectAnimator.ofFloat(adsMonth, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetMonthCard = new AnimatorSet();
                        animatorSetMonthCard.play(scaleMonthCardX).with(scaleMonthCardY);
                        animatorSetMonthCard.setDuration(200);
                        animatorSetMonthCard.start();

                        ObjectAnimator scaleMonthTextX = ObjectAnimator.ofFloat(adsMonthText, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleMonthTextY = ObjectAnimator.ofFloat(adsMonthText, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetMonthText = new AnimatorSet();
                        animatorSetMonthText.play(scaleMonthTextX).with(scaleMonthTextY);
                        animatorSetMonthText.setDuration(200);
                        animatorSetMonthText.start();

                        ObjectAnimator scaleWeekCardX = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleWeekCardY = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetWeekCard = new AnimatorSet();
                        animatorSetWeekCard.play(scaleWeekCardX).with(scaleWeekCardY);
                        animatorSetWeekCard.setDuration(200);
                        animatorSetWeekCard.start();

                        ObjectAnimator scaleWeekTextX = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleWeekTextY = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetWeekText = new AnimatorSet();
                        animatorSetWeekText.play(scaleWeekTextX).with(scaleWeekTextY);
                        animatorSetWeekText.setDuration(200);
                        animatorSetWeekText.start();

                        ObjectAnimator scaleYearCardX = ObjectAnimator.ofFloat(adsYear, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYearCardY = ObjectAnimator.ofFloat(adsYear, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetYearCard = new AnimatorSet();
                        animatorSetYearCard.play(scaleYearCardX).with(scaleYearCardY);
                        animatorSetYearCard.setDuration(200);
                        animatorSetYearCard.start();

                        ObjectAnimator scaleYearTextX = ObjectAnimator.ofFloat(adsYearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYearTextY = ObjectAnimator.ofFloat(adsYearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetYearText = new AnimatorSet();
                        animatorSetYearText.play(scaleYearTextX).with(scaleYearTextY);
                        animatorSetYearText.setDuration(200);
                        animatorSetYearText.start();

                        adsMonthText.setTextColor(fragmentContext.getResources().getColor(R.color.white));
                        adsWeekText.setTextColor(fragmentContext.getResources().getColor(R.color.black));
                        adsYearText.setTextColor(fragmentContext.getResources().getColor(R.color.black));
                        selectedSku = skuList.get(1);
                    }
                };

                adsMonth.setOnClickListener(adsMonthListener);

                adsYear.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        mianqiDeal.setVisibility(View.GONE);

                        adsYear.setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.card1));
                        adsMonth.setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.card2));
                        adsWeek.setImageDrawable(ContextCompat.getDrawable(fragmentContext, R.drawable.card2));

                        ObjectAnimator scaleYearCardX = ObjectAnimator.ofFloat(adsYear, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYearCardY = ObjectAnimator.ofFloat(adsYear, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetYearCard = new AnimatorSet();
                        animatorSetYearCard.play(scaleYearCardX).with(scaleYearCardY);
                        animatorSetYearCard.setDuration(200);
                        animatorSetYearCard.start();

                        ObjectAnimator scaleYearTextX = ObjectAnimator.ofFloat(adsYearText, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYearTextY = ObjectAnimator.ofFloat(adsYearText, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetYearText = new AnimatorSet();
                        animatorSetYearText.play(scaleYearTextX).with(scaleYearTextY);
                        animatorSetYearText.setDuration(200);
                        animatorSetYearText.start();

                        ObjectAnimator scaleMonthCardX = ObjectAnimator.ofFloat(adsMonth, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleMonthCardY = ObjectAnimator.ofFloat(adsMonth, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetMonthCard = new AnimatorSet();
                        animatorSetMonthCard.play(scaleMonthCardX).with(scaleMonthCardY);
                        animatorSetMonthCard.setDuration(200);
                        animatorSetMonthCard.start();

                        ObjectAnimator scaleMonthTextX = ObjectAnimator.ofFloat(adsMonthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleMonthTextY = ObjectAnimator.ofFloat(adsMonthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetMonthText = new AnimatorSet();
                        animatorSetMonthText.play(scaleMonthTextX).with(scaleMonthTextY);
                        animatorSetMonthText.setDuration(200);
                        animatorSetMonthText.start();

                        ObjectAnimator scaleWeekCardX = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleWeekCardY = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetWeekCard = new AnimatorSet();
                        animatorSetWeekCard.play(scaleWeekCardX).with(scaleWeekCardY);
                        animatorSetWeekCard.setDuration(200);
                        animatorSetWeekCard.start();

                        ObjectAnimator scaleWeekTextX = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleWeekTextY = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetWeekText = new AnimatorSet();
                        animatorSetWeekText.play(scaleWeekTextX).with(scaleWeekTextY);
                        animatorSetWeekText.setDuration(200);
                        animatorSetWeekText.start();

                        adsYearText.setTextColor(fragmentContext.getResources().getColor(R.color.white));
                        adsMonthText.setTextColor(fragmentContext.getResources().getColor(R.color.black));
                        adsWeekText.setTextColor(fragmentContext.getResources().getColor(R.color.black));
                        selectedSku = skuList.get(2);
                    }
                });

                // Starts the subscription flow for whatever selectedSku holds. The result arrives
                // through the handler set in onLazyInit, where onProductPurchased only logs.
                // premiumUnlocked therefore changes only when verifyPurchases runs later, for
                // example from the close button.
                startFreeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + selectedSku);
                        billingProcessor.subscribe(getActivity(), selectedSku);
                    }
                });
            }
        });
        popup.setAnimationStyle(BasePopup.AnimationStyle.DEFAULT);
        popup.setCancelable(false);
        popup.show();
    }

    /**
     * Requests a new interstitial for the ad object created in onLazyInit and adds a test device
     * id from resources to the request. It runs after an interstitial closes and whenever a tap
     * finds none loaded, so interstitialAd must already exist.
     */
    private void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(getString(R.string.admob_testdevice_id));
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Fetches and decodes one image over HTTP, blocking until done. It returns null on a malformed
     * URL or an I/O error, and BitmapFactory also returns null when the bytes are not a decodable
     * image. On Android this must run off the main thread, which is why the download button calls
     * it from a new Thread.
     */
    public final static Bitmap downloadBitmap(String url) {
        try {
            URL address = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) address.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream is = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            connection.disconnect();
            return bitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a folder under the external storage root,
     * registers it with MediaStore, broadcasts the file URI and posts a success toast. A null
     * bitmap returns with no message. It runs on the download worker thread, so both toasts are
     * posted to the main looper.
     */
    private void saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File appDir = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(""));
        if (!appDir.exists()) {
            // mkdir creates one directory level. When it cannot, the FileOutputStream below throws
            // FileNotFoundException, which is caught and printed.
            appDir.mkdir();
        }
        // The current time in milliseconds gives each save its own file name, unless two saves
        // land in the same millisecond.
        String fileName = System.currentTimeMillis() + StringDecoder.decode("");
        File file = new File(appDir, fileName);
        // Errors while writing are printed, and execution continues to the MediaStore step below.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // insertImage copies the written file into the media store under fileName. Its
            // FileNotFoundException is the only error that ends the method early, after posting an
            // error toast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast toast = StyledToast.error(fragmentContext, StringDecoder.decode(""), Toast.LENGTH_SHORT, true);
                toast.show();
            });

            return;
        }
        // The broadcast carries a file URI built from the saved file and uses a decoded action
        // string.
        Intent intent = new Intent(StringDecoder.decode(""));
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = StyledToast.success(fragmentContext, StringDecoder.decode(""), Toast.LENGTH_SHORT, true);
            toast.show();
        });
    }

    /**
     * Fetches the feed and rebuilds items for the current category. It then works out which
     * indices to give the adapter, replaces the layout manager and adapter, restores saved scroll
     * state and installs the tap router. Each call adds one request to the shared queue, and
     * overlapping calls each rebuild the grid in the order their responses arrive. Volley delivers
     * responses on the main thread, so the callback can touch views directly.
     */
    private void loadDrawings() {

        // Turning off change animations stops rebound items from cross-fading. The cast holds for
        // RecyclerView's default item animator, which extends SimpleItemAnimator.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        final String url = feedUrl;
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // JsonParser throws JsonSyntaxException on malformed text. A valid body
                        // that is not an object leaves items untouched and goes straight to the
                        // index logic.
                        JsonElement element = new JsonParser().parse(response);
                        if (element.isJsonObject()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + element.toString());
                            JsonArray jsonArray = element.getAsJsonObject().getAsJsonArray(StringDecoder.decode(""));

                            ColorItem colorItem;
                            items = new ArrayList<>();
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + jsonArray);

                            // Each array element must be an object with string members for the tag
                            // and for the four copied fields. JsonObject.get returns null for a
                            // missing member, and the getAsString call on it then throws.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject object = jsonArray.get(i).getAsJsonObject();
                                colorItem = new ColorItem();
                                String tag = object.get(StringDecoder.decode("")).getAsString();

                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + category);

                                // An entry is kept when its tag equals category. When category
                                // equals a fixed decoded string, every entry is kept whatever its
                                // tag. Feed order is preserved.
                                if (tag.equals(category) || category.equals(StringDecoder.decode(""))) {
                                    colorItem.setUrl(object.get(StringDecoder.decode("")).getAsString());
                                    colorItem.setTitle(object.get(StringDecoder.decode("")).getAsString());
                                    colorItem.setImagePath(object.get(StringDecoder.decode("")).getAsString());
                                    colorItem.setCategory(object.get(StringDecoder.decode("")).getAsString());
                                    colorItem.setTag(tag);
                                    items.add(colorItem);
                                }
                            }
                        }

                        // loadedIndices holds the decimal strings "0", "1", and so on, for
                        // ImageAdapter. It is filled only when category matches the decoded
                        // constant below and stays empty for every other category.
                        final ArrayList<String> loadedIndices = new ArrayList<>();
                        int currentItemCount = 0;

                        if (category.equals(StringDecoder.decode(""))) {
                            // With no saved offset, five indices (0 to 4) are listed while 4 is
                            // recorded as the count. Otherwise the count is how far the feed has
                            // grown past savedOffset. With 30 entries and savedOffset 26, the
                            // indices are 0 to 3 and the count is 4. With 26 entries the
                            // difference is 0, so storedCount is used for both.
                            if (savedOffset == 0) {
                                for (int i = 0; i < 5; i++) {
                                    loadedIndices.add(Integer.toString(i));
                                }
                                currentItemCount = 4;

                            } else {

                                int loadCount = items.size() - savedOffset;
                                if (loadCount <= 0) {
                                    loadCount = storedCount;
                                    currentItemCount = storedCount;
                                } else {
                                    currentItemCount = loadCount;
                                }

                                for (int i = 0, end = loadCount + 0; i < end; i++) {
                                    loadedIndices.add(Integer.toString(i));
                                }
                            }

                            // Writes two values to SettingsStore, both under decoded keys: the
                            // feed size and the count chosen above.
                            prefs.putInt(StringDecoder.decode(""), items.size());
                            prefs.putInt(StringDecoder.decode(""), currentItemCount);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + items.size());
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + savedOffset);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + storedCount);
                        }

                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + items.size());
                        // A new two-column vertical StaggeredGridLayoutManager and a new adapter
                        // are created on every reload. The scroll position therefore starts at the
                        // top unless the restore below finds state for this category.
                        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        // The adapter receives premiumUnlocked and the drawingNames list as they
                        // are at this moment. A changed flag reaches the grid only through another
                        // reload.
                        adapter = new ImageAdapter(category, premiumUnlocked, loadedIndices, items, drawingNames, getActivity());
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        // The state is looked up by category in both the map and the Bundle, the
                        // same way onLazyPause stored it. If the page has not paused yet, there is
                        // nothing to restore.
                        Bundle savedState = scrollStates.get(category);

                        if (savedState != null && recyclerView != null) {
                            Parcelable scrollState = savedState.getParcelable(category);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + savedState);

                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + category);
                            if (recyclerView.getLayoutManager() != null) {
                                recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
                            }
                        }

                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(final View view) {

                                // The position comes from the tapped child view, and every lookup
                                // below goes through adapter.getItem, so it reads the adapter
                                // built by this reload.
                                selectedView = view;
                                selectedPosition = recyclerView.getChildAdapterPosition(view);
                                String tag = adapter.getItem(selectedPosition).getIconType();
                                String getTager = adapter.getItem(selectedPosition).getGroup();

                                // Corner radius for the unlock preview, 10 design pixels on a
                                // 1080-wide basis. That gives 10 on a 1080-pixel screen and 13 on
                                // a 1440-pixel one (13.33, truncated).
                                final int radius = (int) ((10.0 / 1080) * ScreenUtils.getScreenWidth());
                                final String imageName = adapter.getItem(selectedPosition).getName();
                                final String imageTag = adapter.getItem(selectedPosition).getFolder();
                                final String link = adapter.getItem(selectedPosition).getLink();
                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + link);

                                // Built before the branches so the menu and unlock paths can reuse
                                // it. The name and folder extras come from the tapped item.
                                detailIntent = new Intent(view.getContext(), DrawDetailActivity.class);
                                detailIntent.putExtra(StringDecoder.decode(""), imageName);
                                detailIntent.putExtra(StringDecoder.decode(""), imageTag);

                                // Branches are tried in order: a non-empty link opens a view
                                // intent, then a name found among saved drawings opens the menu.
                                // The two locked cases apply only without a subscription, and
                                // anything left opens the detail screen. getLink must not return
                                // null, since equals is called on its result.
                                if (!link.equals("")) {
                                    // The view intent is pinned to a decoded package with
                                    // setPackage. startActivity throws ActivityNotFoundException
                                    // when that package is absent or cannot handle the link.
                                    Intent intent = new Intent(StringDecoder.decode(""));
                                    Uri uri = Uri.parse(link);
                                    intent.setData(uri);
                                    intent.setPackage(StringDecoder.decode(""));
                                    startActivity(intent);
                                } else if (drawingNames.contains(imageName)) {
                                    // Path of the local picture under the app's external files
                                    // directory. getExternalFilesDir returns null when that
                                    // storage is unavailable, which would throw here.
                                    final String localPath = view.getContext().getExternalFilesDir(null).getPath() + "/" + imageName + StringDecoder.decode("");
                                    // The menu label pair depends on whether the name is in
                                    // unlockedNames. The selection handler compares the chosen
                                    // text against decoded strings, so labels and comparisons have
                                    // to stay in step.
                                    String[] menuItems = unlockedNames.contains(imageName)
                                            ? new String[]{StringDecoder.decode(""), StringDecoder.decode("")}
                                            : new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
                                    // PopupSettings.modeText is static, so this assignment affects
                                    // every later popup that reads it.
                                    PopupSettings.modeText = StringDecoder.decode("");

                                    ListPopup.create((AppCompatActivity) getActivity(), menuItems, new OnItemSelectListener() {
                                        @Override
                                        public void onItemSelect(String text, int position) {
                                            // The first match opens the detail screen with one
                                            // extra value and, for non-subscribers, an
                                            // interstitial. Text that differs from the second
                                            // constant opens the share dialog. The remaining case,
                                            // text equal to that constant, opens the detail screen
                                            // with a different extra value.
                                            if (text.equals(StringDecoder.decode(""))) {
                                                detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                                                startActivity(detailIntent);
                                                // When no interstitial is ready, a new load starts
                                                // instead, so a later tap may show one.
                                                if (!premiumUnlocked) {
                                                    if (interstitialAd.isLoaded()) {
                                                        interstitialAd.show();
                                                    } else {
                                                        loadInterstitialAd();
                                                    }
                                                }
                                            } else if (!text.equals(StringDecoder.decode(""))) {
                                                final InlinePopup dialog = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_custom_share, new InlinePopup.OnInflatedListener() {

                                                    @Override
                                                    public void onInflated(final InlinePopup popup, View root) {

                                                        // At rate 1.0 the share dialog is 1600 by 950
                                                        // pixels, because 0.59375 is exactly 19/32. At rate
                                                        // 1.25 it is 2000 by 1187 (1187.5, truncated).
                                                        double rate = ScreenUtils.getScreenHeight() / 1920.0;
                                                        int dialogHeight = (int) (rate * 1600);
                                                        int dialogWidth = (int) (dialogHeight * 0.59375);

                                                        View tanShareView = root.findViewById(R.id.Tan_Share);
                                                        ViewGroup.LayoutParams tanShareParams = tanShareView.getLayoutParams();
                                                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + dialogHeight);
                                                        tanShareParams.width = dialogWidth;
                                                        tanShareParams.height = dialogHeight;
                                                        tanShareView.setLayoutParams(tanShareParams);

                                                        ImageView shareKuang = (ImageView) root.findViewById(R.id.share_kuang);
                                                        ViewGroup.LayoutParams shareKuangParams = shareKuang.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams shareKuangMargins = (ViewGroup.MarginLayoutParams) shareKuang.getLayoutParams();

                                                        shareKuangParams.width = (int) (rate * 800);
                                                        shareKuangParams.height = (int) (rate * 800);
                                                        shareKuangMargins.bottomMargin = (int) (rate * 270);

                                                        // setLayoutParams receives the margin variable. It
                                                        // is the same object as the plain params, so width,
                                                        // height and margin are applied together.
                                                        shareKuang.setLayoutParams(shareKuangMargins);

                                                        final ImageView photoShare = (ImageView) root.findViewById(R.id.photo_share);
                                                        ViewGroup.LayoutParams photoShareParams = photoShare.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams photoShareMargins = (ViewGroup.MarginLayoutParams) photoShare.getLayoutParams();
                                                        photoShareParams.width = (int) (rate * 740);
                                                        photoShareParams.height = (int) (rate * 740);
                                                        photoShareMargins.bottomMargin = (int) (rate * 300);
                                                        photoShare.setLayoutParams(photoShareMargins);

                                                        ImageView shareButton = (ImageView) root.findViewById(R.id.share_button);
                                                        ViewGroup.LayoutParams shareButtonParams = shareButton.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams shareButtonMargins = (ViewGroup.MarginLayoutParams) shareButton.getLayoutParams();
                                                        shareButtonParams.width = (int) (rate * 170);
                                                        shareButtonParams.height = (int) (rate * 170);
                                                        shareButtonMargins.bottomMargin = shareButtonMargins.leftMargin = (int) (rate * 150);
                                                        shareButton.setLayoutParams(shareButtonMargins);

                                                        ImageView downloadButton = (ImageView) root.findViewById(R.id.download_button);
                                                        ViewGroup.LayoutParams downloadButtonParams = downloadButton.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams downloadButtonMargins = (ViewGroup.MarginLayoutParams) downloadButton.getLayoutParams();

                                                        downloadButtonParams.width = (int) (rate * 170);
                                                        downloadButtonParams.height = (int) (rate * 170);
                                                        downloadButtonMargins.bottomMargin = downloadButtonMargins.rightMargin = (int) (rate * 150);

                                                        downloadButton.setLayoutParams(downloadButtonMargins);

                                                        roundCorners(root, 50);

                                                        // The remote URL is assembled from decoded pieces
                                                        // around the folder and the name. It is used for
                                                        // both the Picasso preview and the full-size
                                                        // download.
                                                        final String imageUrl = StringDecoder.decode("") + imageTag + StringDecoder.decode("") + imageName + StringDecoder.decode("");

                                                        RequestCreator requestCreator = Picasso.get().load(imageUrl);
                                                        requestCreator.placeholder(R.drawable.kuang);
                                                        requestCreator.fit();
                                                        requestCreator.centerCrop();
                                                        requestCreator.into(photoShare);

                                                        ((ImageView) root.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                                                            public void onClick(View view) {
                                                                popup.dismiss();
                                                            }
                                                        });

                                                        // The same view as download_button above, looked up
                                                        // again to attach the handler.
                                                        final ImageView downloadIcon = (ImageView) root.findViewById(R.id.download_button);

                                                        downloadIcon.setOnClickListener(new View.OnClickListener() {
                                                            public void onClick(View view) {
                                                                // The button is disabled on the first tap and never
                                                                // re-enabled, so each opened dialog saves at most
                                                                // one copy.
                                                                downloadIcon.setClickable(false);
                                                                // Network and file work run on a plain thread.
                                                                // saveBitmapToGallery posts its own toasts back to
                                                                // the main looper.
                                                                new Thread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Bitmap bitmap = downloadBitmap(imageUrl);
                                                                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bitmap);
                                                                        saveBitmapToGallery(fragmentContext, bitmap);
                                                                    }
                                                                }).start();
                                                            }
                                                        });

                                                        ((ImageView) root.findViewById(R.id.share_button)).setOnClickListener(new View.OnClickListener() {
                                                            public void onClick(View view) {
                                                                // captureView draws whatever the ImageView currently
                                                                // shows, which is the placeholder if the remote
                                                                // image has not loaded yet.
                                                                photoShare.setDrawingCacheEnabled(true);
                                                                Bitmap bitmap = captureView(photoShare);
                                                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bitmap);
                                                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + premiumUnlocked);

                                                                // The share file is written only when it does not
                                                                // exist yet, and then existence is checked again.
                                                                // When prefs.saveImage leaves no file at filePath,
                                                                // the chooser is skipped without a message. An
                                                                // existing file is reused as is, so a newer capture
                                                                // does not replace it.
                                                                boolean isShareFile = false;
                                                                String shareFileName = StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                                                String filePath = fragmentContext.getExternalFilesDir(null).getPath() + "/" + shareFileName;
                                                                isShareFile = fileExists(filePath);

                                                                if (!isShareFile) {
                                                                    String fileName = StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                                                    prefs.saveImage(fragmentContext, fileName, bitmap);
                                                                }
                                                                if (isShareFile = fileExists(filePath)) {
                                                                    // getShareUri turns the path into the URI passed as
                                                                    // the chooser stream. The chooser title and text are
                                                                    // decoded strings.
                                                                    Uri shareUri = getShareUri(filePath);
                                                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + shareUri);
                                                                    Share.Builder builder;
                                                                    builder = new Share.Builder(getActivity());
                                                                    builder.setChooserTitle(StringDecoder.decode(""));
                                                                    builder.setStream(shareUri);
                                                                    builder.setText(StringDecoder.decode(""));
                                                                    builder.build().startChooser();
                                                                }
                                                            }
                                                        });
                                                    }
                                                });

                                                dialog.setAnimationStyle(BasePopup.AnimationStyle.DEFAULT);
                                                dialog.setCancelable(false);
                                                dialog.show();
                                            } else {
                                                detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                                                startActivity(detailIntent);
                                                if (!premiumUnlocked) {
                                                    if (interstitialAd.isLoaded()) {
                                                        interstitialAd.show();
                                                    } else {
                                                        loadInterstitialAd();
                                                    }
                                                }
                                            }
                                        }
                                    }).setLayout(R.layout.layout_custom, new ListPopup.OnInflatedListener() {
                                        @Override
                                        public void onInflated(final ListPopup popup, View root) {
                                            root.findViewById(R.id.kuang_water).setVisibility(View.VISIBLE);

                                            ImageView galleryImage = (ImageView) root.findViewById(R.id.img_Draw);
                                            File file = new File(localPath);
                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + file);

                                            // Loads the saved drawing from localPath with the
                                            // memory cache turned off for both reading and
                                            // writing, so a file changed since the last view shows
                                            // its current pixels. RGB_565 uses half the bytes per
                                            // pixel of ARGB_8888 and drops alpha.
                                            RequestCreator requestCreator = Picasso.get().load(file);
                                            requestCreator.placeholder(R.drawable.di_1water);
                                            requestCreator.fit();
                                            requestCreator.centerCrop();
                                            requestCreator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE);
                                            requestCreator.config(Bitmap.Config.RGB_565);
                                            requestCreator.noFade();
                                            requestCreator.into(galleryImage);

                                            // An empty listener still makes the root clickable, so
                                            // taps on it are consumed there instead of reaching
                                            // views behind it.
                                            root.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                        }
                                    });
                                } else if (tag.equals(StringDecoder.decode("")) && !premiumUnlocked) {

                                    // Unlock dialog for a locked item: it shows the remote picture
                                    // with rounded corners. ADS_jiesuo offers a rewarded ad, which
                                    // opens the detail screen once the reward is earned and the ad
                                    // closes. ADS_jiesuoAll leads to the purchase dialog.
                                    final InlinePopup dialog = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_custom_dialog, new InlinePopup.OnInflatedListener() {
                                        @Override
                                        public void onInflated(final InlinePopup popup, View root) {
                                            double rate = ScreenUtils.getScreenHeight() / 1920.0;

                                            int dialogHeight = (int) (rate * 1600);
                                            int dialogWidth = (int) (dialogHeight * 0.59375);
                                            View tanAll = root.findViewById(R.id.Tan_All);
                                            ViewGroup.LayoutParams tanAllParams = tanAll.getLayoutParams();
                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + dialogHeight);
                                            tanAllParams.width = dialogWidth;
                                            tanAllParams.height = dialogHeight;
                                            tanAll.setLayoutParams(tanAllParams);

                                            final ImageView waterKuang = (ImageView) root.findViewById(R.id.water_kuang);
                                            ViewGroup.LayoutParams waterKuangParams = waterKuang.getLayoutParams();
                                            double waterKuangSize = rate * 800;
                                            waterKuangParams.width = waterKuangParams.height = (int) waterKuangSize;

                                            waterKuang.setLayoutParams(waterKuangParams);

                                            final ImageView photoJiesuo = (ImageView) root.findViewById(R.id.photo_jiesuo);
                                            ViewGroup.LayoutParams photoJiesuoParams = photoJiesuo.getLayoutParams();
                                            ViewGroup.MarginLayoutParams photoJiesuoMargins = (ViewGroup.MarginLayoutParams) photoJiesuo.getLayoutParams();

                                            double photoSize = rate * 760;
                                            int photoSide = (int) photoSize;
                                            // The cast applies to the size difference before it is
                                            // halved, and 105 is added without scaling. At rate
                                            // 1.0 the offset is (800 - 760) / 2 + 105 = 125; at
                                            // rate 1.25 it is (1000 - 950) / 2 + 105 = 130.
                                            int topOffset = (int) (waterKuangSize - photoSize) / 2 + 105;

                                            photoJiesuoParams.width = photoSide;
                                            photoJiesuoParams.height = photoSide;
                                            photoJiesuoMargins.topMargin = topOffset;
                                            photoJiesuo.setLayoutParams(photoJiesuoMargins);

                                            ImageView adsJiesuo = (ImageView) root.findViewById(R.id.ADS_jiesuo);

                                            ViewGroup.LayoutParams adsJiesuoParams = adsJiesuo.getLayoutParams();
                                            ViewGroup.MarginLayoutParams adsJiesuoMargins = (ViewGroup.MarginLayoutParams) adsJiesuo.getLayoutParams();

                                            adsJiesuoParams.width = (int) (rate * 700);
                                            adsJiesuoParams.height = (int) (rate * 150);
                                            adsJiesuoMargins.bottomMargin = (int) (rate * 355);
                                            adsJiesuo.setLayoutParams(adsJiesuoParams);

                                            ImageView adsJiesuoAll = (ImageView) root.findViewById(R.id.ADS_jiesuoAll);
                                            ViewGroup.LayoutParams adsJiesuoAllParams = adsJiesuoAll.getLayoutParams();
                                            ViewGroup.MarginLayoutParams adsJiesuoAllMargins = (ViewGroup.MarginLayoutParams) adsJiesuoAll.getLayoutParams();

                                            adsJiesuoAllParams.width = (int) (rate * 700);
                                            adsJiesuoAllParams.height = (int) (rate * 150);
                                            adsJiesuoAllMargins.bottomMargin = (int) (rate * 35);

                                            adsJiesuoAll.setLayoutParams(adsJiesuoAllParams);
                                            adsJiesuoAll.setLayoutParams(adsJiesuoAllParams);

                                            TextView adsJiesuoText = (TextView) root.findViewById(R.id.ADS_jiesuo_text);
                                            ViewGroup.LayoutParams adsJiesuoTextParams = adsJiesuoText.getLayoutParams();
                                            ViewGroup.MarginLayoutParams adsJiesuoTextMargins = (ViewGroup.MarginLayoutParams) adsJiesuoText.getLayoutParams();

                                            adsJiesuoTextParams.width = (int) (rate * 700);
                                            adsJiesuoTextParams.height = (int) (rate * 150);
                                            adsJiesuoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 95));
                                            adsJiesuoTextMargins.bottomMargin = (int) (rate * 355);

                                            TextView adsJiesuoTextAll = (TextView) root.findViewById(R.id.ADS_jiesuo_textAll);
                                            ViewGroup.LayoutParams adsJiesuoTextAllParams = adsJiesuoTextAll.getLayoutParams();
                                            ViewGroup.MarginLayoutParams adsJiesuoTextAllMargins = (ViewGroup.MarginLayoutParams) adsJiesuoTextAll.getLayoutParams();
                                            adsJiesuoTextAllParams.width = (int) (rate * 700);
                                            adsJiesuoTextAllParams.height = (int) (rate * 150);
                                            adsJiesuoTextAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 95));
                                            adsJiesuoTextAllMargins.bottomMargin = (int) (rate * 35);

                                            TextView adsJiesuoTextDeal = (TextView) root.findViewById(R.id.ADS_jiesuo_textDeal);
                                            ViewGroup.LayoutParams adsJiesuoTextDealParams = adsJiesuoTextDeal.getLayoutParams();
                                            ViewGroup.MarginLayoutParams adsJiesuoTextDealMargins = (ViewGroup.MarginLayoutParams) adsJiesuoTextDeal.getLayoutParams();
                                            adsJiesuoTextDealParams.width = (int) (rate * 700);
                                            adsJiesuoTextDealParams.height = (int) (rate * 200);
                                            adsJiesuoTextDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 40));
                                            adsJiesuoTextDealMargins.bottomMargin = (int) (rate * 480);

                                            TextView adsJiesuoTextAllDeal = (TextView) root.findViewById(R.id.ADS_jiesuo_textAllDeal);
                                            ViewGroup.LayoutParams adsJiesuoTextAllDealParams = adsJiesuoTextAllDeal.getLayoutParams();
                                            ViewGroup.MarginLayoutParams adsJiesuoTextAllDealMargins = (ViewGroup.MarginLayoutParams) adsJiesuoTextAllDeal.getLayoutParams();
                                            adsJiesuoTextAllDealParams.width = (int) (rate * 700);
                                            adsJiesuoTextAllDealParams.height = (int) (rate * 200);
                                            adsJiesuoTextAllDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 40));
                                            adsJiesuoTextAllDealMargins.bottomMargin = (int) (rate * 150);

                                            roundCorners(root, 50);

                                            root.findViewById(R.id.water_kuang).setVisibility(View.VISIBLE);

                                            // Name and folder are read again from the adapter
                                            // through selectedPosition rather than from the values
                                            // captured by the click handler. They match the tapped
                                            // item as long as no other tap has changed
                                            // selectedPosition.
                                            String imageName = adapter.getItem(selectedPosition).getName();
                                            String imageTag = adapter.getItem(selectedPosition).getFolder();

                                            final String imagePath = StringDecoder.decode("") + imageTag + StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imagePath);
                                            // The remote picture loads with a placeholder, is
                                            // center-cropped to the view and gets rounded corners
                                            // of radius pixels. Both callback bodies are empty, so
                                            // on failure the placeholder stays.
                                            RequestCreator requestCreator = Picasso.get().load(imagePath);
                                            requestCreator.placeholder(R.drawable.loading);
                                            requestCreator.fit();
                                            requestCreator.centerCrop();
                                            requestCreator.transform(new RoundedCornersTransformation(radius, radius));
                                            requestCreator.into(photoJiesuo, new Callback() {
                                                @Override
                                                public void onError(Exception e) {
                                                }

                                                @Override
                                                public void onSuccess() {
                                                }
                                            });

                                            ((ImageView) root.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    popup.dismiss();
                                                }
                                            });

                                            ((ImageView) root.findViewById(R.id.ADS_jiesuo)).setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    // The tap goes ahead if either a loaded ad or the
                                                    // rewardReady flag is present; with neither, an
                                                    // error toast is shown. showRewardedAdForDetail
                                                    // checks isLoaded again and returns without action
                                                    // when it is false.
                                                    boolean adReady = rewardedAd.isLoaded();
                                                    if (adReady || rewardReady) {
                                                        showRewardedAdForDetail(popup);
                                                    } else {
                                                        Toast toast = StyledToast.error(fragmentContext, StringDecoder.decode(""), Toast.LENGTH_SHORT, true);
                                                        toast.show();
                                                    }
                                                }
                                            });

                                            ((ImageView) root.findViewById(R.id.ADS_jiesuoAll)).setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    // The unlock dialog is dismissed before the purchase
                                                    // dialog opens, so only one of them is on screen.
                                                    popup.dismiss();
                                                    showPurchaseDialog();
                                                }
                                            });
                                        }
                                    });

                                    dialog.setAnimationStyle(BasePopup.AnimationStyle.DEFAULT);
                                    dialog.setCancelable(false);
                                    dialog.show();
                                } else if (getTager.equals(StringDecoder.decode("")) && !premiumUnlocked) {
                                    // Entries locked by group rather than tag take non-subscribers
                                    // straight to the purchase dialog, with no ad option.
                                    showPurchaseDialog();
                                } else {
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imageName);
                                    // Default route: opens the detail screen with a fixed extra
                                    // value. Without a subscription it also shows an interstitial,
                                    // or starts loading one if none is ready.
                                    detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                                    startActivity(detailIntent);
                                    if (!premiumUnlocked) {
                                        if (interstitialAd.isLoaded()) {
                                            interstitialAd.show();
                                        } else {
                                            loadInterstitialAd();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged. The grid keeps whatever the previous
                // successful reload built.
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Clips a view and its children to a rounded rectangle with the given radius in pixels. The
     * outline reads the view's width and height each time it is rebuilt, so it follows later size
     * changes. Outline providers and clipToOutline exist from API 21, hence the TargetApi
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void roundCorners(View targetView, final int radius) {
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        };
        targetView.setOutlineProvider(viewOutlineProvider);
        targetView.setClipToOutline(true);
    }

    /**
     * Shows the loaded rewarded ad. If the user earns the reward, the detail screen for the item
     * at selectedPosition opens once the ad closes. The caller's popup is dismissed when the ad
     * opens. Does nothing when the ad is not loaded.
     */
    private void showRewardedAdForDetail(final InlinePopup popup) {

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rewardedAd.isLoaded());

        if (rewardedAd.isLoaded()) {

            RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    pendingNavigation = true;
                }

                @Override
                public void onRewardedAdOpened() {
                    popup.dismiss();
                }

                @Override
                public void onRewardedAdClosed() {

                    // Navigation waits for the close event rather than the reward event, so the
                    // detail screen starts after the ad is gone. The flag is cleared afterwards
                    // for the next ad.
                    if (pendingNavigation) {

                        String imageName = adapter.getItem(selectedPosition).getName();
                        String imageTag = adapter.getItem(selectedPosition).getFolder();

                        // The intent is rebuilt from selectedView and selectedPosition, so those
                        // fields must still describe the tapped item when the ad closes.
                        detailIntent = new Intent(selectedView.getContext(), DrawDetailActivity.class);
                        detailIntent.putExtra(StringDecoder.decode(""), imageName);
                        detailIntent.putExtra(StringDecoder.decode(""), imageTag);
                        detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

                        startActivity(detailIntent);
                    }

                    pendingNavigation = false;
                    // Requests the next ad. loadRewardedAd creates a new ad object only when the
                    // current one is not loaded.
                    loadRewardedAd();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // A failure to show leaves the flag as it is and starts no new load.
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            };

            rewardedAd.show(getActivity(), rewardedAdCallback);
        }
    }

    /**
     * Same flow as showRewardedAdForDetail, except that an earned reward adds 3 to a SettingsStore
     * int when the ad closes. A short confirmation popup from layout_custom_jiangli_x3 is then
     * shown.
     */
    private void showRewardedAdForBonus(final InlinePopup popup) {

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rewardedAd.isLoaded());

        if (rewardedAd.isLoaded()) {

            RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    pendingReward = true;
                }

                @Override
                public void onRewardedAdOpened() {
                    popup.dismiss();
                }

                @Override
                public void onRewardedAdClosed() {

                    if (pendingReward) {

                        int rewardRewind = prefs.getInt(StringDecoder.decode(""));
                        rewardRewind = rewardRewind + 3;
                        prefs.putInt(StringDecoder.decode(""), rewardRewind);

                        final InlinePopup dialog = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_custom_jiangli_x3, new InlinePopup.OnInflatedListener() {
                            @Override
                            public void onInflated(final InlinePopup popup, View root) {
                                roundCorners(root, 50);
                                ((ImageView) root.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        popup.dismiss();
                                    }
                                });

                                // The confirmation closes itself after 2000 ms. new Handler() uses
                                // the looper of the thread running this callback.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        popup.dismiss();
                                    }
                                }, 2000);
                            }
                        });

                        dialog.setAnimationStyle(BasePopup.AnimationStyle.DEFAULT);
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    pendingReward = false;
                    loadRewardedAd();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            };

            rewardedAd.show(getActivity(), rewardedAdCallback);
        }
    }

    /**
     * Inflates the grid layout without attaching it; onLazyInit also calls setContentView with the
     * same layout.
     */
    @Override
    protected View onCreateLazyView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        return view;
    }

    @Override
    protected void onLazyInit(Bundle savedInstanceState) {
        super.onLazyInit(savedInstanceState);
        getArguments().getString(ARG_KEY_LABEL);

        int index = getArguments().getInt(ARG_KEY_INDEX);
        ArrayList<String> categories = getArguments().getStringArrayList(ARG_KEY_LIST);
        // The argument list must be non-null and index must be a valid position in it, or this
        // line throws.
        category = categories.toArray(new String[categories.size()])[index];
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + category);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + index);

        scrollStates = new HashMap<>();
        // The boxed flags get their first values here; the rewarded-ad callbacks unbox them later.
        pendingNavigation = pendingReward = false;
        showRewardDialog = true;

        setContentView(R.layout.layout_recyclerview);

        initRecyclerView();
        fragmentContext = getContext();
        // Opens the database with a decoded file name and the 1-to-2 migration. The DAO is used
        // only on background threads, since Room rejects main-thread queries by default.
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(getContext(), AppDatabase.class, StringDecoder.decode(""));
        builder.addMigrations(AppDatabase.MIGRATION_1_2);
        AppDatabase db = builder.build();
        drawingDao = db.itemDao();

        // Both lists start empty, so reloads triggered from here treat no item as saved until
        // onVisible fills drawingNames from the DAO.
        drawings = new ArrayList<>();
        drawingNames= new ArrayList<>();

        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0, len = drawings.size(); i < len; i++) {
                    String title = drawings.get(i).getTitle();
                    drawingNames.add(title);
                }
                // reloadOnUiThread posts loadDrawings to the main thread, adding another feed
                // request after the one started by initRecyclerView.
                reloadOnUiThread();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(drawings));
            }
        }).start();


        prefs = new SettingsStore(getActivity());

        // These counters drive the index calculation in loadDrawings. They are read after the
        // first request was queued but before its response can be delivered.
        savedOffset = prefs.getInt(StringDecoder.decode(""));
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + savedOffset);

        storedCount = prefs.getInt(StringDecoder.decode(""));
        unlockedNames = prefs.getStringList(StringDecoder.decode(""));

        // The interstitial is created and its first load requested here. The listener requests a
        // fresh one after each close; load failures are only logged.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

        });

        loadRewardedAd();

        // PopupSettings.defaultMode is static, so this setting also applies to popups opened
        // elsewhere.
        PopupSettings.defaultMode = PopupSettings.Mode.DEFAULT;
        // The order matters: the purchase dialog cards and verifyPurchases address these ids by
        // index 0, 1 and 2.
        skuList = new ArrayList<>();
        skuList.add(StringDecoder.decode(""));
        skuList.add(StringDecoder.decode(""));
        skuList.add(StringDecoder.decode(""));
        selectedSku = StringDecoder.decode("");

        BillingProcessor.isIabServiceAvailable(fragmentContext);
        // Billing setup is asynchronous. onBillingInitialized sets billingReady, checks
        // subscriptions and reloads the grid so premium access takes effect; until then
        // premiumUnlocked stays false. The purchase and history-restore callbacks only log or do
        // nothing, so subscription state is refreshed only through verifyPurchases.
        billingProcessor = new BillingProcessor(fragmentContext, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + productId);
            }

            @Override
            public void onBillingInitialized() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                billingReady = true;
                verifyPurchases(skuList);
                loadDrawings();
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onPurchaseHistoryRestored() {
            }
        });
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // New lists are assigned before the thread starts; the thread then replaces drawings with
        // the DAO result and adds titles to the new drawingNames. A reload that runs in the
        // meantime passes the list while it is still empty or filling.
        drawings = new ArrayList<>();
        drawingNames = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                drawings = drawingDao.getAll();
                for (int i = 0, len = drawings.size(); i < len; i++) {
                    String title = drawings.get(i).getTitle();
                    drawingNames.add(title);
                }
                // unlockedNames is refreshed here too, so menu labels follow the latest stored
                // list.
                unlockedNames = prefs.getStringList(StringDecoder.decode(""));
                reloadOnUiThread();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(drawings));
            }
        }).start();

        // Reads two preference files: a string whose value decides whether to switch category, and
        // an int tab index that defaults to 0.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        String id = sharedPreferences.getString(StringDecoder.decode(""), StringDecoder.decode(""));

        SharedPreferences sp = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        int tabIndex = sp.getInt(StringDecoder.decode(""), 0);
        if (id.equals(StringDecoder.decode(""))) {

            ArrayList<String> categories = getArguments().getStringArrayList(ARG_KEY_LIST);
            // tabIndex must be a valid position in the argument list. Switching category also
            // changes the key used for scroll state.
            category = categories.toArray(new String[categories.size()])[tabIndex];
            loadDrawings();
        }

        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // the next onVisible already reads the new value.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        editor.apply();
    }

    /**
     * Refreshes owned purchases and sets premiumUnlocked when any of the first three ids is
     * subscribed, recording the result in SettingsStore. For subscribers it may also grant bonus
     * counts, shown in a popup. When the refresh call returns false, premiumUnlocked keeps its
     * previous value and the rest runs on that value.
     */
    void verifyPurchases(ArrayList<String> skuList) {
        boolean isInitialized = billingProcessor.loadOwnedPurchasesFromGoogle();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + skuList);
        if (isInitialized) {
            if (billingProcessor.isSubscribed(skuList.get(0)) || billingProcessor.isSubscribed(skuList.get(1)) || billingProcessor.isSubscribed(skuList.get(2))) {
                premiumUnlocked = true;
                prefs.putBoolean(StringDecoder.decode(""), true);
            } else {
                prefs.putBoolean(StringDecoder.decode(""), false);
                premiumUnlocked = false;
            }
        }

        if (premiumUnlocked) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            Boolean isGift = prefs.getBoolean(StringDecoder.decode(""));
            long date = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
            String dateDetail = sdf.format(date);
            String lastDate = prefs.getString(StringDecoder.decode(""));

            // A grant happens when the formatted date differs from the stored one or the gift flag
            // is false. The first grant gives 7 and 4. Later grants scale with the days since the
            // stored date: 3 days gives 21 and 12. If either date cannot be parsed, both counts
            // are 0 and the popup still shows.
            if (!dateDetail.equals(lastDate) || !isGift) {

                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + dateDetail);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + lastDate);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + isGift);

                int openTip = 0;
                int openYouQi = 4;
                if (!isGift) {
                    openTip = 7;
                    prefs.putBoolean(StringDecoder.decode(""), true);
                    prefs.putString(StringDecoder.decode(""), dateDetail);
                } else {
                    prefs.putString(StringDecoder.decode(""), dateDetail);
                    // A new date string is written first; the earlier value, already held in
                    // lastDate, is still used for the calculation.
                    DateFormat dft = new SimpleDateFormat(StringDecoder.decode(""));

                    try {
                        Date dt1 = dft.parse(lastDate);
                        Date dt2 = dft.parse(dateDetail);
                        int betweenDays = daysBetween(dt1, dt2);
                        // openYouQi started at 4, so this multiplies the days by 4. If lastDate is
                        // later than today, daysBetween is negative and so are both counts.
                        openYouQi = betweenDays * openYouQi;
                        openTip = betweenDays * 7;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        openTip = 0;
                        openYouQi = 0;
                    }
                }
                // Copied into final locals because openTip and openYouQi are reassigned above, and
                // the anonymous listener can capture only effectively final values.
                final int tipAdd = openTip;
                final int youQiAdd = openYouQi;

                final InlinePopup dialog = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_custom_jiangli_neigou, new InlinePopup.OnInflatedListener() {
                    @Override
                    public void onInflated(final InlinePopup popup, View root) {

                        roundCorners(root, 50);

                        ((TextView) root.findViewById(R.id.jiangli_Tip)).setText(String.valueOf(tipAdd));
                        ((TextView) root.findViewById(R.id.jiangli_YouQi)).setText(String.valueOf(youQiAdd));

                        // The counts are added to two SettingsStore ints when the popup inflates,
                        // so the grant is stored as soon as the popup is shown, not when the user
                        // closes it.
                        int appRewindValue = prefs.getInt(StringDecoder.decode(""));
                        appRewindValue = appRewindValue + tipAdd;
                        prefs.putInt(StringDecoder.decode(""), appRewindValue);

                        int appChancesValue = prefs.getInt(StringDecoder.decode(""));
                        appChancesValue = appChancesValue + youQiAdd;
                        prefs.putInt(StringDecoder.decode(""), appChancesValue);

                        ((ImageView) root.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                popup.dismiss();
                            }
                        });

                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 2000);

                    }
                });
                dialog.setAnimationStyle(BasePopup.AnimationStyle.DEFAULT);
                dialog.setCancelable(false);
                dialog.show();
            }
        } else {
            // For non-subscribers, a false flag is written under a decoded key.
            prefs.putBoolean(StringDecoder.decode(""), false);
        }

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + premiumUnlocked);
    }

    /**
     * Draws the view's current content into a new ARGB_8888 bitmap of the view's current size. A
     * view with zero width or height makes createBitmap throw IllegalArgumentException, so the
     * view must be laid out first.
     */
    public Bitmap captureView(View view) {

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bitmap);
        return bitmap;
    }


    @Override
    public void onLazyPause() {
        super.onLazyPause();
        Bundle extras = new Bundle();


        Parcelable scrollState = recyclerView.getLayoutManager().onSaveInstanceState();
        extras.putParcelable(category, scrollState);
        scrollStates.put(category, extras);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + scrollStates);
    }

    /**
     * Returns true only when the path exists. Any exception, such as a NullPointerException from a
     * null path, counts as not existing.
     */
    public boolean fileExists(String path) {
        File file;
        try {
            file = new File(path);
            boolean exists = file.exists();
            if (!exists) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onLazyResume() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onLazyResume();
    }

    /**
     * Turns a file path into a URI through UriCompat with a decoded authority string; the share
     * button uses it for the chooser stream.
     */
    public Uri getShareUri(String filePath) {
        Uri shareUri = UriCompat.getUriForFile(fragmentContext, StringDecoder.decode(""), new File(filePath));
        return shareUri;
    }

    /**
     * Posts loadDrawings to the main thread so background threads can trigger a reload.
     * getActivity must not be null, so calling this after the fragment detaches throws.
     */
    public void reloadOnUiThread() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                loadDrawings();
            }
        });
    }
}
