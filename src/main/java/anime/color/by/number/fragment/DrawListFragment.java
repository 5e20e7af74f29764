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
    public static final String ARG_KEY_LABEL = StringDecoder.decode("");
    public static final String ARG_KEY_INDEX = StringDecoder.decode("");
    public static final String ARG_KEY_LIST = StringDecoder.decode("");

    private static final String LICENSE_KEY = null;
    private static final String MERCHANT_ID = null;

    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private ImageAdapter adapter;
    private List<ColorItem> items;
    private Intent detailIntent;

    private SettingsStore prefs;
    private BillingProcessor billingProcessor;
    private boolean premiumUnlocked;
    public ArrayList<String> skuList;
    private String selectedSku;

    String category;
    private int savedOffset;
    private int storedCount;
    private ArrayList<String> unlockedNames;
    private boolean showRewardDialog;
    private Boolean pendingNavigation;
    private Boolean pendingReward;
    private View selectedView;
    private int selectedPosition;

    private RewardedAd rewardedAd;
    boolean rewardReady;
    private boolean billingReady;

    private InterstitialAd interstitialAd;
    private static RequestQueue requestQueue;

    private Map<String, Bundle> scrollStates;

    private final String feedUrl = StringDecoder.decode("");

    private ItemDao drawingDao;
    private List<Item> drawings;
    private List<String> drawingNames;
    private Context appContext3;

    public DrawListFragment() {
        StringDecoder.decode("");
        billingReady = false;
    }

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

    private void initRecyclerView() {
        recyclerView = findView(R.id.myrecyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, 20, true));
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        loadDrawings();
    }

    private void showFirstRewardDialog() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (showRewardDialog) {
            showRewardDialog = false;
            final InlinePopup popup = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_custom_jiangli, new InlinePopup.OnInflatedListener() {
                @Override
                public void onInflated(final InlinePopup popuptest, View v) {
                    double rate = ScreenUtils.getScreenHeight() / 1920.0;

                    int heightPading = (int) (rate * 1450);
                    int widthPading = (int) (heightPading * 0.6551724137931034);

                    View Tan_All = v.findViewById(R.id.Tan_All);
                    ViewGroup.LayoutParams params1 = Tan_All.getLayoutParams();
                    params1.width = widthPading;
                    params1.height = heightPading;
                    Tan_All.setLayoutParams(params1);

                    ImageView photo_jiesuo = (ImageView) v.findViewById(R.id.photo_jiesuo);
                    ViewGroup.LayoutParams params = photo_jiesuo.getLayoutParams();
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) photo_jiesuo.getLayoutParams();

                    params.width = margin.width = (int) (rate * 760);
                    params.height = margin.height = (int) (rate * 760);

                    margin.topMargin = (int) (125 * rate);
                    photo_jiesuo.setLayoutParams(params);

                    ImageView jiangli_di = (ImageView) v.findViewById(R.id.jiangli_di);
                    ViewGroup.LayoutParams params2 = jiangli_di.getLayoutParams();
                    ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) jiangli_di.getLayoutParams();
                    params2.width = margin2.width = (int) (700 * rate);
                    params2.height = margin2.height = (int) (150 * rate);
                    margin2.bottomMargin = (int) (255 * rate);
                    jiangli_di.setLayoutParams(params2);

                    ImageView jiangli_x3 = (ImageView) v.findViewById(R.id.jiangli_x3);
                    ViewGroup.LayoutParams params3 = jiangli_x3.getLayoutParams();
                    ViewGroup.MarginLayoutParams margin3 = (ViewGroup.MarginLayoutParams) jiangli_x3.getLayoutParams();
                    params3.width = (int) (700 * rate);
                    params3.height = (int) (150 * rate);
                    margin3.bottomMargin = (int) (255 * rate);
                    jiangli_x3.setLayoutParams(params3);

                    TextView ADS_jiesuo_textDeal = (TextView) v.findViewById(R.id.ADS_jiesuo_textDeal);
                    ViewGroup.LayoutParams params4 = ADS_jiesuo_textDeal.getLayoutParams();
                    ViewGroup.MarginLayoutParams margin4 = (ViewGroup.MarginLayoutParams) ADS_jiesuo_textDeal.getLayoutParams();
                    params4.width = margin4.width = (int) (700 * rate);
                    params4.height = margin4.height = (int) (200 * rate);
                    ADS_jiesuo_textDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (40 * rate));
                    margin4.bottomMargin = (int) (380 * rate);

                    TextView jiangli_One = (TextView) v.findViewById(R.id.jiangli_One);
                    ViewGroup.LayoutParams params5 = jiangli_One.getLayoutParams();
                    ViewGroup.MarginLayoutParams margin5 = (ViewGroup.MarginLayoutParams) jiangli_One.getLayoutParams();
                    params5.width = margin5.width = (int) (700 * rate);
                    params5.height = margin5.height = (int) (150 * rate);
                    jiangli_One.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (75  * rate));
                    margin5.bottomMargin = (int) (60 * rate);

                    roundCorners(v, 50);

                    ((ImageView) v.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            popuptest.dismiss();

                            int rewardRewind = prefs.getInt(StringDecoder.decode(""));
                            rewardRewind = rewardRewind + 1;
                            prefs.putInt(StringDecoder.decode(""), rewardRewind);
                        }
                    });

                    final TextView jiangli_OneButton = (TextView) v.findViewById(R.id.jiangli_One);

                    jiangli_OneButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            jiangli_OneButton.setClickable(false);
                            popuptest.dismiss();

                            int rewardRewind = prefs.getInt(StringDecoder.decode(""));
                            rewardRewind = rewardRewind + 1;
                            prefs.putInt(StringDecoder.decode(""), rewardRewind);
                        }
                    });

                    ((ImageView) v.findViewById(R.id.jiangli_x3)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {

                            showRewardedAdForBonus(popuptest);
                        }
                    });
                }
            });
            popup.setAnimationStyle(BasePopup.AnimationStyle.DEFAULT);
            popup.setCancelable(false);
            popup.show();
        }
    }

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


    private void showPurchaseDialog() {
        final InlinePopup popup = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_neigou_dialog, new InlinePopup.OnInflatedListener() {
            @Override
            public void onInflated(final InlinePopup popuptest, View v) {
                roundCorners(v, 50);

                final ImageView photo_week = (ImageView) v.findViewById(R.id.photo_week);

                final ImageView ADS_week = (ImageView) v.findViewById(R.id.ADS_week);
                final ImageView ADS_Month = (ImageView) v.findViewById(R.id.ADS_Month);
                final ImageView ADS_year = (ImageView) v.findViewById(R.id.ADS_year);

                final TextView ADS_week_text = (TextView) v.findViewById(R.id.ADS_week_text);
                final TextView ADS_Month_text = (TextView) v.findViewById(R.id.ADS_Month_text);
                final TextView ADS_year_text = (TextView) v.findViewById(R.id.ADS_year_text);

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ADS_week, StringDecoder.decode(""), 1.0f, 1.3f);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ADS_week, StringDecoder.decode(""), 1.0f, 1.3f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(objectAnimator).with(objectAnimator2);
                animatorSet.setDuration(200);
                animatorSet.start();

                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(ADS_week_text, StringDecoder.decode(""), 1.0f, 1.3f);
                ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(ADS_week_text, StringDecoder.decode(""), 1.0f, 1.3f);
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.play(objectAnimator3).with(objectAnimator4);
                animatorSet2.setDuration(200);
                animatorSet2.start();

                double rate = ScreenUtils.getScreenHeight() / 1920.0;

                int heightPading = (int) (rate * 1800);
                int widthPading = (int) (heightPading * 0.5622222222222222);

                View Neigou_All = v.findViewById(R.id.Neigou_All);
                ViewGroup.LayoutParams params1 = Neigou_All.getLayoutParams();
                params1.width = widthPading;
                params1.height = heightPading;
                Neigou_All.setLayoutParams(params1);

                ViewGroup.LayoutParams params = photo_week.getLayoutParams();

                params.width = (int) (rate * 1080);
                params.height = (int) (rate * 700);

                photo_week.setLayoutParams(params);

                ViewGroup.LayoutParams params1ADS_week = ADS_week.getLayoutParams();
                ViewGroup.LayoutParams params2ADS_year = ADS_Month.getLayoutParams();
                ViewGroup.LayoutParams params3ADS_Month = ADS_year.getLayoutParams();
                ViewGroup.MarginLayoutParams marginADS_week = (ViewGroup.MarginLayoutParams) ADS_week.getLayoutParams();
                ViewGroup.MarginLayoutParams marginxADS_year = (ViewGroup.MarginLayoutParams) ADS_Month.getLayoutParams();
                ViewGroup.MarginLayoutParams marginxADS_Month = (ViewGroup.MarginLayoutParams) ADS_year.getLayoutParams();

                ViewGroup.MarginLayoutParams marginATEXT1ADS_week = (ViewGroup.MarginLayoutParams) ADS_week_text.getLayoutParams();
                ViewGroup.MarginLayoutParams marginATEXT2ADS_year = (ViewGroup.MarginLayoutParams) ADS_Month_text.getLayoutParams();
                ViewGroup.MarginLayoutParams marginATEXT3ADS_Month = (ViewGroup.MarginLayoutParams) ADS_year_text.getLayoutParams();

                marginATEXT1ADS_week.topMargin = marginATEXT2ADS_year.topMargin = marginATEXT3ADS_Month.topMargin = (int) (rate * 870);

                marginATEXT2ADS_year.rightMargin = (int) (rate * 53);
                marginATEXT3ADS_Month.rightMargin = (int) (rate * 45);

                marginADS_week.topMargin = marginxADS_year.topMargin = marginxADS_Month.topMargin = (int) (rate * 850);
                marginxADS_year.rightMargin = (int) (rate * 40);
                marginxADS_Month.leftMargin = (int) (rate * 40);

                params1ADS_week.width = params1ADS_week.height = params2ADS_year.width = params2ADS_year.height = params3ADS_Month.width = params3ADS_Month.height = (int) (rate * 280);

                ADS_week.setLayoutParams(params1ADS_week);
                ADS_Month.setLayoutParams(params2ADS_year);
                ADS_year.setLayoutParams(params3ADS_Month);

                ViewGroup.LayoutParams params1ADS_week_text = ADS_week_text.getLayoutParams();
                ViewGroup.LayoutParams params2ADS_month = ADS_Month_text.getLayoutParams();
                ViewGroup.LayoutParams params3ADS_year = ADS_year_text.getLayoutParams();

                params1ADS_week_text.width = params1ADS_week_text.height = params2ADS_month.width = params2ADS_month.height = params3ADS_year.width = params3ADS_year.height = (int) (rate * 260);

                ADS_week_text.setLayoutParams(params1ADS_week_text);
                ADS_Month_text.setLayoutParams(params2ADS_month);
                ADS_year_text.setLayoutParams(params3ADS_year);

                float ADSTEXTSIZE = (int) (rate * 35);

                ADS_week_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ADSTEXTSIZE);
                ADS_Month_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ADSTEXTSIZE);
                ADS_year_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ADSTEXTSIZE);

                ImageView Start_Free_Button = (ImageView) v.findViewById(R.id.Start_Free_Button);
                TextView Mianqi = (TextView) v.findViewById(R.id.Mianqi);
                final TextView Mianqi_Deal = (TextView) v.findViewById(R.id.Mianqi_Deal);

                ViewGroup.LayoutParams Start_Free_ButtonPm = Start_Free_Button.getLayoutParams();
                ViewGroup.LayoutParams MianqiPm = Mianqi.getLayoutParams();
                ViewGroup.LayoutParams Mianqi_DealPm = Mianqi_Deal.getLayoutParams();

                ViewGroup.MarginLayoutParams marginStart_Free_Button = (ViewGroup.MarginLayoutParams) Start_Free_Button.getLayoutParams();
                ViewGroup.MarginLayoutParams marginMianqi = (ViewGroup.MarginLayoutParams) Mianqi.getLayoutParams();
                ViewGroup.MarginLayoutParams MianqiDealm = (ViewGroup.MarginLayoutParams) Mianqi_Deal.getLayoutParams();

                Start_Free_ButtonPm.width = MianqiPm.width = Mianqi_DealPm.width = (int) (rate * 700);
                Start_Free_ButtonPm.height = MianqiPm.height = Mianqi_DealPm.height = (int) (rate * 150);

                marginStart_Free_Button.bottomMargin = marginMianqi.bottomMargin = (int) (rate * 320);
                MianqiDealm.bottomMargin = (int) (rate * 485);

                Mianqi.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 90));
                Mianqi_Deal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 60));

                ImageView Colse_icon = (ImageView) v.findViewById(R.id.Colse_icon);//关闭
                ViewGroup.LayoutParams params6 = Colse_icon.getLayoutParams();
                ViewGroup.MarginLayoutParams margin6 = (ViewGroup.MarginLayoutParams) Colse_icon.getLayoutParams();

                params6.width = params6.height = (int) (rate * 66);
                margin6.topMargin = margin6.leftMargin = (int) (rate * 20);

                TextView zhengce_Deal = (TextView) v.findViewById(R.id.zhengce_Deal);
                final TextView yinsi_Deal = (TextView) v.findViewById(R.id.yinsi_Deal);
                ViewGroup.LayoutParams params7 = zhengce_Deal.getLayoutParams();
                final ViewGroup.LayoutParams params7yinsi = yinsi_Deal.getLayoutParams();

                ViewGroup.MarginLayoutParams margin8 = (ViewGroup.MarginLayoutParams) zhengce_Deal.getLayoutParams();
                ViewGroup.MarginLayoutParams margin10 = (ViewGroup.MarginLayoutParams) yinsi_Deal.getLayoutParams();

                params7.width = (int) (rate * 800);
                params7.height = (int) (rate * 200);
                margin8.bottomMargin = (int) (rate * 100);
                zhengce_Deal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 25));

                params7yinsi.width = (int) (rate * 250);
                params7yinsi.height = (int) (rate * 50);
                margin10.bottomMargin = (int) (rate * 30);

                yinsi_Deal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 30));
                yinsi_Deal.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Uri uri = Uri.parse(StringDecoder.decode(""));
                        startActivity(new Intent(StringDecoder.decode(""), uri));
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                });

                ((ImageView) v.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        if (billingReady) {
                            verifyPurchases(skuList);
                        }
                        if (premiumUnlocked) {
                            loadDrawings();
                        }
                        popuptest.dismiss();
                    }
                });

                final View.OnClickListener ADS_weekLoner = new View.OnClickListener() {
                    public void onClick(View view) {
                        Mianqi_Deal.setVisibility(View.VISIBLE);

                        ADS_week.setImageDrawable(ContextCompat.getDrawable(appContext3, R.drawable.card1));
                        ADS_Month.setImageDrawable(ContextCompat.getDrawable(appContext3, R.drawable.card2));
                        ADS_year.setImageDrawable(ContextCompat.getDrawable(appContext3, R.drawable.card2));

                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ADS_week, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ADS_week, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(objectAnimator).with(objectAnimator2);
                        animatorSet.setDuration(200);
                        animatorSet.start();

                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(ADS_week_text, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(ADS_week_text, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.play(objectAnimator3).with(objectAnimator4);
                        animatorSet2.setDuration(200);
                        animatorSet2.start();

                        ObjectAnimator objectAnimatorx = ObjectAnimator.ofFloat(ADS_Month, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimatorx2 = ObjectAnimator.ofFloat(ADS_Month, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetx = new AnimatorSet();
                        animatorSetx.play(objectAnimatorx).with(objectAnimatorx2);
                        animatorSetx.setDuration(200);
                        animatorSetx.start();

                        ObjectAnimator objectAnimatorx3 = ObjectAnimator.ofFloat(ADS_Month_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimatorx4 = ObjectAnimator.ofFloat(ADS_Month_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetx2 = new AnimatorSet();
                        animatorSetx2.play(objectAnimatorx3).with(objectAnimatorx4);
                        animatorSetx2.setDuration(200);
                        animatorSetx2.start();

                        ObjectAnimator objectAnimatory = ObjectAnimator.ofFloat(ADS_year, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimatory2 = ObjectAnimator.ofFloat(ADS_year, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSety = new AnimatorSet();
                        animatorSety.play(objectAnimatory).with(objectAnimatory2);
                        animatorSety.setDuration(200);
                        animatorSety.start();

                        ObjectAnimator objectAnimatory3 = ObjectAnimator.ofFloat(ADS_year_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimatory4 = ObjectAnimator.ofFloat(ADS_year_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSety2 = new AnimatorSet();
                        animatorSety2.play(objectAnimatory3).with(objectAnimatory4);
                        animatorSety2.setDuration(200);
                        animatorSety2.start();

                        ADS_week_text.setTextColor(appContext3.getResources().getColor(R.color.white));
                        ADS_year_text.setTextColor(appContext3.getResources().getColor(R.color.black));
                        ADS_Month_text.setTextColor(appContext3.getResources().getColor(R.color.black));
                        selectedSku = skuList.get(0);
                    }
                };

                ADS_week.setOnClickListener(ADS_weekLoner);

                final View.OnClickListener ADS_MonthLoner = new View.OnClickListener() {
                    public void onClick(View view) {
                        Mianqi_Deal.setVisibility(View.GONE);

                        ADS_Month.setImageDrawable(ContextCompat.getDrawable(appContext3, R.drawable.card1));
                        ADS_week.setImageDrawable(ContextCompat.getDrawable(appContext3, R.drawable.card2));
                        ADS_year.setImageDrawable(ContextCompat.getDrawable(appContext3, R.drawable.card2));

                        ObjectAnimator objectAnimatorx = ObjectAnimator.ofFloat(ADS_Month, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator objectAnimatorx2 = ObjectAnimator.ofFloat(ADS_Month, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetx = new AnimatorSet();
                        animatorSetx.play(objectAnimatorx).with(objectAnimatorx2);
                        animatorSetx.setDuration(200);
                        animatorSetx.start();

                        ObjectAnimator objectAnimatorx3 = ObjectAnimator.ofFloat(ADS_Month_text, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator objectAnimatorx4 = ObjectAnimator.ofFloat(ADS_Month_text, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetx2 = new AnimatorSet();
                        animatorSetx2.play(objectAnimatorx3).with(objectAnimatorx4);
                        animatorSetx2.setDuration(200);
                        animatorSetx2.start();

                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ADS_week, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ADS_week, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(objectAnimator).with(objectAnimator2);
                        animatorSet.setDuration(200);
                        animatorSet.start();

                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(ADS_week_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(ADS_week_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.play(objectAnimator3).with(objectAnimator4);
                        animatorSet2.setDuration(200);
                        animatorSet2.start();

                        ObjectAnimator objectAnimatory = ObjectAnimator.ofFloat(ADS_year, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimatory2 = ObjectAnimator.ofFloat(ADS_year, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSety = new AnimatorSet();
                        animatorSety.play(objectAnimatory).with(objectAnimatory2);
                        animatorSety.setDuration(200);
                        animatorSety.start();

                        ObjectAnimator objectAnimatory3 = ObjectAnimator.ofFloat(ADS_year_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimatory4 = ObjectAnimator.ofFloat(ADS_year_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSety2 = new AnimatorSet();
                        animatorSety2.play(objectAnimatory3).with(objectAnimatory4);
                        animatorSety2.setDuration(200);
                        animatorSety2.start();

                        ADS_Month_text.setTextColor(appContext3.getResources().getColor(R.color.white));
                        ADS_week_text.setTextColor(appContext3.getResources().getColor(R.color.black));
                        ADS_year_text.setTextColor(appContext3.getResources().getColor(R.color.black));
                        selectedSku = skuList.get(1);
                    }
                };

                ADS_Month.setOnClickListener(ADS_MonthLoner);

                ADS_year.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        Mianqi_Deal.setVisibility(View.GONE);

                        ADS_year.setImageDrawable(ContextCompat.getDrawable(appContext3, R.drawable.card1));
                        ADS_Month.setImageDrawable(ContextCompat.getDrawable(appContext3, R.drawable.card2));
                        ADS_week.setImageDrawable(ContextCompat.getDrawable(appContext3, R.drawable.card2));

                        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(ADS_year, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(ADS_year, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetY = new AnimatorSet();
                        animatorSetY.play(objectAnimatorY).with(objectAnimatorY2);
                        animatorSetY.setDuration(200);
                        animatorSetY.start();

                        ObjectAnimator objectAnimatorY3 = ObjectAnimator.ofFloat(ADS_year_text, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator objectAnimatorY4 = ObjectAnimator.ofFloat(ADS_year_text, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetY2 = new AnimatorSet();
                        animatorSetY2.play(objectAnimatorY3).with(objectAnimatorY4);
                        animatorSetY2.setDuration(200);
                        animatorSetY2.start();

                        ObjectAnimator objectAnimatorx = ObjectAnimator.ofFloat(ADS_Month, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimatorx2 = ObjectAnimator.ofFloat(ADS_Month, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetx = new AnimatorSet();
                        animatorSetx.play(objectAnimatorx).with(objectAnimatorx2);
                        animatorSetx.setDuration(200);
                        animatorSetx.start();

                        ObjectAnimator objectAnimatorx3 = ObjectAnimator.ofFloat(ADS_Month_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimatorx4 = ObjectAnimator.ofFloat(ADS_Month_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetx2 = new AnimatorSet();
                        animatorSetx2.play(objectAnimatorx3).with(objectAnimatorx4);
                        animatorSetx2.setDuration(200);
                        animatorSetx2.start();

                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ADS_week, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ADS_week, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(objectAnimator).with(objectAnimator2);
                        animatorSet.setDuration(200);
                        animatorSet.start();

                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(ADS_week_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(ADS_week_text, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.play(objectAnimator3).with(objectAnimator4);
                        animatorSet2.setDuration(200);
                        animatorSet2.start();

                        ADS_year_text.setTextColor(appContext3.getResources().getColor(R.color.white));
                        ADS_Month_text.setTextColor(appContext3.getResources().getColor(R.color.black));
                        ADS_week_text.setTextColor(appContext3.getResources().getColor(R.color.black));
                        selectedSku = skuList.get(2);
                    }
                });

                Start_Free_Button.setOnClickListener(new View.OnClickListener() {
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

    private void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(getString(R.string.admob_testdevice_id));
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }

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

    private void saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File appDir = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(""));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + StringDecoder.decode("");
        File file = new File(appDir, fileName);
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
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast tos = StyledToast.error(appContext3, StringDecoder.decode(""), Toast.LENGTH_SHORT, true);
                tos.show();
            });

            return;
        }
        Intent intent = new Intent(StringDecoder.decode(""));
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        new Handler(Looper.getMainLooper()).post(() -> {
            Toast tos = StyledToast.success(appContext3, StringDecoder.decode(""), Toast.LENGTH_SHORT, true);
            tos.show();
        });
    }

    private void loadDrawings() {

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
                        JsonElement element = new JsonParser().parse(response);
                        if (element.isJsonObject()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + element.toString());
                            JsonArray jsonArray = element.getAsJsonObject().getAsJsonArray(StringDecoder.decode(""));

                            ColorItem colorItem;
                            items = new ArrayList<>();
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + jsonArray);

                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject object = jsonArray.get(i).getAsJsonObject();
                                colorItem = new ColorItem();
                                String tag = object.get(StringDecoder.decode("")).getAsString();

                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + category);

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

                        final ArrayList<String> loadedIndices = new ArrayList<>();
                        int currentItemCount = 0;

                        if (category.equals(StringDecoder.decode(""))) {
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

                            prefs.putInt(StringDecoder.decode(""), items.size());
                            prefs.putInt(StringDecoder.decode(""), currentItemCount);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + items.size());
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + savedOffset);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + storedCount);
                        }

                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + items.size());
                        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter = new ImageAdapter(category, premiumUnlocked, loadedIndices, items, drawingNames, getActivity());
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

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

                                selectedView = view;
                                selectedPosition = recyclerView.getChildAdapterPosition(view);
                                String tag = adapter.getItem(selectedPosition).getIconType();
                                String getTager = adapter.getItem(selectedPosition).getGroup();

                                final int radius = (int) ((10.0 / 1080) * ScreenUtils.getScreenWidth());
                                final String imageName = adapter.getItem(selectedPosition).getName();
                                final String imageTag = adapter.getItem(selectedPosition).getFolder();
                                final String link = adapter.getItem(selectedPosition).getLink();
                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + link);

                                detailIntent = new Intent(view.getContext(), DrawDetailActivity.class);
                                detailIntent.putExtra(StringDecoder.decode(""), imageName);
                                detailIntent.putExtra(StringDecoder.decode(""), imageTag);

                                if (!link.equals("")) {
                                    Intent intent = new Intent(StringDecoder.decode(""));
                                    Uri uri = Uri.parse(link);
                                    intent.setData(uri);
                                    intent.setPackage(StringDecoder.decode(""));
                                    startActivity(intent);
                                } else if (drawingNames.contains(imageName)) {
                                    final String localPath = view.getContext().getExternalFilesDir(null).getPath() + "/" + imageName + StringDecoder.decode("");
                                    String[] menuItems = unlockedNames.contains(imageName)
                                            ? new String[]{StringDecoder.decode(""), StringDecoder.decode("")}
                                            : new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
                                    PopupSettings.modeText = StringDecoder.decode("");

                                    ListPopup.create((AppCompatActivity) getActivity(), menuItems, new OnItemSelectListener() {
                                        @Override
                                        public void onItemSelect(String text, int position) {
                                            if (text.equals(StringDecoder.decode(""))) {
                                                detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                                                startActivity(detailIntent);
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

                                                        double rate = ScreenUtils.getScreenHeight() / 1920.0;
                                                        int heightPading = (int) (rate * 1600);
                                                        int widthPading = (int) (heightPading * 0.59375);

                                                        View Tan_All = root.findViewById(R.id.Tan_Share);
                                                        ViewGroup.LayoutParams params1 = Tan_All.getLayoutParams();
                                                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + heightPading);
                                                        params1.width = widthPading;
                                                        params1.height = heightPading;
                                                        Tan_All.setLayoutParams(params1);

                                                        ImageView share_kuang = (ImageView) root.findViewById(R.id.share_kuang);
                                                        ViewGroup.LayoutParams params2 = share_kuang.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) share_kuang.getLayoutParams();

                                                        params2.width = (int) (rate * 800);
                                                        params2.height = (int) (rate * 800);
                                                        margin2.bottomMargin = (int) (rate * 270);

                                                        share_kuang.setLayoutParams(margin2);

                                                        final ImageView photo_share2 = (ImageView) root.findViewById(R.id.photo_share);
                                                        ViewGroup.LayoutParams params3 = photo_share2.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams margin3 = (ViewGroup.MarginLayoutParams) photo_share2.getLayoutParams();
                                                        params3.width = (int) (rate * 740);
                                                        params3.height = (int) (rate * 740);
                                                        margin3.bottomMargin = (int) (rate * 300);
                                                        photo_share2.setLayoutParams(margin3);

                                                        ImageView share_button = (ImageView) root.findViewById(R.id.share_button);
                                                        ViewGroup.LayoutParams params4 = share_button.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams margin4 = (ViewGroup.MarginLayoutParams) share_button.getLayoutParams();
                                                        params4.width = (int) (rate * 170);
                                                        params4.height = (int) (rate * 170);
                                                        margin4.bottomMargin = margin4.leftMargin = (int) (rate * 150);
                                                        share_button.setLayoutParams(margin4);

                                                        ImageView download_button = (ImageView) root.findViewById(R.id.download_button);
                                                        ViewGroup.LayoutParams params5 = download_button.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams margin5 = (ViewGroup.MarginLayoutParams) download_button.getLayoutParams();

                                                        params5.width = (int) (rate * 170);
                                                        params5.height = (int) (rate * 170);
                                                        margin5.bottomMargin = margin5.rightMargin = (int) (rate * 150);

                                                        download_button.setLayoutParams(margin5);

                                                        roundCorners(root, 50);

                                                        final String imageUrl = StringDecoder.decode("") + imageTag + StringDecoder.decode("") + imageName + StringDecoder.decode("");

                                                        RequestCreator requestCreator = Picasso.get().load(imageUrl);
                                                        requestCreator.placeholder(R.drawable.kuang);
                                                        requestCreator.fit();
                                                        requestCreator.centerCrop();
                                                        requestCreator.into(photo_share2);

                                                        ((ImageView) root.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
                                                            public void onClick(View view) {
                                                                popup.dismiss();
                                                            }
                                                        });

                                                        final ImageView download_button2 = (ImageView) root.findViewById(R.id.download_button);

                                                        download_button2.setOnClickListener(new View.OnClickListener() {
                                                            public void onClick(View view) {
                                                                download_button2.setClickable(false);
                                                                new Thread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Bitmap bitmap = downloadBitmap(imageUrl);
                                                                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bitmap);
                                                                        saveBitmapToGallery(appContext3, bitmap);
                                                                    }
                                                                }).start();
                                                            }
                                                        });

                                                        ((ImageView) root.findViewById(R.id.share_button)).setOnClickListener(new View.OnClickListener() {
                                                            public void onClick(View view) {
                                                                photo_share2.setDrawingCacheEnabled(true);
                                                                Bitmap bitmap = captureView(photo_share2);
                                                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bitmap);
                                                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + premiumUnlocked);

                                                                boolean isShareFile = false;
                                                                String shareFileName = StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                                                String filePath = appContext3.getExternalFilesDir(null).getPath() + "/" + shareFileName;
                                                                isShareFile = fileExists(filePath);

                                                                if (!isShareFile) {
                                                                    String fileName = StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                                                    prefs.saveImage(appContext3, fileName, bitmap);
                                                                }
                                                                if (isShareFile = fileExists(filePath)) {
                                                                    Uri shareUri = getShareUri(filePath);
                                                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + shareUri);
                                                                    Share.Builder ib;
                                                                    ib = new Share.Builder(getActivity());
                                                                    ib.setChooserTitle(StringDecoder.decode(""));
                                                                    ib.setStream(shareUri);
                                                                    ib.setText(StringDecoder.decode(""));
                                                                    ib.build().startChooser();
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

                                            ImageView gallery_image = (ImageView) root.findViewById(R.id.img_Draw);
                                            File file = new File(localPath);
                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + file);

                                            RequestCreator requestCreator = Picasso.get().load(file);
                                            requestCreator.placeholder(R.drawable.di_1water);
                                            requestCreator.fit();
                                            requestCreator.centerCrop();
                                            requestCreator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE);
                                            requestCreator.config(Bitmap.Config.RGB_565);
                                            requestCreator.noFade();
                                            requestCreator.into(gallery_image);

                                            root.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                        }
                                    });
                                } else if (tag.equals(StringDecoder.decode("")) && !premiumUnlocked) {

                                    final InlinePopup dialog = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_custom_dialog, new InlinePopup.OnInflatedListener() {
                                        @Override
                                        public void onInflated(final InlinePopup popup, View root) {
                                            double rate = ScreenUtils.getScreenHeight() / 1920.0;

                                            int heightPading = (int) (rate * 1600);
                                            int widthPading = (int) (heightPading * 0.59375);
                                            View Tan_All = root.findViewById(R.id.Tan_All);
                                            ViewGroup.LayoutParams params1 = Tan_All.getLayoutParams();
                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + heightPading);
                                            params1.width = widthPading;
                                            params1.height = heightPading;
                                            Tan_All.setLayoutParams(params1);

                                            final ImageView water_kuang = (ImageView) root.findViewById(R.id.water_kuang);
                                            ViewGroup.LayoutParams params5 = water_kuang.getLayoutParams();
                                            double waterKuangSize = rate * 800;
                                            params5.width = params5.height = (int) waterKuangSize;

                                            water_kuang.setLayoutParams(params5);

                                            final ImageView photo_jiesuo = (ImageView) root.findViewById(R.id.photo_jiesuo);
                                            ViewGroup.LayoutParams params2 = photo_jiesuo.getLayoutParams();
                                            ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) photo_jiesuo.getLayoutParams();

                                            double photoSize = rate * 760;
                                            int photoSide = (int) photoSize;
                                            int topOffset = (int) (waterKuangSize - photoSize) / 2 + 105;

                                            params2.width = photoSide;
                                            params2.height = photoSide;
                                            margin2.topMargin = topOffset;
                                            photo_jiesuo.setLayoutParams(margin2);

                                            ImageView ADS_jiesuo = (ImageView) root.findViewById(R.id.ADS_jiesuo);

                                            ViewGroup.LayoutParams params3 = ADS_jiesuo.getLayoutParams();
                                            ViewGroup.MarginLayoutParams margin3 = (ViewGroup.MarginLayoutParams) ADS_jiesuo.getLayoutParams();

                                            params3.width = (int) (rate * 700);
                                            params3.height = (int) (rate * 150);
                                            margin3.bottomMargin = (int) (rate * 355);
                                            ADS_jiesuo.setLayoutParams(params3);

                                            ImageView ADS_jiesuoAll = (ImageView) root.findViewById(R.id.ADS_jiesuoAll);
                                            ViewGroup.LayoutParams params4 = ADS_jiesuoAll.getLayoutParams();
                                            ViewGroup.MarginLayoutParams margin4 = (ViewGroup.MarginLayoutParams) ADS_jiesuoAll.getLayoutParams();

                                            params4.width = (int) (rate * 700);
                                            params4.height = (int) (rate * 150);
                                            margin4.bottomMargin = (int) (rate * 35);

                                            ADS_jiesuoAll.setLayoutParams(params4);
                                            ADS_jiesuoAll.setLayoutParams(params4);

                                            TextView ADS_jiesuo_text = (TextView) root.findViewById(R.id.ADS_jiesuo_text);
                                            ViewGroup.LayoutParams params7 = ADS_jiesuo_text.getLayoutParams();
                                            ViewGroup.MarginLayoutParams margin7 = (ViewGroup.MarginLayoutParams) ADS_jiesuo_text.getLayoutParams();

                                            params7.width = (int) (rate * 700);
                                            params7.height = (int) (rate * 150);
                                            ADS_jiesuo_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 95));
                                            margin7.bottomMargin = (int) (rate * 355);

                                            TextView ADS_jiesuo_textAll = (TextView) root.findViewById(R.id.ADS_jiesuo_textAll);
                                            ViewGroup.LayoutParams params8 = ADS_jiesuo_textAll.getLayoutParams();
                                            ViewGroup.MarginLayoutParams margin8 = (ViewGroup.MarginLayoutParams) ADS_jiesuo_textAll.getLayoutParams();
                                            params8.width = (int) (rate * 700);
                                            params8.height = (int) (rate * 150);
                                            ADS_jiesuo_textAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 95));
                                            margin8.bottomMargin = (int) (rate * 35);

                                            TextView ADS_jiesuo_textDeal = (TextView) root.findViewById(R.id.ADS_jiesuo_textDeal);
                                            ViewGroup.LayoutParams params9 = ADS_jiesuo_textDeal.getLayoutParams();
                                            ViewGroup.MarginLayoutParams margin9 = (ViewGroup.MarginLayoutParams) ADS_jiesuo_textDeal.getLayoutParams();
                                            params9.width = (int) (rate * 700);
                                            params9.height = (int) (rate * 200);
                                            ADS_jiesuo_textDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 40));
                                            margin9.bottomMargin = (int) (rate * 480);

                                            TextView ADS_jiesuo_textAllDeal = (TextView) root.findViewById(R.id.ADS_jiesuo_textAllDeal);
                                            ViewGroup.LayoutParams params10 = ADS_jiesuo_textAllDeal.getLayoutParams();
                                            ViewGroup.MarginLayoutParams margin10 = (ViewGroup.MarginLayoutParams) ADS_jiesuo_textAllDeal.getLayoutParams();
                                            params10.width = (int) (rate * 700);
                                            params10.height = (int) (rate * 200);
                                            ADS_jiesuo_textAllDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rate * 40));
                                            margin10.bottomMargin = (int) (rate * 150);

                                            roundCorners(root, 50);

                                            root.findViewById(R.id.water_kuang).setVisibility(View.VISIBLE);

                                            String imageName = adapter.getItem(selectedPosition).getName();
                                            String imageTag = adapter.getItem(selectedPosition).getFolder();

                                            final String imagePath = StringDecoder.decode("") + imageTag + StringDecoder.decode("") + imageName + StringDecoder.decode("");
                                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imagePath);
                                            RequestCreator requestCreator = Picasso.get().load(imagePath);
                                            requestCreator.placeholder(R.drawable.loading);
                                            requestCreator.fit();
                                            requestCreator.centerCrop();
                                            requestCreator.transform(new RoundedCornersTransformation(radius, radius));
                                            requestCreator.into(photo_jiesuo, new Callback() {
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
                                                    boolean adReady = rewardedAd.isLoaded();
                                                    if (adReady || rewardReady) {
                                                        showRewardedAdForDetail(popup);
                                                    } else {
                                                        Toast tos = StyledToast.error(appContext3, StringDecoder.decode(""), Toast.LENGTH_SHORT, true);
                                                        tos.show();
                                                    }
                                                }
                                            });

                                            ((ImageView) root.findViewById(R.id.ADS_jiesuoAll)).setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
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
                                    showPurchaseDialog();
                                } else {
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imageName);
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
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
            }
        });
        requestQueue.add(stringRequest);
    }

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

                    if (pendingNavigation) {

                        String imageName = adapter.getItem(selectedPosition).getName();
                        String imageTag = adapter.getItem(selectedPosition).getFolder();

                        detailIntent = new Intent(selectedView.getContext(), DrawDetailActivity.class);
                        detailIntent.putExtra(StringDecoder.decode(""), imageName);
                        detailIntent.putExtra(StringDecoder.decode(""), imageTag);
                        detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

                        startActivity(detailIntent);
                    }

                    pendingNavigation = false;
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
        category = categories.toArray(new String[categories.size()])[index];
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + category);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + index);

        scrollStates = new HashMap<>();
        pendingNavigation = pendingReward = false;
        showRewardDialog = true;

        setContentView(R.layout.layout_recyclerview);

        initRecyclerView();
        appContext3 = getContext();
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(getContext(), AppDatabase.class, StringDecoder.decode(""));
        builder.addMigrations(AppDatabase.MIGRATION_1_2);
        AppDatabase db = builder.build();
        drawingDao = db.itemDao();

        drawings = new ArrayList<>();
        drawingNames= new ArrayList<>();

        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0, len = drawings.size(); i < len; i++) {
                    String title = drawings.get(i).getTitle();
                    drawingNames.add(title);
                }
                reloadOnUiThread();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(drawings));
            }
        }).start();


        prefs = new SettingsStore(getActivity());

        savedOffset = prefs.getInt(StringDecoder.decode(""));
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + savedOffset);

        storedCount = prefs.getInt(StringDecoder.decode(""));
        unlockedNames = prefs.getStringList(StringDecoder.decode(""));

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

        PopupSettings.defaultMode = PopupSettings.Mode.DEFAULT;
        skuList = new ArrayList<>();
        skuList.add(StringDecoder.decode(""));
        skuList.add(StringDecoder.decode(""));
        skuList.add(StringDecoder.decode(""));
        selectedSku = StringDecoder.decode("");

        BillingProcessor.isIabServiceAvailable(appContext3);
        billingProcessor = new BillingProcessor(appContext3, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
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
                unlockedNames = prefs.getStringList(StringDecoder.decode(""));
                reloadOnUiThread();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(drawings));
            }
        }).start();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        String id = sharedPreferences.getString(StringDecoder.decode(""), StringDecoder.decode(""));

        SharedPreferences sp = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        int tabIndex = sp.getInt(StringDecoder.decode(""), 0);
        if (id.equals(StringDecoder.decode(""))) {

            ArrayList<String> categories = getArguments().getStringArrayList(ARG_KEY_LIST);
            category = categories.toArray(new String[categories.size()])[tabIndex];
            loadDrawings();
        }

        SharedPreferences.Editor editor = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        editor.apply();
    }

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
                    DateFormat dft = new SimpleDateFormat(StringDecoder.decode(""));

                    try {
                        Date dt1 = dft.parse(lastDate);
                        Date dt2 = dft.parse(dateDetail);
                        int betweenDays = daysBetween(dt1, dt2);
                        openYouQi = betweenDays * openYouQi;
                        openTip = betweenDays * 7;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        openTip = 0;
                        openYouQi = 0;
                    }
                }
                final int tipAdd = openTip;
                final int youQiAdd = openYouQi;

                final InlinePopup dialog = InlinePopup.create((AppCompatActivity) getActivity(), R.layout.layout_custom_jiangli_neigou, new InlinePopup.OnInflatedListener() {
                    @Override
                    public void onInflated(final InlinePopup popup, View view2) {

                        roundCorners(view2, 50);

                        ((TextView) view2.findViewById(R.id.jiangli_Tip)).setText(String.valueOf(tipAdd));
                        ((TextView) view2.findViewById(R.id.jiangli_YouQi)).setText(String.valueOf(youQiAdd));

                        int appRewindValue = prefs.getInt(StringDecoder.decode(""));
                        appRewindValue = appRewindValue + tipAdd;
                        prefs.putInt(StringDecoder.decode(""), appRewindValue);

                        int appChancesValue = prefs.getInt(StringDecoder.decode(""));
                        appChancesValue = appChancesValue + youQiAdd;
                        prefs.putInt(StringDecoder.decode(""), appChancesValue);

                        ((ImageView) view2.findViewById(R.id.Colse_icon)).setOnClickListener(new View.OnClickListener() {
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
            prefs.putBoolean(StringDecoder.decode(""), false);
        }

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + premiumUnlocked);
    }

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

    public Uri getShareUri(String string) {
        Uri shareUri = UriCompat.getUriForFile(appContext3, StringDecoder.decode(""), new File(string));
        return shareUri;
    }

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
