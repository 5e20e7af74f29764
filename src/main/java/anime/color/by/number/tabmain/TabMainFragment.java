/*
 * Builds a category screen in which a GET request returns JSON whose names become tabs in a
 * scrolling indicator over a ViewPager, with one DrawListFragment per tab. A subscription billing
 * processor decides whether a bottom unlock banner is shown. onLazyInit must run first: it
 * inflates the layout, fills productIds and creates billingProcessor, which the banner's purchase
 * popup and refreshUnlockState both rely on. Data flows from the network response into tabNames,
 * which the pager adapter reads for the page count, tab titles and page arguments. Billing
 * initialisation sets billingReady and calls refreshUnlockState, which sets needUnlock and shows
 * or hides the banner; closing the popup repeats that check. Banner and popup sizes are computed
 * at run time by scaling fixed pixel figures against the screen width or height.
 */
package anime.color.by.number.tabmain;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anime.color.by.number.R;
import anime.color.by.number.SizeUtil;
import anime.color.by.number.fragment.DrawListFragment;
import anime.color.by.number.model.ColorItem;

import ui.fragment.LazyFragment;
import lib.popup.core.base.BasePopup;
import app.popup.InlinePopup;
import strings.codec.runtime.StringDecoder;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.blankj.utilcode.util.ScreenUtils;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;

/**
 * All setup runs in onLazyInit. Of the other lifecycle overrides, only onLazyPause does more than
 * call super and log: it saves the current tab index.
 */
public class TabMainFragment extends LazyFragment {
    /**
     * Bundle key under which onLazyInit reads categoryName from the fragment arguments; that value
     * is then forwarded to every page.
     */
    public static final String ARG_TITLE_KEY = StringDecoder.decode("");
    public static final String ARG_INDEX_KEY = StringDecoder.decode("");

    /**
     * Passed unchanged to the BillingProcessor constructor in onLazyInit, together with merchantId
     * below.
     */
    private static final String licenseKey = null;
    private static final String merchantId = null;

    private ScrollIndicatorView scrollIndicator;
    /**
     * Static, so one queue is shared by every instance of this fragment. onLazyInit creates it on
     * first use from that instance's activity, and later instances reuse it.
     */
    private static RequestQueue requestQueue;

