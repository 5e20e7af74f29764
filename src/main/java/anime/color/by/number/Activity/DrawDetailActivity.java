/*
 * Runs one color-by-number picture screen. SvgLoader parses the picture's region paths, the color
 * adapter gets the same list, and a background task hands the paths to ChinaMapView, whose result
 * decides whether the map, frame, background and color picker are sized and shown. Picking or
 * filling a color records the cell number and order index that the map view selects on, and map
 * callbacks report each filled region back to the adapter. Tip and hint buttons spend counters
 * kept in SettingsStore and fall back to a rewarded ad when the counter is zero. Once every region
 * is filled, a redraw snapshot is saved off the UI thread and a share popup opens, while banner,
 * interstitial and subscription state decide whether ads appear.
 */
package anime.color.by.number.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.color.by.number.R;
import anime.color.by.number.SVGParse.ChinaMapView;
import anime.color.by.number.SVGParse.SvgPath;
import anime.color.by.number.SVGParse.SvgLoader;
import anime.color.by.number.colorpicker.ColorPickerAdapter;
import anime.color.by.number.lizi.LikeView;
import anime.color.by.number.prefs.SettingsStore;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.State;
import strings.codec.runtime.StringDecoder;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers itself in three roles: click listener for the toolbar buttons, PaintListener for fills
 * reported by the color adapter, and ChinaMapView.Callback for fill, redraw and region events from
 * the map.
 */
public class DrawDetailActivity extends AppCompatActivity implements View.OnClickListener,
        ColorPickerAdapter.PaintListener, ChinaMapView.Callback{

    private Context context;
    private InterstitialAd interstitialAd;
    private ImageView backButton;
    private ImageView tipsButton;
    private ImageView hintButton;

    private TextView tipsText;
    private TextView hintText;

    private View adContainer;
    /**
     * Stays false until updatePurchaseState finds one of the three subscriptions, so ads are shown
     * by default and on every billing failure.
     */
    private boolean adsRemoved;
    private BillingProcessor billingProcessor;
    private boolean billingReady;
    private static final String licenseKey = null;
    private static final String merchantId = null;
    /**
     * Filled with exactly three ids in onCreate; updatePurchaseState reads indices 0 to 2, so the
     * list must keep at least three entries.
     */
    public ArrayList<String> skuList;

    private ChinaMapView mapView;
    private ImageView frameImage;
    private ImageView backgroundImage;
    private ImageView zoomOutButton;
    /**
     * Shows a placeholder while the map loads; applyLayoutSizes hides it once the map result
     * matches the expected value.
     */
    public static ImageView loadingImage;

    private RecyclerView colorPicker;
    private SettingsStore colorStore;
    private GestureFrameLayout itemLayout;
    private LikeView likeView;
    /**
     * Bounds of all SVG paths in design points; applyLayoutSizes scales it by 2, 2.25 and 3 to
     * size the map, the frame and the container.
     */
    private android.graphics.RectF mapBounds;
    private String mapMode;
    private String mapKey;
    /**
     * Starts empty and receives the string returned by mapView.loadMap; applyLayoutSizes compares
     * it against a decoded constant before touching any layout.
     */
    private String mapSource="";
    private final String regionsFolder = StringDecoder.decode("");

    private String pictureName;
    private String backgroundUrl;
    private String mapFolder;

    private int screenWidth;
    private int screenHeight;
    /**
     * Height of the usable drawing area, derived from the full screen height by the ratio
     * 1618/1920 in onCreate.
     */
    private int adjustedHeight;
    /**
     * Pixel size of the outer frame container set in applyLayoutSizes; the zoom offset formulas
     * use half of it.
     */
    private int contentWidth;
    private int contentHeight;

    /**
     * Pixel size of the map view as laid out by applyLayoutSizes; zoomToRandomRegion subtracts
     * half of it, scaled, to centre on a path.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Marker string compared by onMapTransformChanged against a decoded constant; when it matches,
     * the next transform change snaps to the 0.4 overview zoom and the marker is replaced. onDown,
     * applyLayoutSizes and both color callbacks reset it.
     */
    private String touchState;
    int touchX;
    int touchY;
    /**
     * Last color picked or filled; onTouchEvent paints every particle of the like animation with
     * it.
     */
    private int selectedColor;
    /**
     * Tells onRewardedAdClosed which reward to grant: true means fill the current cell, false
     * means zoom to a random region.
     */
    private Boolean hintRequested;
    /**
     * Set only when the ad reports an earned reward and cleared on every close, so closing an ad
     * without earning gives nothing.
     */
    private Boolean adShowPending;

    /**
     * Last zoom transform that cost a tip; a later tip that yields an equal transform is not
     * charged again.
     */
    private State lastTransform;
    private Boolean exitFlag;
    /**
     * Set once the map reports every region filled; saveMapImage opens the share popup only while
     * this is true.
     */
    private Boolean mapReady;
    /**
     * Starts true and is cleared by showShareDialog, so the popup opens at most once per activity
     * instance.
     */
    private Boolean shareReady;
    /**
     * Armed by onPrepare and disarmed by the next onTouchEvent, which plays one like animation in
     * between.
     */
    private Boolean likeEnabled;

    /**
     * Background and map merged by onRedraw on the UI thread and read by saveMapImage on the
     * SaveMapTask thread.
     */
    private Bitmap snapshotBitmap;
    private Boolean colorRepeated;
    /**
     * Cell and order index of the latest selection; the fill, hint and region callbacks reuse them
     * when talking to the adapter and the map view. lastColorForRegion starts at -1 before any
     * cell has a recorded color.
     */
    private int lastCellNumber;
    private int lastOrderIndex;
    private int lastColorForRegion = -1;
    /**
     * Copy of mapView.filledCount taken on each filled region and passed to the adapter as the
     * fill progress.
     */
    public int removedIndex;

    private List<SvgPath> regions;
    /**
     * Regions of the currently selected cell that are still unfilled; onRegionChanged removes each
     * one as it is filled, and the tip and hint handlers treat an empty or null list as nothing to
     * do.
     */
    private List<ChinaMapView.MapRegion> currentRegions;
    private ColorPickerAdapter colorAdapter;
    /**
     * First color recorded for each cell number; later picks for a cell that already has an entry
     * do not overwrite it.
     */
    private Map<Integer, Integer> regionColorMap;
    /**
     * Holds at most one color at a time, because a new color replaces the whole list rather than
     * being appended.
     */
    private List<Integer> usedColors;

    /**
     * Picture names read from the store under a decoded key; onFirstFill strips the current
     * picture from it and writes it back.
     */
    private ArrayList<String> savedColors;
    private RewardedAd rewardedAd;
    /**
     * True from the start of a rewarded ad load until either load callback fires; the tip and hint
     * handlers and loadAdIfNeeded use it to avoid starting a second load.
     */
    boolean rewardedLoading;

    @SuppressLint("HandlerLeak")
    private Handler uiHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what=msg.what;
            super.handleMessage(msg);
        }
    };

    /**
     * Runs mapView.loadMap on a worker thread; onPostExecute runs on the UI thread, which is why
     * it can resize views.
     */
    private class LoadMapTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Reads regions, mapBounds and the picture extras, so onRegionsLoaded must store them
            // before calling execute.
            return mapView.loadMap(regions, pictureName, mapMode, mapBounds, mapKey, mapFolder);
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The result must be stored before applyLayoutSizes runs, because that method checks
            // mapSource first.
            mapSource = result;
            applyLayoutSizes();
        }
    }

    /**
     * Writes the finished picture off the UI thread; onRedraw fills snapshotBitmap before starting
     * it.
     */
    private class SaveMapTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return saveMapImage();
        }

        @Override
        protected void onProgressUpdate(String... values) {


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    /**
     * Called for every state change and reset of the gesture layout. When the touch marker
     * matches, it first forces the overview: with contentWidth 3000 and screenWidth 1080, newX is
     * 1500*0.4 - 1080 + 540 = 60. With contentHeight 3000, screenHeight 1920 and adjustedHeight
     * 1618, newY is 600 - 1920 + 809 + 302 = -209. The layout is then moved to (-60, 209) at zoom
     * 0.4.
     */
    private void onMapTransformChanged(State state) {
        if (touchState.equals(StringDecoder.decode(""))) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + state);
            // contentWidth / 2 and screenWidth / 2 are integer divisions, so odd sizes lose half a
            // pixel before the float math.
            float newX = (contentWidth / 2 * 0.4f) - screenWidth + screenWidth / 2;
            float newY = (contentHeight / 2 * 0.4f) - screenHeight + adjustedHeight / 2 + (screenHeight - adjustedHeight);
            State zoomedState = itemLayout.getController().getState();
            zoomedState.translateTo(-newX, -newY);
            zoomedState.zoomTo(0.4f, -newX, -newY);
            itemLayout.getController().animateStateTo(zoomedState);
            itemLayout.getController().stopStateAnimation();
            // The marker is replaced right after the snap, so later transform changes pass through
            // without being forced back to the overview.
            touchState = StringDecoder.decode("");
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + state);
        // Passes the live zoom factor to the map view so its drawing can follow the gesture scale.
        mapView.setScale(state.getZoom());
        // The threshold sits just above the 0.4 overview zoom, so the zoom-out button stays hidden
        // at the overview and appears once the user zooms in.
        if (state.getZoom() > 0.45f) {
            zoomOutButton.setVisibility(View.VISIBLE);
        } else {
            zoomOutButton.setVisibility(View.GONE);
        }
    }

    /**
     * Masks out the size bits of screenLayout; because the size constants are ordered, both LARGE
     * and XLARGE screens return true.
     */
    public static boolean isLargeScreen(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * SvgLoader callback, and the start of the map pipeline. The adapter builds its palette from
     * the same paths, then the paths and bounds are stored for LoadMapTask to read on its worker
     * thread.
     */
    private void onRegionsLoaded(List<SvgPath> list, RectF rectF) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rectF);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + pictureName);
        colorAdapter.loadColors(list, pictureName, mapMode);
        this.regions = list;
        this.mapBounds = rectF;
        new LoadMapTask().execute();

    }


    /**
     * Creates a fresh RewardedAd only when there is none or the current one is not loaded, so a
     * loaded ad is never replaced. rewardedLoading stays true until the success or failure
     * callback runs.
     */
    private void loadRewardedAd(){
         if (rewardedAd == null || !rewardedAd.isLoaded()) {
             rewardedAd = new RewardedAd(this, getString(R.string.admob_rewarded_id));
             rewardedLoading = true;
             RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                 @Override
                 public void onRewardedAdFailedToLoad(int i) {
                     Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                     rewardedLoading=false;
                 }

                 @Override
                 public void onRewardedAdLoaded() {
                     rewardedLoading=false;
                 }
             };

             rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
         }
    }

    /**
     * The result takes the size and config of base. overlay is drawn second at the origin, so it
     * covers base, and any part of it beyond base's size is cut off.
     */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap overlay) {
        Bitmap combined = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig());
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(base, new Matrix(), null);
        canvas.drawBitmap(overlay, 0, 0, null);
        return combined;
    }

    /**
     * Reloads the interstitial after it closes or when back is pressed and no ad is ready; this
     * request also registers a test device id.
     */
    private void loadInterstitialAd() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice(getString(R.string.admob_testdevice_id));
        interstitialAd.loadAd(builder.build());
    }
    /**
     * Blocking HTTP fetch, so it must run off the main thread; the share popup calls it from a new
     * Thread. It returns null for a malformed URL, an I/O error, or data BitmapFactory cannot
     * decode.
     */
    public static final Bitmap downloadBitmap(final String url) {
        try {
            URL address = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) address.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
            return bitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Runs on a worker thread, so both toasts go through runOnUiThread. It writes a quality-100
     * JPEG named with the current millisecond time, registers the file with MediaStore and then
     * broadcasts the file URI. A null bitmap returns silently with no toast.
     */
    private void saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File appDir = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(""));
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, and its result is ignored; a failed
            // create shows up as the FileNotFoundException below.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + StringDecoder.decode("");
        File file = new File(appDir, fileName);
        FileOutputStream outputStream = null;
        // Write errors are only printed, and execution still goes on to the MediaStore insert
        // below.
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // If MediaStore cannot read the file, the error toast is shown and the method returns
        // before the broadcast and the success toast.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                Toast toast = ui.toast.styled.StyledToast.error(this.context, StringDecoder.decode(""), Toast.LENGTH_SHORT, true);
                toast.show();
            });
            return;
        }
        Intent intent = new Intent(StringDecoder.decode(""));
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        runOnUiThread(() -> {
            Toast toast = ui.toast.styled.StyledToast.success(this.context, StringDecoder.decode(""), Toast.LENGTH_SHORT, true);
            toast.show();
        });

    }

    /**
     * Outline clipping needs API 21, hence the TargetApi marker. The provider reads the view's
     * size on each outline request, so the corners stay right after a resize.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setRoundedCorners(View view, int radius) {
        ViewOutlineProvider provider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        };
        view.setOutlineProvider(provider);
        view.setClipToOutline(true);
    }

    /**
     * Sets up a horizontal color list that stays hidden until applyLayoutSizes shows it. The
     * select listener applies the same bookkeeping as onColorFilled: record the cell's first
     * color, select the cell on the map, then track repeated picks.
     */
    private void setupColorPicker() {
        colorPicker = findViewById(R.id.recycler_view_instagram_color_picker);
        colorPicker.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorPicker.setItemAnimator(new DefaultItemAnimator());
        colorPicker.setAdapter(colorAdapter);
        colorPicker.setVisibility(View.GONE);
        colorAdapter.setSelectListener(new ColorPickerAdapter.ColorSelectListener() {
            @Override
            public void onColorSelected(int color, final int cellNumber, final int orderIndex) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + color);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNumber);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + orderIndex);
                selectedColor=color;
                touchState=StringDecoder.decode("");
                currentRegions=mapView.getRegions(cellNumber);
                // Only a cell with no entry yet is recorded. Because lastCellNumber starts at 0,
                // picking cell 0 first stores lastColorForRegion, which is -1, instead of the
                // picked color.
                if (!regionColorMap.containsKey(cellNumber)) {
                    if (lastCellNumber!=cellNumber) {
                        regionColorMap.put(cellNumber, color);
                    }else {
                        regionColorMap.put(cellNumber,lastColorForRegion);
                    }
                }
                lastColorForRegion=regionColorMap.get(cellNumber);
                mapView.selectColor(cellNumber, orderIndex);
                lastCellNumber = cellNumber;
                lastOrderIndex = orderIndex;
                // Trace: red gives [red]; red again sets colorRepeated and returns early; blue
                // then replaces the list with [blue] and clears the flag.
                if (usedColors != null) {
                    if (usedColors.contains(color)) {
                        if (!colorRepeated) {
                            colorRepeated = true;
                        }
                        return;
                    } else {
                        colorRepeated = false;
                        usedColors = new ArrayList<>();
                    }
                } else {
                    usedColors = new ArrayList<>();
                }
                usedColors.add(color);
            }
        });
    }

    /**
     * Shows the ad only when it is loaded; when it is still loading, nothing happens. The reward
     * itself is granted in onRewardedAdClosed, so the map changes only after the ad is dismissed.
     */
    private void showRewardedAd() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rewardedAd.isLoaded());
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdFailedToShow(int i) {
                }

                @Override
                public void onRewardedAdOpened() {
                }

                @Override
                public void onRewardedAdClosed() {
                    if (adShowPending) {
                        if (hintRequested) {
                            highlightCurrentRegion();
                        } else {
                            zoomToRandomRegion();
                        }
                    }
                    adShowPending = false;
                    // Starts loading the next ad after every close, whether or not a reward was
                    // earned.
                    loadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    adShowPending = true;
                }
            };
            rewardedAd.show(this, adCallback);
        }
    }

    // resize bitmap.
    private static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth) {
        // The argument is a scale factor applied to both axes, not a width: a 1000x800 bitmap at
        // 0.6 becomes 600x480, with filtering on.
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth, newWidth);
        return Bitmap.createBitmap(bitmapToScale, 0, 0, bitmapToScale.getWidth(), bitmapToScale.getHeight(), matrix, true);
    }

    /**
     * Called after each region change; it starts a load only when no ad is ready and none is
     * already loading.
     */
    private void loadAdIfNeeded(){
        if (!rewardedAd.isLoaded()) {
            if (!rewardedLoading){
                loadRewardedAd();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drops one entry from the saved state before super.onCreate reads it, so that entry is
        // not restored.
        if (savedInstanceState!=null){
            savedInstanceState.remove(StringDecoder.decode(""));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_detail);
        context = this;
        touchState = StringDecoder.decode("");
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // Integer math keeps the 1618/1920 ratio: a 1920 px screen gives 1618, and a 2340 px
        // screen gives 3786120 / 1920 = 1971.
        adjustedHeight = (screenHeight * 1618) / 1920;
        exitFlag = false;
        hintRequested = false;
        adShowPending = false;
        mapReady = false;
        shareReady = true;
        likeEnabled = false;
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + adjustedHeight);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + screenHeight);
        Intent intent = getIntent();
        // Picture name, mode and folder come from the launching intent, and each is null if the
        // extra is missing; the folder and name are then joined into the SVG, loading and
        // background paths.
        pictureName = intent.getStringExtra(StringDecoder.decode(""));
        mapMode = intent.getStringExtra(StringDecoder.decode(""));
        mapFolder = intent.getStringExtra(StringDecoder.decode(""));
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + adsRemoved);
        colorStore = new SettingsStore(context);
        skuList = new ArrayList<>();
        skuList.add(StringDecoder.decode(""));
        skuList.add(StringDecoder.decode(""));
        skuList.add(StringDecoder.decode(""));
        // The availability result is not used; the BillingProcessor is created either way.
        BillingProcessor.isIabServiceAvailable(context);
        billingProcessor = new BillingProcessor(context, licenseKey, merchantId, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String s, TransactionDetails transactionDetails) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + s);
            }

            @Override
            public void onBillingError(int i, Throwable throwable) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onPurchaseHistoryRestored() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // Billing callbacks arrive asynchronously. Only initialization changes state: it
            // checks subscriptions and then shows or hides the banner container.
            @Override
            public void onBillingInitialized() {
                billingReady = true;
                updatePurchaseState(skuList);
                adContainer.setVisibility(adsRemoved ? View.GONE : View.VISIBLE);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + adsRemoved);
            }
        });
        // Loaded once here; onFirstFill edits this in-memory copy and writes it back.
        savedColors = colorStore.getStringList(StringDecoder.decode(""));
        String filePath = regionsFolder + mapFolder + StringDecoder.decode("") + pictureName + StringDecoder.decode("");
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        zoomOutButton = findViewById(R.id.zoomOutIcon);
        zoomOutButton.setOnClickListener(this);
        int tipsState = colorStore.getInt(StringDecoder.decode(""));
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + tipsState);
        tipsButton = findViewById(R.id.tipsImage);
        tipsButton.setOnClickListener(this);
        tipsText = findViewById(R.id.tipsText);
        int hintState = colorStore.getInt(StringDecoder.decode(""));

        hintButton = findViewById(R.id.youqitongImage);
        hintButton.setOnClickListener(this);
        hintText = findViewById(R.id.youqitongText);
        // Both buttons and their text views are shown in every case; only the label differs,
        // showing the count when it is positive and a decoded placeholder otherwise.
        if (tipsState > 0) {
            tipsText.setText(String.valueOf(tipsState));
            tipsButton.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
        } else {
            tipsButton.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(StringDecoder.decode(""));
        }

        if (hintState>0){
            hintText.setText(String.valueOf(hintState));
            hintButton.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
        }else {
            hintButton.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(StringDecoder.decode(""));
        }

        loadingImage = findViewById(R.id.Loading);
        // The loading image and the background are loaded from the same folder and picture name
        // through Picasso, fitted and center-cropped into their views.
        String backgroundUrlLoading = regionsFolder + mapFolder + StringDecoder.decode("") + pictureName + StringDecoder.decode("");
        RequestCreator backgroundLoading = Picasso.get().load(backgroundUrlLoading).placeholder(R.drawable.loading);
        backgroundLoading.fit();
        backgroundLoading.centerCrop();
        backgroundLoading.into(loadingImage);

        mapView = findViewById(R.id.view_map);
        frameImage = findViewById(R.id.Kuang_Image);
        backgroundImage = findViewById(R.id.Backgound_Image);
        backgroundUrl = regionsFolder + mapFolder + StringDecoder.decode("") + pictureName + StringDecoder.decode("");
        RequestCreator background = Picasso.get().load(backgroundUrl).placeholder(R.drawable.loading);
        background.fit();
        background.centerCrop();
        background.into(backgroundImage);
        // Registers this activity for map events before any map load, so no callback is missed.
        mapView.setCallbackListener(this);
        colorAdapter = new ColorPickerAdapter(this);
        setupColorPicker();
        colorAdapter.setPaintListener(this);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + filePath);
        SvgLoader svgLoader = new SvgLoader();
        // onRegionsLoaded, set on the next line, receives the parsed paths and bounds and
        // continues the pipeline.
        svgLoader.load(context, filePath);
        svgLoader.setOnLoadedListener((list, rectF) -> onRegionsLoaded(list, rectF));
        // The map view draws into a software layer instead of the hardware pipeline.
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        itemLayout = findViewById(R.id.frame_item_layout);
        Settings settings = itemLayout.getController().getSettings();
        // Allows up to 20x zoom and disables double-tap zoom, so only pinch and the zoom-out
        // button change scale.
        settings.setMaxZoom(20f);
        settings.setDoubleTapEnabled(false);
        // Both state changes and resets go through onMapTransformChanged, keeping the map scale
        // and the zoom-out button in step.
        itemLayout.getController().addOnStateChangeListener(new GestureController.OnStateChangeListener() {
            @Override
            public void onStateChanged(State state) {
                onMapTransformChanged(state);
            }

            @Override
            public void onStateReset(State oldState, State newState) {
                onMapTransformChanged(newState);
            }
        });
        itemLayout.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public void onUpOrCancel(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onDown(MotionEvent e) {
                // Each new touch resets the marker that onMapTransformChanged compares against.
                touchState = StringDecoder.decode("");
            }
        });
        LinearLayout layout = findViewById(R.id.groupView);
        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Initialized before any color callback can arrive, because both selection paths call
        // containsKey on this map.
        colorRepeated = false;
        regionColorMap = new HashMap<>();
        // Loads the interstitial immediately; the listener below reloads it after each close.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + interstitialAd);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
        adContainer = findViewById(R.id.adMobView);
        final AdView bannerAdView = new AdView(context);
        RelativeLayout itemLayout = findViewById(R.id.item_layout);
        GestureFrameLayout frameItemLayout = findViewById(R.id.frame_item_layout);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + isLargeScreen(context));
        // Large screens get a leaderboard banner and drawing areas fixed at 1622 design points
        // high; other screens keep the layout heights and get a standard banner.
        if (isLargeScreen(context)) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
            RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) frameItemLayout.getLayoutParams();
            // pt2Px works against the 1920-point height set in getResources, so 1622 points is
            // about 84% of the screen height.
            itemParams.height = AdaptScreenUtils.pt2Px(1622f);
            frameParams.height = AdaptScreenUtils.pt2Px(1622f);
            itemLayout.setLayoutParams(itemParams);
            frameItemLayout.setLayoutParams(frameParams);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.LEADERBOARD);
            bannerAdView.setAdUnitId(context.getResources().getString(R.string.admob_banner_id));
            ((RelativeLayout) adContainer).addView(bannerAdView, layoutParams);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            bannerAdView.loadAd(adRequestBuilder.build());

        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerAdView.setAdSize(AdSize.BANNER);
            bannerAdView.setAdUnitId(context.getResources().getString(R.string.admob_banner_id));
            ((RelativeLayout) adContainer).addView(bannerAdView, layoutParams);
            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            bannerAdView.loadAd(adRequestBuilder.build());
        }
        // A further request carrying a test device id is loaded into the same banner after the
        // size-specific load above.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(StringDecoder.decode(""));
        AdRequest adRequest = adRequestBuilder.build();
        bannerAdView.loadAd(adRequest);
        // Preloads a rewarded ad so the first tip or hint with a zero counter can show one.
        loadRewardedAd();
    }

    /**
     * Adapter-side fill callback, with the same bookkeeping as the picker's select listener:
     * record the cell's first color, select the cell on the map, then keep usedColors down to the
     * latest color.
     */
    @Override
    public void onColorFilled(int color, final int cellNumber, final int orderIndex) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + color);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNumber);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + orderIndex);
        selectedColor=color;
        touchState=StringDecoder.decode("");
        currentRegions=mapView.getRegions(cellNumber);
        boolean containsKey=regionColorMap.containsKey(cellNumber);
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+containsKey);
        if (!regionColorMap.containsKey(cellNumber)) {
            if (lastCellNumber!=cellNumber) {
                regionColorMap.put(cellNumber, color);
            }else {
                regionColorMap.put(cellNumber,lastColorForRegion);
            }
        }
        lastColorForRegion=regionColorMap.get(cellNumber);
        mapView.selectColor(cellNumber, orderIndex);
        lastCellNumber = cellNumber;
        lastOrderIndex = orderIndex;
        if (usedColors != null) {
            if (usedColors.contains(color)) {
                if (!colorRepeated) {
                    colorRepeated = true;
                }
                return;
            } else {
                colorRepeated = false;
                usedColors = new ArrayList<>();
            }
        } else {
            usedColors = new ArrayList<>();
        }
        usedColors.add(color);
    }

    /**
     * Every resource lookup re-adapts the metrics so the screen height equals 1920 points; all
     * pt2Px calls in this class depend on this.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        AdaptScreenUtils.adaptHeight(resources, 1920);
        return resources;
    }

    /**
     * Changes adsRemoved only when the owned purchases load; if that fails, the previous value
     * stays. Any one of the three subscriptions is enough to remove ads.
     */
    void updatePurchaseState(ArrayList<String> skuList) {
        boolean billingCheck = billingProcessor.loadOwnedPurchasesFromGoogle();

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + skuList);
        if (billingCheck) {
            if (billingProcessor.isSubscribed(skuList.get(0)) || billingProcessor.isSubscribed(skuList.get(1)) || billingProcessor.isSubscribed(skuList.get(2))) {
                adsRemoved = true;
            } else {
                adsRemoved = false;
            }
        }
    }

    /**
     * Every touch is consumed. A touch plays one like animation only after onPrepare has armed it:
     * the LikeView is placed by margins offset 128 px from the touch point, and seven particles
     * are drawn in the selected color.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (likeEnabled) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + likeEnabled);
            touchX = (int) ev.getX();
            touchY = (int) ev.getY();
            likeView = findViewById(R.id.LikeView);
            int dotColor=selectedColor;
            int[] colorDots = {dotColor,dotColor,dotColor,dotColor,dotColor,dotColor,dotColor};
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) likeView.getLayoutParams();
            params.setMargins(touchX - 128, touchY - 128, touchX - 128, touchY - 128);
            likeView.setLayoutParams(params);
            likeView.setDotConfig(7, colorDots);
            likeView.startAnimation();
            likeEnabled=false;
        }

        return true;
    }

    /**
     * Clears everything stored for this picture on its first fill. All copies of the name are
     * removed from savedColors, the list is written back, three keyed values and three same-named
     * preference entries are removed, and the saved image file is deleted. Trace of the loop for
     * name p: [a,p,p,b] removes index 1, steps i back, removes index 1 again, leaving [a,b].
     */
    @Override
    public void onFirstFill() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + savedColors);
        int size= savedColors.size();
        for (int i=0;i<size;i++){
            if (savedColors.get(i).equals(pictureName)){
                savedColors.remove(i);
                Log.d(StringDecoder.decode(""),StringDecoder.decode("")+pictureName);
                i--;
                size--;
            }
        }
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+pictureName);
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+savedColors);
        String savedColorKey=StringDecoder.decode("");
        colorStore.putStringList(savedColorKey,savedColors);
        String key1 = pictureName + StringDecoder.decode("");
        String key2 = pictureName + StringDecoder.decode("");
        String key3 = pictureName + StringDecoder.decode("");
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+colorStore.get(key3));
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+colorStore.get(key3));
        colorStore.remove(key1);
        colorStore.remove(key2);
        colorStore.remove(key3);
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+colorStore.get(key3));
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+colorStore.get(key3));
        String sharedPreferenceMap1 = pictureName + StringDecoder.decode("");
        // Each preference file is named by its key, and the entry with that same name inside it is
        // removed.
        SharedPreferences sharedPreferences = getSharedPreferences(sharedPreferenceMap1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(sharedPreferenceMap1);
        editor.apply();
        String sharedPreferenceMap2 = pictureName + StringDecoder.decode("");
        SharedPreferences sharedPreferences2 = getSharedPreferences(sharedPreferenceMap2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
        editor2.remove(sharedPreferenceMap2);
        editor2.apply();
        String sharedPreferenceMap3 = pictureName + StringDecoder.decode("");
        SharedPreferences sharedPreferences3= getSharedPreferences(sharedPreferenceMap3,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3=sharedPreferences3.edit();
        editor3.remove(sharedPreferenceMap3);
        editor3.apply();
        // Uses the overridden deleteFile below, which takes a full path; the call inside the log
        // deletes again, so it logs false after a first delete succeeded.
        String deleteImage = context.getExternalFilesDir(null).getPath() + "/" + pictureName + StringDecoder.decode("");
        deleteFile(deleteImage);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + deleteFile(deleteImage));
    }

    @Override
    public void onAllFilled() {
        mapReady = true;
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mapReady);
    }

    @Override
    public void onPrepare() {
        likeEnabled = true;
    }

    /**
     * An empty report resets the adapter's progress for the last cell to zero. Otherwise the
     * filled region leaves currentRegions, and the adapter gets the map's filled count plus how
     * many regions of the cell remain; either way the next rewarded ad is preloaded if needed.
     */
    @Override
    public void onRegionChanged(ChinaMapView.MapRegion region, Boolean isEmpty) {
        if (isEmpty) {
            colorAdapter.fillColor(0, lastCellNumber, 0, lastOrderIndex);
            loadAdIfNeeded();
        } else {
            currentRegions.remove(region);
            removedIndex = mapView.filledCount;
            int count = currentRegions.size();
            colorAdapter.fillColor(removedIndex, lastCellNumber, count, lastOrderIndex);
            loadAdIfNeeded();
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + removedIndex);
        }
    }

    /**
     * Captures the map and background views, shrinks both to 0.6 scale, and draws the map over the
     * background; the background must be the base because mergeBitmaps draws its second argument
     * on top. Saving then happens on SaveMapTask.
     */
    @Override
    public void onRedraw() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mapReady);
        View mapLayer = findViewById(R.id.view_map);
        mapLayer.setDrawingCacheEnabled(true);
        Bitmap mapLayerFlat = captureView(mapLayer);
        Bitmap fixedMapLayer = scaleBitmap(mapLayerFlat, 0.6f);
        View backgroundLayer = (findViewById(R.id.Backgound_Image));
        backgroundLayer.setDrawingCacheEnabled(true);
        Bitmap backgroundLayerFlat = captureView(backgroundLayer);
        Bitmap fixedBackgroundLayer = scaleBitmap(backgroundLayerFlat, 0.6f);
        snapshotBitmap = mergeBitmaps(fixedBackgroundLayer, fixedMapLayer);
        new SaveMapTask().execute();
    }

    /**
     * Writes a preference value before leaving. Without the subscription it shows a ready
     * interstitial or requests a new one, and then always finishes through super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + exitFlag);
        SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        editor.apply();
        if (exitFlag) {
            mapView.setHideLabels(true);
        }
        if (!adsRemoved) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                loadInterstitialAd();
            }
        }
        super.onBackPressed();
    }

    /**
     * Separate ifs rather than else-if; the ids are distinct, so one click runs at most one
     * action.
     */
    @Override
    public void onClick(View v) {
        int viewId=v.getId();
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+viewId);
        if (viewId == R.id.back) {
            onBackPressed();
        }
        if (viewId == R.id.zoomOutIcon) {
            zoomOut();
        }
        if (viewId==R.id.tipsImage){
            onTipsClicked();
        }
        if (viewId==R.id.youqitongImage){
            onHintClicked();
        }
    }

    /**
     * Renders the view into an ARGB_8888 bitmap of its current size; a view not yet laid out has
     * zero width, and Bitmap.createBitmap throws for that.
     */
    public Bitmap captureView(View view) {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        view.draw(canvas);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + screenshot);
        return screenshot;
    }

    /**
     * Any exception while checking the path counts as not existing.
     */
    public boolean fileExists(String fname) {
        File file;
        try {
            file = new File(fname);
            if (!file.exists()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds a content URI for the file through a helper with a decoded authority, for sharing
     * with other apps.
     */
    public Uri getFileUri(String filename) {
        Uri fileUri = share.system.util.UriCompat.getUriForFile(this, StringDecoder.decode(""), new File(filename));
        return fileUri;
    }

    /**
     * Runs only when the map load result matches the decoded constant. It sizes the map and
     * background to twice the SVG bounds, the frame image to 2.25x and the outer container to 3x,
     * then reveals the picker and hides the loading views. Example: bounds 400x600 pt give a
     * 800x1200 pt map, a 900x1350 pt frame and a 1200x1800 pt container.
     */
    public void applyLayoutSizes() {
        if (mapSource.equals(StringDecoder.decode(""))) {

            colorPicker.setVisibility(View.VISIBLE);
            mapView.requestLayout();
            mapView.postInvalidate();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mapView.getLayoutParams();
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mapBounds.width());
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mapBounds.height());
            params.width = AdaptScreenUtils.pt2Px(mapBounds.width() * 2.0f);
            params.height = AdaptScreenUtils.pt2Px(mapBounds.height() * 2.0f);
            FrameLayout.LayoutParams frameImageParams = (FrameLayout.LayoutParams) frameImage.getLayoutParams();
            frameImageParams.width = AdaptScreenUtils.pt2Px(mapBounds.width() * 2.25f);
            frameImageParams.height = AdaptScreenUtils.pt2Px(mapBounds.height() * 2.25f);
            FrameLayout.LayoutParams backgroundImageParams = (FrameLayout.LayoutParams) backgroundImage.getLayoutParams();
            backgroundImageParams.width = AdaptScreenUtils.pt2Px(mapBounds.width() * 2.0f);
            backgroundImageParams.height = AdaptScreenUtils.pt2Px(mapBounds.height() * 2.0f);
            // Gives a 15-unit bottom margin rescaled by 1920 over the screen height: 1920 px gives
            // 15, and 2340 px gives 12.3, truncated to 12.
            double margin = 1920.0 / ScreenUtils.getScreenHeight() * 15.0;
            ((ViewGroup.MarginLayoutParams) backgroundImage.getLayoutParams()).bottomMargin = (int) margin;
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + (int) margin);
            mapView.setLayoutParams(params);
            backgroundImage.setLayoutParams(backgroundImageParams);
            frameImage.setLayoutParams(frameImageParams);
            // These sizes feed the centring math in zoomToRandomRegion, so this method must run
            // before any tip is used.
            imageWidth = params.width;
            imageHeight = params.height;
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + params.width);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + params.height);

            FrameLayout frameLayout = findViewById(R.id.frameLayout);
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            frameParams.width = AdaptScreenUtils.pt2Px(mapBounds.width() * 3f);
            frameParams.height = AdaptScreenUtils.pt2Px(mapBounds.height() * 3f);
            frameLayout.setLayoutParams(frameParams);
            contentWidth = frameParams.width;
            contentHeight = frameParams.height;
            touchState = StringDecoder.decode("");
            RainbowTextView textView = findViewById(R.id.RainbowLoading);
            loadingImage.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the SaveMapTask thread. The snapshot is saved under the picture's name, and the
     * share popup is opened through runOnUiThread only when the picture is complete and the popup
     * has not yet been shown.
     */
    public String saveMapImage() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mapReady);
        String fileName = pictureName + StringDecoder.decode("");
        colorStore.saveImage(context, fileName, snapshotBitmap);
        if (mapReady && shareReady) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mapReady);
            runOnUiThread(() -> showShareDialog());
        }
        return StringDecoder.decode("");
    }

    /**
     * Picks a random unfilled region of the selected cell, zooms so it fills 80% of the drawing
     * area, and centres it. Example: a 100x50 region with screenWidth 1080 and adjustedHeight 1618
     * gives scaleX 1080/200*0.8 = 4.32 and scaleY 1618/100*0.8 = 12.94, and the smaller, 4.32, is
     * used so the region fits both ways.
     */
    public void zoomToRandomRegion() {
        if (currentRegions.size() != 0) {
            Random random=new Random();
            Path path = currentRegions.get(0).getPath();
            if (currentRegions.size() != 1) {
                int maximum=currentRegions.size()-1;
                int minimum=0;
                // random.nextInt(maximum + 1) already lies in 0..maximum, so the modulo and the
                // zero minimum leave it unchanged: 4 regions give an index from 0 to 3.
                int result=random.nextInt(maximum + 1) % (maximum - minimum + 1) + minimum;
                path = currentRegions.get(result).getPath();
            }
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            PointF centerPoint = new PointF((bounds.left + bounds.right) / 2, (bounds.top + bounds.bottom) / 2);
            State overlayState = itemLayout.getController().getState();
            State transform = overlayState.copy();
            float scaleX = screenWidth / (bounds.width() * 2) * 0.8f;
            float scaleY = adjustedHeight / (bounds.height() * 2) * 0.8f;
            float newScale = (scaleX < scaleY) ? scaleX : scaleY;
            // Path coordinates are doubled because applyLayoutSizes draws the map at twice the SVG
            // bounds, then converted from points to pixels.
            float oldPathCenterX = AdaptScreenUtils.pt2Px(centerPoint.x * 2f);
            float oldPathCenterY = AdaptScreenUtils.pt2Px(centerPoint.y * 2f);
            // Starts from the same overview offset as zoomOut, but at newScale; it subtracts half
            // the scaled map size and adds the scaled path centre, so the path centre lands at the
            // middle of the view.
            float oldX = (contentWidth / 2 * newScale) - screenWidth + screenWidth / 2;
            float oldY = (contentHeight / 2 * newScale) - screenHeight + adjustedHeight / 2 + (screenHeight - adjustedHeight);
            oldX -= (imageWidth * newScale) / 2;
            oldY -= (imageHeight * newScale) / 2;
            float oldXChange = oldX + oldPathCenterX * newScale;
            float oldYChange = oldY + oldPathCenterY * newScale;
            transform.translateTo(-oldXChange, -oldYChange);
            transform.zoomTo(newScale, -oldXChange, -oldYChange);
            itemLayout.getController().animateStateTo(transform);
            // The tip is charged on the UI thread after the animation starts, one per zoom, unless
            // the new transform equals the last charged one. When the count reaches zero the label
            // shows a decoded placeholder.
            int count = colorStore.getInt(StringDecoder.decode(""));
            if (count > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + lastTransform);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + transform);
                        if (lastTransform != null) {
                            if (transform.equals(lastTransform)) {

                            } else {
                                int remaining = count - 1;
                                colorStore.putInt(StringDecoder.decode(""), remaining);
                                tipsText.setText((remaining > 0) ? String.valueOf(remaining) : StringDecoder.decode(""));
                                lastTransform = transform;
                            }
                        } else {
                            int remaining = count - 1;
                            colorStore.putInt(StringDecoder.decode(""), remaining);
                            tipsText.setText((remaining > 0) ? String.valueOf(remaining) : StringDecoder.decode(""));
                            lastTransform = transform;
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks in order: a null or empty region list shows an error toast; a positive tip count
     * zooms directly; otherwise a ready or loading rewarded ad is offered, and failing that an
     * error toast is shown. hintRequested is cleared first, so a reward earned here zooms rather
     * than fills.
     */
    public void onTipsClicked() {
        hintRequested = false;
        int tipsState = colorStore.getInt(StringDecoder.decode(""));
        if (currentRegions != null) {
            if (currentRegions.size() != 0) {
                if (tipsState > 0) {
                    zoomToRandomRegion();
                } else {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rewardedAd.isLoaded());
                    Log.d(StringDecoder.decode(""),StringDecoder.decode("")+rewardedLoading);
                    if (rewardedAd.isLoaded() || rewardedLoading) {
                        showRewardedAd();
                    } else {
                        Log.d(StringDecoder.decode(""),StringDecoder.decode(""));
                        Toast toast = ui.toast.styled.StyledToast.error(context, StringDecoder.decode(""),Toast.LENGTH_SHORT,true);
                        toast.show();
                    }
                }
            } else {
                Toast noRegionsToast = ui.toast.styled.StyledToast.error(context, StringDecoder.decode(""),Toast.LENGTH_SHORT,true);
                noRegionsToast.show();
            }
        }else {
            Toast noRegionsToast = ui.toast.styled.StyledToast.error(context, StringDecoder.decode(""),Toast.LENGTH_SHORT,true);
            noRegionsToast.show();
        }
    }

    /**
     * Same order of checks as onTipsClicked, but a positive hint count fills the current cell at
     * once and spends one hint, for example 3 becomes 2. hintRequested is set first, so a reward
     * earned from this path fills the cell.
     */
    public void onHintClicked() {
        hintRequested = true;
        int hintCount=colorStore.getInt(StringDecoder.decode(""));
        if (currentRegions != null) {
            if (currentRegions.size() != 0) {
                if (hintCount>0){
                    highlightCurrentRegion();
                    Log.d(StringDecoder.decode(""),StringDecoder.decode("")+hintCount);
                    hintCount--;
                    colorStore.putInt(StringDecoder.decode(""),hintCount);
                    hintText.setText((hintCount > 0) ? String.valueOf(hintCount) : StringDecoder.decode(""));
                }else {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rewardedAd.isLoaded());
                    Log.d(StringDecoder.decode(""),StringDecoder.decode("")+rewardedLoading);
                    if (rewardedAd.isLoaded() || rewardedLoading) {
                        showRewardedAd();
                    } else {
                        Log.d(StringDecoder.decode(""),StringDecoder.decode(""));
                        Toast toast = ui.toast.styled.StyledToast.error(context, StringDecoder.decode(""),Toast.LENGTH_SHORT,true);
                        toast.show();
                    }
                }

            } else {
                Toast noRegionsToast = ui.toast.styled.StyledToast.error(context, StringDecoder.decode(""),Toast.LENGTH_SHORT,true);
                noRegionsToast.show();
            }
        }else {
                Toast noRegionsToast = ui.toast.styled.StyledToast.error(context, StringDecoder.decode(""),Toast.LENGTH_SHORT,true);
                noRegionsToast.show();
        }
    }

    /**
     * Fills every region of the last selected cell with its order index; used by paid hints and by
     * hints earned through ads.
     */
    public void highlightCurrentRegion() {
        mapView.fillAll(lastCellNumber, lastOrderIndex);
    }

    /**
     * Clears shareReady first, so the popup opens only once. Every element is sized from the
     * screen height over 1920: at 2340 px the multiplier is 1.21875, the panel is 1950 px high and
     * 1950*0.59375 = 1157 px wide, which keeps a 950:1600 shape.
     */
    public void showShareDialog() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mapReady);
        shareReady = false;
        app.popup.InlinePopup popup = app.popup.InlinePopup.create(this, R.layout.layout_custom_share, new app.popup.InlinePopup.OnInflatedListener() {
            @Override
            public void onInflated(app.popup.InlinePopup window, View contentView) {

                double deviceHeight = ScreenUtils.getScreenHeight();
                double h = 1920;
                double multiplier = deviceHeight / h;
                int baseline = (int) (1600 * multiplier);
                View square = contentView.findViewById(R.id.Tan_Share);

                ViewGroup.LayoutParams squareParams = square.getLayoutParams();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + baseline);

                squareParams.width = (int) (baseline * 0.59375);
                squareParams.height = baseline;
                square.setLayoutParams(squareParams);


                ImageView shareKuang = contentView.findViewById(R.id.share_kuang);
                ViewGroup.LayoutParams kuangParams = shareKuang.getLayoutParams();
                ViewGroup.MarginLayoutParams kuangMargins = (ViewGroup.MarginLayoutParams) shareKuang.getLayoutParams();
                kuangParams.width = (int) (800 * multiplier);
                kuangParams.height = (int) (800 * multiplier);
                kuangMargins.bottomMargin = (int) (270 * multiplier);
                shareKuang.setLayoutParams(kuangMargins);

                ImageView shareImage = contentView.findViewById(R.id.photo_share);

                ViewGroup.LayoutParams shareParams = shareImage.getLayoutParams();
                ViewGroup.MarginLayoutParams shareMargins = (ViewGroup.MarginLayoutParams) shareImage.getLayoutParams();
                shareParams.width = (int) (740 * multiplier);
                shareParams.height = (int) (740 * multiplier);
                shareMargins.bottomMargin = (int) (300 * multiplier);
                shareImage.setLayoutParams(shareMargins);

                ImageView shareIcon = contentView.findViewById(R.id.share_button);

                ViewGroup.LayoutParams shareIconParams = shareIcon.getLayoutParams();
                ViewGroup.MarginLayoutParams shareIconMargins = (ViewGroup.MarginLayoutParams) shareIcon.getLayoutParams();
                shareIconParams.width = (int) (170 * multiplier);
                shareIconParams.height = (int) (170 * multiplier);
                shareIconMargins.bottomMargin = (int) (150 * multiplier);
                shareIconMargins.leftMargin = (int) (150 * multiplier);
                shareIcon.setLayoutParams(shareIconMargins);

                ImageView downloadIcon = contentView.findViewById(R.id.download_button);

                ViewGroup.LayoutParams saveParams = downloadIcon.getLayoutParams();
                ViewGroup.MarginLayoutParams saveMargins = (ViewGroup.MarginLayoutParams) downloadIcon.getLayoutParams();
                saveParams.width = (int) (170 * multiplier);
                saveParams.height = (int) (170 * multiplier);
                saveMargins.bottomMargin = (int) (150 * multiplier);
                saveMargins.rightMargin = (int) (150 * multiplier);
                downloadIcon.setLayoutParams(saveMargins);

                int cornerRadius = 50;
                setRoundedCorners(contentView, cornerRadius);

                // The share preview skips Picasso's memory cache and decodes as RGB_565, trading
                // colour depth for memory.
                String imageUrl = StringDecoder.decode("") + mapFolder + StringDecoder.decode("") + pictureName + StringDecoder.decode("");
                RequestCreator request = Picasso.get().load(imageUrl);
                request.placeholder(R.drawable.kuang);
                request.fit();
                request.centerCrop();
                request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                request.config(Bitmap.Config.RGB_565);
                request.noFade();
                request.into(shareImage);

                ImageView closeIcon = contentView.findViewById(R.id.Colse_icon);
                closeIcon.setVisibility(View.GONE);
                ImageView backIcon = contentView.findViewById(R.id.Back_icon);
                backIcon.setVisibility(View.VISIBLE);
                backIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        onBackPressed();
                    }
                });
                // The download button is disabled on first tap and never re-enabled here, so the
                // background is downloaded and saved to the gallery at most once per popup, on its
                // own thread.
                final ImageView download = contentView.findViewById(R.id.download_button);
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        download.setClickable(false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap resultBitmap = downloadBitmap(backgroundUrl);
                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + resultBitmap);
                                saveBitmapToGallery(context, resultBitmap);
                            }

                        }).start();
                    }
                });
                // Captures the preview image as shown, writes it to app storage only if no file
                // exists for this picture yet, and shares the stored file when it is present.
                final ImageView shareButton = contentView.findViewById(R.id.share_button);
                shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareImage.setDrawingCacheEnabled(true);
                        Bitmap combinedImage = captureView(shareImage);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + adsRemoved);
                        String imgFullPath = (context.getExternalFilesDir(null)).getPath() + "/" + StringDecoder.decode("") + pictureName + StringDecoder.decode("");
                        boolean imageExists = fileExists(imgFullPath);
                        if (!imageExists) {
                            String fileName = StringDecoder.decode("") + pictureName + StringDecoder.decode("");
                            colorStore.saveImage(context, fileName, combinedImage);
                        }
                        Activity activity = (Activity) context;
                        if (fileExists(imgFullPath)) {
                            Uri imgUri = getFileUri(imgFullPath);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imgUri);
                            share.system.util.Share.Builder shareIntent = new share.system.util.Share.Builder(activity);
                            shareIntent.setContentType(StringDecoder.decode(""));
                            shareIntent.setFileUri(imgUri);
                            shareIntent.setTitle(StringDecoder.decode(""));
                            shareIntent.build().share();
                        }
                    }

                });
            }
        });
        popup.setAnimationStyle(lib.popup.core.base.BasePopup.AnimationStyle.DEFAULT);
        // The popup cannot be dismissed by cancelling; the back icon, which calls onBackPressed,
        // is the way out.
        popup.setCancelable(false);
        popup.show();
    }

    /**
     * Uses the same overview offsets as onMapTransformChanged at zoom 0.4, but edits the
     * controller's state in place and applies it at once with updateState, without animating.
     */
    public void zoomOut() {
        float newX = (contentWidth / 2 * 0.4f) - screenWidth + screenWidth / 2;
        float newY = (contentHeight / 2 * 0.4f) - screenHeight + adjustedHeight / 2 + (screenHeight - adjustedHeight);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + newY);
        State state = itemLayout.getController().getState();
        state.translateTo(-newX, -newY);
        state.zoomTo(0.4f, -newX, -newY);
        itemLayout.getController().updateState();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + state);
    }

    /**
     * Takes a full file path rather than a name in the app's files directory, and returns false
     * without deleting when the path is not an existing regular file.
     */
    @Override
    public boolean deleteFile(String path) {
        File file = new File(path);

        if (file.isFile() && file.exists()) {

            return file.delete();
        }
        return false;
    }

}