    /**
     * Stays null until a successful response, or the popup's close handler, builds the pager.
     * onLazyPause checks for null before reading the current item, so a failed request only skips
     * saving the tab index.
     */
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflater;
    private String categoryName;
    /**
     * Replaced by a new empty list on every onLazyInit and filled by the response listener. The
     * adapter reads it for count and titles, and each page receives this same list object in its
     * arguments bundle.
     */
    private ArrayList<String> tabNames;
    /**
     * Endpoint for the single GET request issued from onLazyInit.
     */
    private final String requestUrl = StringDecoder.decode("");
    private com.anjlab.android.iab.v3.BillingProcessor billingProcessor;
    /**
     * Holds exactly three product IDs after onLazyInit. Indexes 0, 1 and 2 belong to the week,
     * month and year cards, and refreshUnlockState reads all three, so the list must keep at least
     * three entries in that order.
     */
    public ArrayList<String> productIds;
    /**
     * Product passed to subscribe() by the popup's start button. onLazyInit gives it an initial
     * value, and each card tap overwrites it with that card's entry from productIds.
     */
    private String selectedProductId;
    /**
     * Written only by refreshUnlockState, and only when the owned-purchase load returns true. It
     * is true when any of the three products is subscribed, and in that case the popup's close
     * handler rebuilds the pager.
     */
    private boolean needUnlock;
    /**
     * Set in onBillingInitialized. Until then the close handler skips refreshUnlockState, so
     * billingProcessor is not queried before it reports ready.
     */
    private boolean billingReady = false;
    /**
     * Shows the three-card subscription popup. The host activity must be an AppCompatActivity
     * because of the cast. productIds and billingProcessor must already exist, so this only works
     * after onLazyInit. Outside touches are disabled, and among the handlers here only the close
     * icon dismisses the popup; the start button leaves it open.
     */
    private void showPurchaseDialog() {
        InlinePopup popup=InlinePopup.create((androidx.appcompat.app.AppCompatActivity)getActivity(), R.layout.layout_neigou_dialog, new InlinePopup.OnInflatedListener() {
            @Override
            public void onInflated(InlinePopup popup, View view) {
                // Rounds the popup root's corners with a 50 px radius through an outline clip.
                TabMainFragment.this.clipRoundCorners(view,50);
                ImageView photoWeek=view.findViewById(R.id.photo_week);
                ImageView adsWeek=view.findViewById(R.id.ADS_week);
                ImageView adsMonth=view.findViewById(R.id.ADS_Month);
                ImageView adsYear=view.findViewById(R.id.ADS_year);
                TextView adsWeekText=view.findViewById(R.id.ADS_week_text);
                TextView adsMonthText=view.findViewById(R.id.ADS_Month_text);
                TextView adsYearText=view.findViewById(R.id.ADS_year_text);
                // On open, the week card and its label get the same two decoded properties
                // animated from 1.0 to 1.3 over 200 ms that a tap on the week card produces. Each
                // pair of animators runs together inside one AnimatorSet.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.0f, 1.3f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(adsWeek, StringDecoder.decode(""), 1.0f, 1.3f);
                AnimatorSet animatorSet =  new AnimatorSet();
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.setDuration(200);
                animatorSet.start();
                ObjectAnimator scaleXText = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.0f, 1.3f);
                ObjectAnimator scaleYText = ObjectAnimator.ofFloat(adsWeekText, StringDecoder.decode(""), 1.0f, 1.3f);
                AnimatorSet animatorSetText =  new AnimatorSet();
                animatorSetText.play(scaleXText).with(scaleYText);
                animatorSetText.setDuration(200);
                animatorSetText.start();
                // All popup figures are pixel values for a 1920 px tall screen, multiplied by
                // scale. For example, on a 2400 px tall screen scale is 1.25, so the panel is 2250
                // px high and the photo 1350 x 875. The panel width is height times 0.5622, about
                // 1012 px at scale 1, truncated by the int cast.
                double scale=((double) ScreenUtils.getScreenHeight())/(double)1920;
                View neigouAll= view.findViewById(R.id.Neigou_All);
                ViewGroup.LayoutParams layoutParams = neigouAll.getLayoutParams();
                layoutParams.width=(int)((int)(scale * (double) 1800) * 0.5622222222222222);
                layoutParams.height=(int)(scale * (double) 1800);
                neigouAll.setLayoutParams(layoutParams);
                layoutParams = photoWeek.getLayoutParams();
                layoutParams.width=(int)(scale * (double) 1080);
                layoutParams.height=(int)(scale * (double) 700);
                photoWeek.setLayoutParams(layoutParams);

                // The MarginLayoutParams casts below require each view's parent layout to supply
                // margin-capable params. Each layout and margin variable for a view refers to that
                // view's single params object.
                ViewGroup.LayoutParams layoutadsWeek = adsWeek.getLayoutParams();
                ViewGroup.LayoutParams layoutadsMonth = adsMonth.getLayoutParams();
                ViewGroup.LayoutParams layoutadsYear = adsYear.getLayoutParams();
                ViewGroup.MarginLayoutParams marginadsWeek = (ViewGroup.MarginLayoutParams)adsWeek.getLayoutParams();
                ViewGroup.MarginLayoutParams marginadsMonth = (ViewGroup.MarginLayoutParams)adsMonth.getLayoutParams();
                ViewGroup.MarginLayoutParams marginadsYear = (ViewGroup.MarginLayoutParams)adsYear.getLayoutParams();
                ViewGroup.MarginLayoutParams marginadsWeektext = (ViewGroup.MarginLayoutParams)adsWeekText.getLayoutParams();
                ViewGroup.MarginLayoutParams marginadsMonthtext = (ViewGroup.MarginLayoutParams)adsMonthText.getLayoutParams();
                ViewGroup.MarginLayoutParams marginadsYeartext = (ViewGroup.MarginLayoutParams)adsYearText.getLayoutParams();

                // Cards sit 850 scaled px from the top and their labels 870, so each label lands
                // 20 px lower, inside its 280 px card.
                marginadsMonth.topMargin=(int)(scale * (double) 850);
                marginadsYear.topMargin=(int)(scale * (double) 850);
                marginadsWeek.topMargin=(int)(scale * (double) 850);
                marginadsWeektext.topMargin=(int)(scale * (double) 870);
                marginadsMonthtext.topMargin=(int)(scale * (double) 870);
                marginadsYeartext.topMargin=(int)(scale * (double) 870);


                marginadsYear.leftMargin=(int)(scale * (double) 40);
                marginadsMonth.rightMargin=(int)(scale * (double) 40);
                marginadsMonthtext.rightMargin=(int)(scale * (double) 53);
                marginadsYeartext.rightMargin=(int)(scale * (double) 45);
                layoutadsWeek.width=(int)(scale * (double) 280);
                layoutadsWeek.height=(int)(scale * (double) 280);

                layoutadsMonth.width=(int)(scale * (double) 280);
                layoutadsMonth.height=(int)(scale * (double) 280);

                layoutadsYear.width=(int)(scale * (double) 280);
                layoutadsYear.height=(int)(scale * (double) 280);

                // setLayoutParams pushes the edited sizes and margins back so the three cards are
                // laid out again.
                adsWeek.setLayoutParams(layoutadsWeek);
                adsMonth.setLayoutParams(layoutadsMonth);
                adsYear.setLayoutParams(layoutadsYear);



                ViewGroup.LayoutParams layoutadsWeekText = adsWeekText.getLayoutParams();
                ViewGroup.LayoutParams layoutadsMonthText = adsMonthText.getLayoutParams();
                ViewGroup.LayoutParams layoutadsYearText = adsYearText.getLayoutParams();

                layoutadsWeekText.width=(int)(scale * (double) 260);
                layoutadsWeekText.height=(int)(scale * (double) 260);

                layoutadsMonthText.width=(int)(scale * (double) 260);
                layoutadsMonthText.height=(int)(scale * (double) 260);

                layoutadsYearText.width=(int)(scale * (double) 260);
                layoutadsYearText.height=(int)(scale * (double) 260);

                adsWeekText.setLayoutParams(layoutadsWeekText);
                adsMonthText.setLayoutParams(layoutadsMonthText);
                adsYearText.setLayoutParams(layoutadsYearText);
                // Text sizes are raw pixels (COMPLEX_UNIT_PX), so they scale with the screen
                // instead of with the user's font setting. The int cast drops the fraction, e.g.
                // 35 x 1.25 = 43.75 becomes 43.
                adsWeekText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(scale * (double) 35));
                adsMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(scale * (double) 35));
                adsYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(scale * (double) 35));
                // Final aliases for the three cards and labels, captured by the card click
                // listeners below.
                final ImageView weekCard=adsWeek;
                final ImageView monthCard=adsMonth;
                final ImageView yearCard=adsYear;
                final TextView weekText=adsWeekText;
                final TextView monthText=adsMonthText;
                final TextView yearText=adsYearText;
                ImageView startFreeButton = view.findViewById(R.id.Start_Free_Button);
                TextView mianqi = view.findViewById(R.id.Mianqi);
                TextView mianqiDeal = view.findViewById(R.id.Mianqi_Deal);
                ViewGroup.LayoutParams layoutStart = startFreeButton.getLayoutParams();
                ViewGroup.LayoutParams layoutMianqi = mianqi.getLayoutParams();
                ViewGroup.LayoutParams layoutMianqiDeal = mianqiDeal.getLayoutParams();
                ViewGroup.MarginLayoutParams marginStart = (ViewGroup.MarginLayoutParams)startFreeButton.getLayoutParams();
                ViewGroup.MarginLayoutParams marginMianqi = (ViewGroup.MarginLayoutParams)mianqi.getLayoutParams();
                ViewGroup.MarginLayoutParams marginmianqideal = (ViewGroup.MarginLayoutParams)mianqiDeal.getLayoutParams();
                // The start button and the two text views share one 700 x 150 box. The button and
                // Mianqi share a 320 bottom margin, while Mianqi_Deal sits higher at 485.
                layoutStart.width=(int)(scale * (double) 700);
                layoutStart.height=(int)(scale * (double) 150);

                layoutMianqi.width=(int)(scale * (double) 700);
                layoutMianqi.height=(int)(scale * (double) 150);

                layoutMianqiDeal.width=(int)(scale * (double) 700);
                layoutMianqiDeal.height=(int)(scale * (double) 150);
                marginStart.bottomMargin=(int)(scale * (double) 320);
                marginMianqi.bottomMargin=(int)(scale * (double) 320);
                marginmianqideal.bottomMargin=(int)(scale * (double) 485);
                mianqi.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(scale * (double) 90));
                mianqiDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(scale * (double) 60));
                // Close icon: a 66 px square, offset 20 px from the top and left, all scaled.
                ImageView closeIcon = view.findViewById(R.id.Colse_icon);
                ViewGroup.LayoutParams closeIconlayout = closeIcon.getLayoutParams();
                ViewGroup.MarginLayoutParams closeIconmargin = (ViewGroup.MarginLayoutParams)closeIcon.getLayoutParams();

                closeIconlayout.width=(int)(scale * (double) 66);
                closeIconlayout.height=(int)(scale * (double) 66);
                closeIconmargin.topMargin=(int)(scale * (double) 20);
                closeIconmargin.leftMargin=(int)(scale * (double) 20);
                // zhengce_Deal is a wide 800 x 200 text near the bottom, and yinsi_Deal a small
                // 250 x 50 one below it. Both use scaled pixel text sizes.
                TextView zhengceDeal=view.findViewById(R.id.zhengce_Deal);
                TextView yinsiDeal=view.findViewById(R.id.yinsi_Deal);
                ViewGroup.LayoutParams layoutZhengce = zhengceDeal.getLayoutParams();
                ViewGroup.LayoutParams layoutYinsi = yinsiDeal.getLayoutParams();
                ViewGroup.MarginLayoutParams marginzhengce = (ViewGroup.MarginLayoutParams)zhengceDeal.getLayoutParams();
                ViewGroup.MarginLayoutParams marginyinsi = (ViewGroup.MarginLayoutParams)yinsiDeal.getLayoutParams();
                layoutZhengce.width=(int)(scale * (double) 800);
                layoutZhengce.height=(int)(scale * (double) 200);
                marginzhengce.bottomMargin=(int)(scale * (double) 100);
                zhengceDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(scale * (double) 25));
                layoutYinsi.width=(int)(scale * (double) 250);
                layoutYinsi.height=(int)(scale * (double) 50);
                marginyinsi.bottomMargin=(int)(scale * (double) 30);
                yinsiDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(scale * (double) 30));
               (view.findViewById(R.id.yinsi_Deal)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens an external view through an Intent built from a decoded action and
                        // a URI parsed from a decoded string.
                        Uri uri = Uri.parse(StringDecoder.decode(""));
                        Intent intent = new Intent(StringDecoder.decode(""),  uri);
                        startActivity(intent);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                });
                ((ImageView)(view.findViewById(R.id.Colse_icon))).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // Re-checks owned purchases only after billing has initialised.
                            // needUnlock therefore keeps its previous value when billing is not
                            // ready.
                            if (billingReady) {
                                refreshUnlockState(productIds);
                            }

                            // When a subscription is found, a new IndicatorViewPager and adapter
                            // replace the current ones over the current tabNames. If the network
                            // response has not arrived yet, tabNames is empty and the adapter
                            // reports zero pages.
                            if (needUnlock) {
                                ViewPager viewPager = (ViewPager) findView(R.id.fragment_tabmain_viewPager);
                                viewPager.setOffscreenPageLimit(4);
                                indicatorViewPager = new IndicatorViewPager(scrollIndicator, viewPager);
                                inflater = LayoutInflater.from(getAppContext());
                                indicatorViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
                            }
                        popup.dismiss();
                    }
                });
                 // Selecting the week card shows Mianqi_Deal and swaps card1/card2 drawables so
                 // only the tapped card uses card1. The tapped card and label animate from 1.0 to
                 // 1.3, the others from 1.3 to 1.0. Each animation starts from its fixed first
                 // value rather than the view's current one, so an already-small card jumps to 1.3
                 // first. Labels go white when selected and black otherwise.
                 weekCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mianqiDeal.setVisibility(View.VISIBLE);
                        weekCard.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.card1));
                        monthCard.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.card2));
                        yearCard.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.card2));


                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(weekCard, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(weekCard, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSet =  new AnimatorSet();
                        animatorSet.play(scaleX).with(scaleY);
                        animatorSet.setDuration(200);
                        animatorSet.start();
                        ObjectAnimator scaleXText = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYText = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetText =  new AnimatorSet();
                        animatorSetText.play(scaleXText).with(scaleYText);
                        animatorSetText.setDuration(200);
                        animatorSetText.start();

                        ObjectAnimator scaleMonthCardX = ObjectAnimator.ofFloat(monthCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleMonthCardY = ObjectAnimator.ofFloat(monthCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetMonthCard =  new AnimatorSet();
                        animatorSetMonthCard.play(scaleMonthCardX).with(scaleMonthCardY);
                        animatorSetMonthCard.setDuration(200);
                        animatorSetMonthCard.start();
                        ObjectAnimator scaleMonthTextX = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleMonthTextY = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetMonthText =  new AnimatorSet();
                        animatorSetMonthText.play(scaleMonthTextX).with(scaleMonthTextY);
                        animatorSetMonthText.setDuration(200);
                        animatorSetMonthText.start();
                        ObjectAnimator scaleYearCardX = ObjectAnimator.ofFloat(yearCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYearCardY = ObjectAnimator.ofFloat(yearCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetYearCard =  new AnimatorSet();
                        animatorSetYearCard.play(scaleYearCardX).with(scaleYearCardY);
                        animatorSetYearCard.setDuration(200);
                        animatorSetYearCard.start();
                        ObjectAnimator scaleYearTextX = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYearTextY = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetYearText =  new AnimatorSet();
                        animatorSetYearText.play(scaleYearTextX).with(scaleYearTextY);
                        animatorSetYearText.setDuration(200);
                        animatorSetYearText.start();
                        weekText.setTextColor(getContext().getResources().getColor(R.color.white));
                        yearText.setTextColor(getContext().getResources().getColor(R.color.black));
                        monthText.setTextColor(getContext().getResources().getColor(R.color.black));
                        // Week maps to productIds index 0. The list must already hold three
                        // entries, which onLazyInit guarantees.
                        selectedProductId=productIds.get(0);
                    }
                });
                // Same pattern as the week card, but Mianqi_Deal is hidden and the month card,
                // index 1, becomes the selected one.
                monthCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mianqiDeal.setVisibility(View.GONE);
                        monthCard.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.card1));
                        weekCard.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.card2));
                        yearCard.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.card2));
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(monthCard, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(monthCard, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSet =  new AnimatorSet();
                        animatorSet.play(scaleX).with(scaleY);
                        animatorSet.setDuration(200);
                        animatorSet.start();
                        ObjectAnimator scaleXText = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYText = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetText =  new AnimatorSet();
                        animatorSetText.play(scaleXText).with(scaleYText);
                        animatorSetText.setDuration(200);
                        animatorSetText.start();
                        ObjectAnimator scaleWeekCardX = ObjectAnimator.ofFloat(weekCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleWeekCardY = ObjectAnimator.ofFloat(weekCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetWeekCard =  new AnimatorSet();
                        animatorSetWeekCard.play(scaleWeekCardX).with(scaleWeekCardY);
                        animatorSetWeekCard.setDuration(200);
                        animatorSetWeekCard.start();
                        ObjectAnimator scaleWeekTextX = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleWeekTextY = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetWeekText =  new AnimatorSet();
                        animatorSetWeekText.play(scaleWeekTextX).with(scaleWeekTextY);
                        animatorSetWeekText.setDuration(200);
                        animatorSetWeekText.start();
                        ObjectAnimator scaleYearCardX = ObjectAnimator.ofFloat(yearCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYearCardY = ObjectAnimator.ofFloat(yearCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetYearCard =  new AnimatorSet();
                        animatorSetYearCard.play(scaleYearCardX).with(scaleYearCardY);
                        animatorSetYearCard.setDuration(200);
                        animatorSetYearCard.start();
                        ObjectAnimator scaleYearTextX = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleYearTextY = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetYearText =  new AnimatorSet();
                        animatorSetYearText.play(scaleYearTextX).with(scaleYearTextY);
                        animatorSetYearText.setDuration(200);
                        animatorSetYearText.start();
                        monthText.setTextColor(getContext().getResources().getColor(R.color.white));
                        weekText.setTextColor(getContext().getResources().getColor(R.color.black));
                        yearText.setTextColor(getContext().getResources().getColor(R.color.black));
                        selectedProductId=productIds.get(1);
                    }
                });
                // Same pattern again for the year card, index 2, also hiding Mianqi_Deal.
                yearCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mianqiDeal.setVisibility(View.GONE);
                        yearCard.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.card1));
                        monthCard.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.card2));
                        weekCard.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.card2));
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(yearCard, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(yearCard, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSet =  new AnimatorSet();
                        animatorSet.play(scaleX).with(scaleY);
                        animatorSet.setDuration(200);
                        animatorSet.start();
                        ObjectAnimator scaleXText = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.0f, 1.3f);
                        ObjectAnimator scaleYText = ObjectAnimator.ofFloat(yearText, StringDecoder.decode(""), 1.0f, 1.3f);
                        AnimatorSet animatorSetText =  new AnimatorSet();
                        animatorSetText.play(scaleXText).with(scaleYText);
                        animatorSetText.setDuration(200);
                        animatorSetText.start();
                        ObjectAnimator scaleMonthCardX = ObjectAnimator.ofFloat(monthCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleMonthCardY = ObjectAnimator.ofFloat(monthCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetMonthCard =  new AnimatorSet();
                        animatorSetMonthCard.play(scaleMonthCardX).with(scaleMonthCardY);
                        animatorSetMonthCard.setDuration(200);
                        animatorSetMonthCard.start();
                        ObjectAnimator scaleMonthTextX = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleMonthTextY = ObjectAnimator.ofFloat(monthText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetMonthText =  new AnimatorSet();
                        animatorSetMonthText.play(scaleMonthTextX).with(scaleMonthTextY);
                        animatorSetMonthText.setDuration(200);
                        animatorSetMonthText.start();
                        ObjectAnimator scaleWeekCardX = ObjectAnimator.ofFloat(weekCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleWeekCardY = ObjectAnimator.ofFloat(weekCard, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetWeekCard =  new AnimatorSet();
                        animatorSetWeekCard.play(scaleWeekCardX).with(scaleWeekCardY);
                        animatorSetWeekCard.setDuration(200);
                        animatorSetWeekCard.start();
                        ObjectAnimator scaleWeekTextX = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        ObjectAnimator scaleWeekTextY = ObjectAnimator.ofFloat(weekText, StringDecoder.decode(""), 1.3f, 1.0f);
                        AnimatorSet animatorSetWeekText =  new AnimatorSet();
                        animatorSetWeekText.play(scaleWeekTextX).with(scaleWeekTextY);
                        animatorSetWeekText.setDuration(200);
                        animatorSetWeekText.start();
                        yearText.setTextColor(getContext().getResources().getColor(R.color.white));
                        monthText.setTextColor(getContext().getResources().getColor(R.color.black));
                        weekText.setTextColor(getContext().getResources().getColor(R.color.black));
                        selectedProductId=productIds.get(2);
                    }
                });
                // Starts a subscription flow for whichever product was last selected, or the
                // initial value from onLazyInit if no card was tapped. The purchase result arrives
                // through onProductPurchased, which only logs, so the banner is refreshed only on
                // later checks.
                startFreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + selectedProductId);
                        billingProcessor.subscribe(getActivity(),selectedProductId);
                    }
                });
            }
        });
        // Outside touches do not dismiss the popup, so the close icon, which also runs the
        // subscription check, is the exit path.
        popup.setAnimationStyle(BasePopup.AnimationStyle.DEFAULT);
        popup.setOutsideTouchable(false);
        popup.show();
    }


    /**
     * Masks the size bits out of screenLayout and treats LARGE and XLARGE as tablets. SIZE_NORMAL
     * is 2, below LARGE's 3, so it returns false; SIZE_XLARGE is 4, so it returns true.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Clips the view to a rounded rectangle of radius px. Outline clipping needs API 21, as the
     * annotation records. getOutline reads the view's width and height each time the outline is
     * queried, so the rounding follows later resizes.
     */
    @TargetApi(21)
    private void clipRoundCorners(View view, final int radius) {
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        };
        view.setOutlineProvider(viewOutlineProvider);
        view.setClipToOutline(true); // clip!
    }

    /**
     * Setup order matters: the content view is set before any findView call, the indicator is
     * styled before a pager is attached to it, and productIds is filled before the billing
     * callbacks or popup can read it. The network request goes out last.
     */
    @Override protected void onLazyInit(Bundle savedInstanceState) {
        super.onLazyInit(savedInstanceState);
        setContentView(R.layout.fragment_tabmain);
        getResources();

        // 获取传递过来的信息
        Bundle bundle = getArguments();
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        categoryName = bundle.getString(ARG_TITLE_KEY);
        bundle.getInt(ARG_INDEX_KEY);

        // Local ViewPager reference captured by the response listener, which builds the pager once
        // the tab names arrive.
        ViewPager viewPager = findView(R.id.fragment_tabmain_viewPager);
        scrollIndicator = (ScrollIndicatorView) findView(R.id.moretab_indicator);
        String colorTextSelect = StringDecoder.decode("");
        // One colour drives both the 4-unit slide bar and the selected tab text. Unselected tabs
        // are grey, and tab text grows from 12 to about 15.6 as a tab becomes selected.
        int selectColor = Color.parseColor(colorTextSelect);
        int unSelectColor = Color.GRAY;
        com.shizhefei.view.indicator.slidebar.ColorBar colorBar = new com.shizhefei.view.indicator.slidebar.ColorBar(getContext(), selectColor, 4);
        com.shizhefei.view.indicator.transition.OnTransitionTextListener transitionListener = new com.shizhefei.view.indicator.transition.OnTransitionTextListener();
        transitionListener.setColor(selectColor, unSelectColor);
        transitionListener.setSize(15.599999f, 12);
        scrollIndicator.setOnTransitionListener(transitionListener);
        scrollIndicator.setScrollBar(colorBar);


            // Order matters: week, month, year, matching card indexes 0 to 2 in showPurchaseDialog
            // and the three checks in refreshUnlockState.
            productIds = new ArrayList<>();
        productIds.add(StringDecoder.decode(""));
        productIds.add(StringDecoder.decode(""));
        productIds.add(StringDecoder.decode(""));
        selectedProductId = StringDecoder.decode("");

        com.anjlab.android.iab.v3.BillingProcessor.isIabServiceAvailable(getActivity());
        // Of the handler callbacks, only onBillingInitialized changes state. onProductPurchased
        // only logs, and the error and history callbacks do nothing.
        billingProcessor = new com.anjlab.android.iab.v3.BillingProcessor(getActivity(), licenseKey, merchantId, new com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + productId);
            }

            @Override
            public void onBillingError(int i, Throwable throwable) {
            }

            @Override
            public void onBillingInitialized() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                // Set before refreshUnlockState runs, so later popup closes also re-check
                // purchases.
                billingReady = true;
                refreshUnlockState(productIds);
            }

            @Override
            public void onPurchaseHistoryRestored() {
            }
        });

        // Banner figures are pixels for a 1080 px wide screen. On a 2160 px wide screen, scale is
        // 2.0, so the banner is 440 px high on tablets (220 x 2) and 540 on phones (270 x 2). The
        // pager's bottom margin equals that height so pages end above the banner. The cast
        // requires the pager's parent to be a CoordinatorLayout.
        if (isTablet(getActivity())){
            double scale=((double) ScreenUtils.getScreenWidth())/(double)1080;

            int unlockHeight=(int)(scale*220);
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)viewPager.getLayoutParams();
            lp.setMargins(0,0,0, unlockHeight); // left, top, right, bottom
            viewPager.setLayoutParams(lp);
            View unlockView = findView(R.id.UnlockImageLayout);
            ViewGroup.LayoutParams unlockParams = unlockView.getLayoutParams();
            unlockParams.height= unlockHeight;
            ImageView unlockImage=(ImageView) findView(R.id.UnlockImage);
            ViewGroup.LayoutParams layoutUnlockImage = unlockImage.getLayoutParams();
            ViewGroup.MarginLayoutParams marginUnlockImage = (ViewGroup.MarginLayoutParams)unlockImage.getLayoutParams();
            // The tablet branch matches the phone branch except for the smaller banner and lower
            // bottom margins: 90, 80 and 75 here against 150, 140 and 130.
            layoutUnlockImage.width=(int)(scale * (double) 450);
            layoutUnlockImage.height=(int)(scale * (double) 100);
            marginUnlockImage.bottomMargin=(int)(scale * (double) 90);
            marginUnlockImage.leftMargin=(int)(scale * (double) 500);
            TextView unlocktext=(TextView) findView(R.id.UnlockText);
            ViewGroup.LayoutParams layoutUnlocktext = unlocktext.getLayoutParams();
            ViewGroup.MarginLayoutParams marginUnlocktext = (ViewGroup.MarginLayoutParams)unlocktext.getLayoutParams();
            layoutUnlocktext.width=(int)(scale * (double) 450);
            layoutUnlocktext.height=(int)(scale * (double) 100);
            marginUnlocktext.bottomMargin=(int)(scale * (double) 80);
            marginUnlocktext.leftMargin=(int)(scale * (double) 540);

            unlocktext.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(scale * ((double) 55)));
            TextView UnlocktextDeal=(TextView) findView(R.id.UnlockTextDeal);
            ViewGroup.LayoutParams layoutUnlocktextDeal = UnlocktextDeal.getLayoutParams();
            ViewGroup.MarginLayoutParams marginUnlocktextDeal = (ViewGroup.MarginLayoutParams)UnlocktextDeal.getLayoutParams();
            layoutUnlocktextDeal.width=(int)(scale * (double) 900);
            layoutUnlocktextDeal.height=(int)(scale * (double) 100);
            marginUnlocktextDeal.bottomMargin=(int)(scale * (double) 75);
            marginUnlocktextDeal.leftMargin=(int)(scale * (double) 40);
            UnlocktextDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(scale * ((double) 40)));



            // Tapping the banner opens the subscription popup. The same listener is attached in
            // the phone branch.
            unlockView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showPurchaseDialog();

                }
            });


        }else {
            // Phone layout: the same 1080 px reference width, with a taller 270 px banner and the
            // image and texts raised higher inside it.
            double scale=((double) ScreenUtils.getScreenWidth())/(double)1080;
            int unlockHeight=(int)(scale*270);

            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)viewPager.getLayoutParams();
            lp.setMargins(0,0,0, unlockHeight); // left, top, right, bottom
            viewPager.setLayoutParams(lp);

            View unlockView = findView(R.id.UnlockImageLayout);
            ViewGroup.LayoutParams unlockParams = unlockView.getLayoutParams();
            unlockParams.height= unlockHeight;
            ImageView unlockImage=(ImageView) findView(R.id.UnlockImage);
            ViewGroup.LayoutParams layoutUnlockImage = unlockImage.getLayoutParams();
            ViewGroup.MarginLayoutParams marginUnlockImage = (ViewGroup.MarginLayoutParams)unlockImage.getLayoutParams();
            layoutUnlockImage.width=(int)(scale * (double) 450);
            layoutUnlockImage.height=(int)(scale * (double) 100);
            marginUnlockImage.bottomMargin=(int)(scale * (double) 150);
            marginUnlockImage.leftMargin=(int)(scale * (double) 500);
            TextView unlocktext=(TextView) findView(R.id.UnlockText);
            ViewGroup.LayoutParams layoutUnlocktext = unlocktext.getLayoutParams();
            ViewGroup.MarginLayoutParams marginUnlocktext = (ViewGroup.MarginLayoutParams)unlocktext.getLayoutParams();
            layoutUnlocktext.width=(int)(scale * (double) 450);
            layoutUnlocktext.height=(int)(scale * (double) 100);
            marginUnlocktext.bottomMargin=(int)(scale * (double) 140);
            marginUnlocktext.leftMargin=(int)(scale * (double) 540);

            unlocktext.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(scale * ((double) 55)));
            TextView UnlocktextDeal=(TextView) findView(R.id.UnlockTextDeal);
            ViewGroup.LayoutParams layoutUnlocktextDeal = UnlocktextDeal.getLayoutParams();
            ViewGroup.MarginLayoutParams marginUnlocktextDeal = (ViewGroup.MarginLayoutParams)UnlocktextDeal.getLayoutParams();
            layoutUnlocktextDeal.width=(int)(scale * (double) 900);
            layoutUnlocktextDeal.height=(int)(scale * (double) 100);
            marginUnlocktextDeal.bottomMargin=(int)(scale * (double) 130);
            marginUnlocktextDeal.leftMargin=(int)(scale * (double) 40);
            UnlocktextDeal.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(scale * ((double) 40)));
            unlockView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showPurchaseDialog();

                }
            });




        }



        // A fresh list on each init, so a repeated init does not append names to old ones. The
        // shared queue is created only once for all instances.
        tabNames = new ArrayList<>();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }




        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // The page list depends entirely on this request. On success the names are appended and
        // the pager is built; on error only a log line is written, so no pager is created.
        StringRequest objectRequest = new StringRequest(
                Request.Method.GET,
                requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonResponse) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        JsonParser parser = new JsonParser();
                        JsonElement jsonElement = parser.parse(jsonResponse);

                        // A non-object JSON root is ignored, leaving no pages. Otherwise each
                        // element of the decoded array must be an object whose decoded field is
                        // read as a string.
                        if (jsonElement.isJsonObject()) {
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            com.google.gson.JsonArray jsonArray = jsonObject.getAsJsonArray(StringDecoder.decode(""));
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + jsonArray);
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement itemElement=jsonArray.get(i);
                                JsonObject item=itemElement.getAsJsonObject();
                                ColorItem colorItem = new ColorItem();
                                colorItem.setName(item.get(StringDecoder.decode("")).getAsString());
                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + colorItem.getName());

                                // Names are appended in response order, so tab positions match
                                // array indexes.
                                tabNames.add(colorItem.getName());
                            }
                            //加载子页面
                            viewPager.setOffscreenPageLimit(4);
                            // Builds the pager only after tabNames is complete, so getCount sees
                            // the final size. An offscreen limit of 4 keeps up to four pages on
                            // each side of the current one alive.
                            indicatorViewPager = new IndicatorViewPager(scrollIndicator, viewPager);
                            inflater = LayoutInflater.from(getAppContext());
                            indicatorViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    }
                }
        );
        requestQueue.add(objectRequest);
        androidx.loader.app.LoaderManager.getInstance(getActivity());




    }

    @Override protected void onLazyDestroyView() {
        super.onLazyDestroyView();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this);
    }

    @Override protected void onVisible() {
        super.onVisible();
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override protected void onInvisible() {
        super.onInvisible();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this);
    }

    /**
     * Saves the current tab index to private SharedPreferences under a decoded key. apply() writes
     * asynchronously. Nothing is saved if the pager was never built.
     */
    @Override protected void onLazyPause() {
        super.onLazyPause();

        if (indicatorViewPager != null) {
            int currentIndex = indicatorViewPager.getCurrentItem();
            SharedPreferences prefs = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(StringDecoder.decode(""), currentIndex);
            editor.apply();
        }


        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this);
    }

    @Override protected void onLazyResume() {
        super.onLazyResume();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this);
    }

    /**
     * Adapter binding the indicator and pager to tabNames. A new DrawListFragment is made per
     * page, and each tab is one TextView sized to its title.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override public int getCount() {
            // Null-safe count: an empty or null list gives zero pages and tabs.
            return tabNames == null ? 0 : tabNames.size();
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            Fragment fragment = new DrawListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), categoryName);
            bundle.putInt(StringDecoder.decode(""), position);
            bundle.putStringArrayList(StringDecoder.decode(""), tabNames);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are always recreated
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Reuses convertView when given. The tab_top layout's root must be a TextView because of
         * the cast. Width is 1.3 times the text's ink width plus 8 dp: a 100 px title at density 2
         * gives 130 + 16 = 146 px.
         */
        @Override public View getViewForTab(int position, View convertView, ViewGroup container) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            if (convertView == null) {
                convertView = TabMainFragment.this.getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames.get(position));
            textView.setWidth((int) (measureTextWidth(textView) * 1.3f)
                    + SizeUtil.dpToPx(getAppContext(), 8));
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            return convertView;
        }

        /**
         * Returns the right edge of the text's tight ink bounds (left + width), or 0 for a null
         * view. For bounds running from 3 to 83, this gives 3 + 80 = 83.
         */
        private int measureTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect rect = new Rect();
            String text = textView.getText().toString();
            TextPaint textPaint = textView.getPaint();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            return rect.left + rect.width();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this);

    }

    /**
     * Reloads owned purchases first. When that load returns false, needUnlock and the banner stay
     * as they were. The parameter shadows the field, and both callers pass the field itself, so it
     * must hold three IDs.
     */
    void refreshUnlockState(final ArrayList<String> productIds) {
        boolean isUnlock = billingProcessor.loadOwnedPurchasesFromGoogle();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + productIds);

                if (isUnlock) {
                    // needUnlock becomes true when any one of the three products is subscribed,
                    // and false only when none is.
                    if (!billingProcessor.isSubscribed(productIds.get(0)) &&!billingProcessor.isSubscribed(productIds.get(1))&&!billingProcessor.isSubscribed(productIds.get(2))) {
                        needUnlock = false;
                    } else {
                        needUnlock = true;
                    }
                    // When needUnlock is true, the banner layout and its three children are set to
                    // GONE; when it is false, all four are made VISIBLE. The views must already
                    // exist, so this only works after setContentView in onLazyInit.
                    if (needUnlock)
                    {

                        ImageView unlockImage=(ImageView) findView(R.id.UnlockImage);
                        TextView unlocktext=(TextView) findView(R.id.UnlockText);
                        TextView UnlocktextDeal=(TextView) findView(R.id.UnlockTextDeal);
                        RelativeLayout unlockView = (RelativeLayout) findView(R.id.UnlockImageLayout);
                        unlockImage.setVisibility(View.GONE);
                        unlocktext.setVisibility(View.GONE);
                        UnlocktextDeal.setVisibility(View.GONE);
                        unlockView.setVisibility(View.GONE);

                    }else {

                        ImageView unlockImage=(ImageView) findView(R.id.UnlockImage);
                        TextView unlocktext=(TextView) findView(R.id.UnlockText);
                        TextView UnlocktextDeal=(TextView) findView(R.id.UnlockTextDeal);
                        RelativeLayout unlockView = (RelativeLayout) findView(R.id.UnlockImageLayout);
                        unlockImage.setVisibility(View.VISIBLE);
                        unlocktext.setVisibility(View.VISIBLE);
                        UnlocktextDeal.setVisibility(View.VISIBLE);
                        unlockView.setVisibility(View.VISIBLE);

                    }
                }



    }
}
