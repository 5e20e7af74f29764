/*
 * Shows the stored coloring works from a Room table in a two-column staggered grid and handles
 * taps on them. Rows are read on a worker thread, put in reverse of the order getAll returns, and
 * handed to reloadPictures, which rebuilds the adapter on the UI thread. A tap either opens
 * DrawDetailActivity at once or, when a saved image file exists for that title, shows a menu that
 * opens the detail screen in one of two ways, opens a share panel with download and share buttons,
 * or deletes the row. After each detail launch an interstitial ad is shown or loaded, unless
 * refreshAdState has found an owned subscription. Grid scroll state is kept in memory under
 * currentKey: onLazyPause saves it and setupAdapter restores it. onLazyInit must run before the
 * other callbacks, because it creates the DAO, the settings store, the state map, the ad and the
 * billing processor that they use.
 */
package anime.color.by.number.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.Room;

import anime.color.by.number.Activity.DrawDetailActivity;
import anime.color.by.number.R;
import anime.color.by.number.adapter.MyWorksAdapter;
import anime.color.by.number.listener.OnItemClickListener;
import anime.color.by.number.prefs.SettingsStore;
import anime.color.by.number.widget.SpacingItemDecoration;

import lib.popup.core.listener.OnItemSelectedListener;
import lib.popup.core.base.BasePopup;
import lib.popup.core.settings.PopupSettings;
import app.popup.InlinePopup;
import lib.popup.core.view.ListPopup;
import strings.codec.runtime.StringDecoder;
import ui.fragment.LazyFragment;

import share.system.util.Share;
import share.system.util.UriCompat;
import ui.toast.styled.StyledToast;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureListFragment extends LazyFragment {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    /**
     * Argument key for the list of path strings that onVisible reads; a stored position picks one
     * entry of that list as currentKey.
     */
    public static final String PATHS_KEY = StringDecoder.decode("");
    private static final String LICENSE_KEY = null;
    private static final String MERCHANT_ID = null;
    private MyWorksAdapter adapter;
    /**
     * Built again on every tap and then read by the menu callbacks, which add their extras to it
     * just before startActivity.
     */
    private Intent detailIntent;
    private View selectedView;
    private int selectedPosition;
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Replaced as a whole by worker threads after each DAO read. Every rebuild in setupAdapter
     * passes whatever list this field holds at that moment to the new adapter.
     */
    private List<anime.color.by.number.Room.Item> pictures;
    private anime.color.by.number.Room.ItemDao pictureDao;
    private SettingsStore imageStorage;
    /**
     * Whether a tapped title is in this list decides which of the two label arrays the menu shows.
     */
    private ArrayList<String> unlockedNames;
    /**
     * Maps currentKey to a Bundle that holds the layout manager state under that same key. It
     * lives only in memory, so it is empty again after each onLazyInit.
     */
    private Map<String, Bundle> scrollStates;
    /**
     * Stays null until onVisible takes a value from the arguments. HashMap and Bundle both accept
     * a null key, so saving and restoring still work before that.
     */
    String currentKey;
    private boolean billingReady;
    private BillingProcessor billingProcessor;
    public ArrayList<String> productIds;
    private InterstitialAd interstitialAd;
    /**
     * Starts false, so ads are shown until refreshAdState sees a subscription; it changes only
     * when loadOwnedPurchasesFromGoogle returns true.
     */
    private boolean adsDisabled;
    private Context fragmentContext;

    public PictureListFragment() {
        StringDecoder.decode("");
    }

    private void setupRecyclerView() {
        recyclerView = findView(R.id.myrecyclerview);
        recyclerView.setHasFixedSize(true);
        // The decoration is added only here, once per lazy init. setupAdapter runs many times, and
        // adding decorations there would stack extra spacing on every rebuild.
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, 20, true));
        setupAdapter();
    }

    /**
     * Despite its name, this only starts loading a new interstitial, with a test device id
     * attached. The next tap that finds isLoaded true is the one that shows it.
     */
    private void showInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
         builder.addTestDevice(getString(R.string.admob_testdevice_id));
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Blocking network read, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException. It returns null for a malformed URL, for any IOException, and
     * for a stream that BitmapFactory cannot decode.
     */
    public static final Bitmap downloadBitmap(final String url) {
Bitmap bitmap = null;
HttpURLConnection connection;
InputStream is;

try {
    connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setDoInput(true);
    connection.connect();
    is = connection.getInputStream();

    // BitmapFactory returns null rather than throwing when the bytes are not an image. The callers
    // log the result and pass it on, and saveBitmapToGallery stops quietly on null.
    bitmap = BitmapFactory.decodeStream(is);
    is.close();
    connection.disconnect();

} catch (MalformedURLException e) {
    e.printStackTrace();
} catch (IOException e) {
    e.printStackTrace();
}
return bitmap;
}
    /**
     * Runs on the download thread. A null bitmap returns at once with no toast, and both toasts
     * below are posted to the main looper because a worker thread cannot show UI.
     */
    private void saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // mkdir creates only this one level under the external storage root. It does not create
        // missing parents.
        File dir = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(""));
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The current time in milliseconds makes each saved name distinct, so repeated downloads
        // of one picture add new files instead of overwriting the old one.
        String fileName = System.currentTimeMillis() + StringDecoder.decode("");
        File file = new File(dir, fileName);
        // 获取文件输出流
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // 压缩位图
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // 压缩格式JPEG，压缩比率100
            // 将文件输出流刷入到文件中
            outputStream.flush();
            outputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This runs even if the compress block above hit an IOException. Only a
        // FileNotFoundException from insertImage shows the error toast and stops before the
        // broadcast.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> {
                StyledToast.error(fragmentContext, StringDecoder.decode(""), Toast.LENGTH_SHORT, true).show();
            });
            return;
        }

        // Broadcasts an intent carrying the file Uri, then posts the success toast.
        final Intent updateIntent = new Intent(StringDecoder.decode(""));
        final Uri uri = Uri.fromFile(file);
        updateIntent.setData(uri);
        context.sendBroadcast(updateIntent);
        new Handler(Looper.getMainLooper()).post(() -> {
            StyledToast.success(fragmentContext,
                    StringDecoder.decode(""), Toast.LENGTH_SHORT, true).show();
        });
    }
    /**
     * Called from setupRecyclerView, reloadPictures and onVisible. Each call builds a new layout
     * manager and a new adapter from the current pictures list, which resets the scroll position
     * unless a saved state exists for currentKey.
     */
    private void setupAdapter() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + pictures);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyWorksAdapter(pictures, getActivity());
        recyclerView.setAdapter(adapter);
        // The map is keyed by currentKey and so is the Parcelable inside the Bundle, matching how
        // onLazyPause writes them.
        Bundle savedState = scrollStates.get(currentKey);
        if (savedState != null && recyclerView != null) {
            Parcelable listState = savedState.getParcelable(currentKey);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + savedState);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + currentKey);
            // The state is given to the layout manager just set, after setAdapter, so the restored
            // offsets apply to the new items.
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().onRestoreInstanceState(listState);
            }
        }
        // Every branch below reads the adapter item at the tapped view's position, so the adapter
        // must still hold the list that produced that view.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final View itemView) {
                selectedView = itemView;
                selectedPosition = recyclerView.getChildAdapterPosition(itemView);
                final String itemTitle = adapter.getItem(selectedPosition).getTitle();
                final String imagePath = adapter.getItem(selectedPosition).getImagePath();
                final int id = adapter.getItem(selectedPosition).getId();
                detailIntent = new Intent(itemView.getContext(), DrawDetailActivity.class);
                detailIntent.putExtra(StringDecoder.decode(""), itemTitle);
                detailIntent.putExtra(StringDecoder.decode(""), imagePath);
                int screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
                // Scales a 10 px radius to the screen width, truncated: a 1440 px wide screen
                // gives 10 / 1080 × 1440 = 13.33, so 13. It is used only for the menu preview.
                int cornerRadius = (int) (10.0 / 1080 * screenWidth);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imagePath);
                // Saved works are looked up by title in the app's external files dir. Whether this
                // file exists is the only thing that decides between the menu and a direct launch.
                String savedPath = itemView.getContext().getExternalFilesDir(null).getPath() + "/" + itemTitle + StringDecoder.decode("");
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + fileExists(savedPath));

                // With a saved file, the user picks from a menu. Without one, the else branch
                // opens the detail screen at once.
                if(fileExists(savedPath)){
                    // 显示一个菜单列表的popup
                    String[] items = unlockedNames.contains(itemTitle) ? new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")} : new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                    // PopupSettings fields are static, so this text setting also affects every
                    // popup created after it anywhere in the app.
                    PopupSettings.modeText = StringDecoder.decode("");
                    ListPopup
                           .create((AppCompatActivity) getActivity(), items, new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(String text, int position) {
                                    // Both launch branches put an extra into detailIntent, start
                                    // the activity, and then run the same ad step. They differ
                                    // only in the extra's value.
                                    if (text.equals(StringDecoder.decode(""))) {
                                        detailIntent.putExtra(StringDecoder.decode(""),
                                                StringDecoder.decode("ERIQ"));
                                        startActivity(detailIntent);
                                        // The ad step runs after startActivity, so the ad appears
                                        // over the newly started screen. When ads are off, return
                                        // just ends this callback.
                                        if(adsDisabled){
                                            return;
                                        }
                                        else{
                                            // A loaded ad is shown, and its onAdClosed handler
                                            // loads the next one. An ad that is not loaded yet is
                                            // requested now so that a later tap can show it.
                                            if(interstitialAd.isLoaded()){
                                                interstitialAd.show();
                                            }
                                            else {
                                                showInterstitialAd();
                                            }
                                        }
                                    } else if (text.equals(StringDecoder.decode(""))) {
                                        detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                                        startActivity(detailIntent);
                                        if(adsDisabled){
                                            return;
                                        }
                                        else{
                                            if(interstitialAd.isLoaded()){
                                                interstitialAd.show();
                                            }
                                            else {
                                                showInterstitialAd();
                                            }
                                        }
                                    } else if(text.equals(StringDecoder.decode(""))) {
                                        // The share panel's views are sized in onInflated, when
                                        // the panel layout is inflated.
                                        InlinePopup sharePopup = InlinePopup
                                                .create((AppCompatActivity) getActivity(),
                                                        R.layout.layout_custom_share, new InlinePopup.OnInflatedListener() {
                                                   @Override
                                                    public void onInflated(InlinePopup popup, View contentView) {
                                                        // All sizes scale with screen height against 1920. A
                                                        // 2400 px tall screen gives a ratio of 1.25, a panel
                                                        // height of 2000 and a width of 2000 × 0.59375 =
                                                        // 1187 after truncation.
                                                        double scaleRatio = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 1920.0;
                                                        int scaledHeight = (int) (1600.0 * scaleRatio);
                                                        View tanShareView = contentView.findViewById(R.id.Tan_Share);
                                                        ViewGroup.LayoutParams tanShareParams = tanShareView.getLayoutParams();
                                                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + scaledHeight);
                                                        tanShareParams.width = (int) ((scaledHeight *0.59375));
                                                        tanShareParams.height = scaledHeight;
                                                        tanShareView.setLayoutParams(tanShareParams);

                                                        ImageView shareKuang = (ImageView) contentView.findViewById(R.id.share_kuang);
                                                        ViewGroup.LayoutParams shareKuangParams = shareKuang.getLayoutParams();
                                                        // This is a cast of the same LayoutParams object,
                                                        // not a copy, so the width and height set through
                                                        // one variable and the margins set through the other
                                                        // end up in one object, which is passed to
                                                        // setLayoutParams.
                                                        ViewGroup.MarginLayoutParams shareKuangMargins = (ViewGroup.MarginLayoutParams) shareKuang.getLayoutParams();
                                                        // At ratio 1.25 the frame is 1000 px square with a
                                                        // 337 px bottom margin. The photo below gets 925 px
                                                        // and 375 px, so it sits inside the frame.
                                                        int shareKuangSize = (int) (800.0 * scaleRatio);
                                                        shareKuangParams.width = shareKuangSize;
                                                        shareKuangParams.height = shareKuangSize;
                                                        shareKuangMargins.bottomMargin = (int) (270.0 * scaleRatio);;
                                                        shareKuang.setLayoutParams(shareKuangMargins)  ;

                                                        ImageView photoShare = (ImageView) contentView.findViewById(R.id.photo_share);
                                                        ViewGroup.LayoutParams photoShareParams = photoShare.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams photoShareMargins = (ViewGroup.MarginLayoutParams) photoShare.getLayoutParams();
                                                        int photoShareSize = (int) (740.0 * scaleRatio);
                                                        photoShareParams.width = photoShareSize;
                                                        photoShareParams.height = photoShareSize;
                                                        photoShareMargins.bottomMargin = (int) (300.0 * scaleRatio);;
                                                        photoShare.setLayoutParams(photoShareMargins)  ;

                                                        ImageView shareButton = (ImageView) contentView.findViewById(R.id.share_button);
                                                        ViewGroup.LayoutParams shareButtonParams = shareButton.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams shareButtonMargins = (ViewGroup.MarginLayoutParams) shareButton.getLayoutParams();
                                                        // Both buttons share one size and one margin, 212
                                                        // and 187 at ratio 1.25. The share button takes its
                                                        // margin on the left and the download button on the
                                                        // right.
                                                        int buttonSize = (int) (170.0 * scaleRatio);
                                                        int buttonMargin = (int) (150.0 * scaleRatio);
                                                        shareButtonParams.width = buttonSize;
                                                        shareButtonParams.height = buttonSize;
                                                        shareButtonMargins.bottomMargin = buttonMargin;;
                                                        shareButtonMargins.leftMargin = buttonMargin;;
                                                        shareButton.setLayoutParams(shareButtonMargins)  ;

                                                        ImageView downloadButton = (ImageView) contentView.findViewById(R.id.download_button);
                                                        ViewGroup.LayoutParams downloadButtonParams = downloadButton.getLayoutParams();
                                                        ViewGroup.MarginLayoutParams downloadButtonMargins = (ViewGroup.MarginLayoutParams) downloadButton.getLayoutParams();
                                                        downloadButtonParams.width = buttonSize;
                                                        downloadButtonParams.height = buttonSize;
                                                        downloadButtonMargins.bottomMargin = buttonMargin;
                                                        downloadButtonMargins.rightMargin = buttonMargin;;
                                                        downloadButton.setLayoutParams(downloadButtonMargins)  ;


                                                        // Clips the whole panel to a 50 px rounded outline,
                                                        // using setRoundedCorners below.
                                                        setRoundedCorners(contentView, 50);
                                                        // The same URL feeds the preview here and the later
                                                        // download, so both show the same remote image.
                                                        String imageUrl = StringDecoder.decode("")
                                                                + imagePath + StringDecoder.decode("") + itemTitle + StringDecoder.decode("");
                                                        RequestCreator shareCreator = Picasso.get().load(imageUrl);
                                                        shareCreator.placeholder(R.drawable.kuang);
                                                        shareCreator.fit();
                                                        shareCreator.centerCrop();
                                                        shareCreator.into(photoShare);

                                                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + imageUrl );


                                                        // 关闭
                                                        ImageView closeIcon = (ImageView) contentView.findViewById(R.id.Colse_icon);
                                                        closeIcon.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                popup.dismiss();
                                                            }
                                                        });

                                                        ImageView downloadIcon = (ImageView) contentView.findViewById(R.id.download_button);
                                                        downloadIcon.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Disabling the button allows one download thread
                                                                // per panel. Nothing in this panel turns it back on.
                                                                downloadIcon.setClickable(false);

                                                                // downloadBitmap blocks on the network, so the
                                                                // download and the gallery save both run on a new
                                                                // thread, and saveBitmapToGallery posts its own
                                                                // toasts.
                                                                Thread thread = new Thread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Bitmap downBitmap = downloadBitmap( imageUrl);
                                                                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + downBitmap);
                                                                        saveBitmapToGallery(fragmentContext, downBitmap);
                                                                    }
                                                                });
                                                                thread.start();
                                                                }
                                                        });
                                                        // 图片分享
                                                        ImageView shareIcon = (ImageView) contentView.findViewById(R.id.share_button);
                                                        shareIcon.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {

                                                                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                                                // captureView draws whatever photoShare shows right
                                                                // now, which is still the placeholder if Picasso has
                                                                // not finished loading.
                                                                photoShare.setDrawingCacheEnabled(true);
                                                                Bitmap shareBitmap = captureView(photoShare);
                                                                String picPath = fragmentContext.getExternalFilesDir(null).getPath() + "/" + StringDecoder.decode("") + itemTitle + StringDecoder.decode("");
                                                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + picPath);
                                                                // An existing file for this title is kept as it is,
                                                                // so a later share reuses the earlier capture rather
                                                                // than taking a new one.
                                                                if (!fileExists(picPath)) {
                                                                    String fileName = StringDecoder.decode("") + itemTitle + StringDecoder.decode("");
                                                                    imageStorage.saveImage(fragmentContext, fileName , shareBitmap);
                                                                }
                                                                // Checked again after the save attempt, so sharing
                                                                // happens only when the file exists at this point.
                                                                if (fileExists(picPath)) {
                                                                    // The file is shared through a content Uri from
                                                                    // UriCompat with a fixed authority string, not
                                                                    // through a raw file path.
                                                                    Uri fileUri = getFileUri(picPath);
                                                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + fileUri);

                                                                    Share.Builder builder = new Share.Builder(getActivity());
                                                                    builder.setContentType(StringDecoder.decode(""));
                                                                    builder.setFileUri(fileUri);
                                                                    builder.setTitle(StringDecoder.decode(""));
                                                                    builder.build().share();

                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                        // Fades in and out. With cancelable off, the close icon's
                                        // dismiss is the way out that this code provides.
                                        sharePopup.setAnimationStyle(BasePopup.AnimationStyle.ALPHA);
                                        sharePopup.setCancelable(false);
                                        sharePopup.show();

                                    } else {
                                        // Room forbids queries on the main thread unless
                                        // allowMainThreadQueries is set, and the builder in
                                        // onLazyInit does not set it, so delete and reload run on
                                        // a worker thread.
                                        Thread thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + id);
                                                // Deletes by primary key, using an Item that carries
                                                // only the id.
                                                pictureDao.delete(new anime.color.by.number.Room.Item(id));
                                                pictures = pictureDao.getAll();
                                                // Keeps the reversed display order used by every
                                                // other load, then rebuilds on the UI thread through
                                                // reloadPictures.
                                                Collections.reverse(pictures);
                                                reloadPictures();
                                            }
                                        });
                                        thread.start();
                                    }
                                }
                            })
                            .setCustomView(R.layout.layout_custom, new ListPopup.OnPopupInflatedListener() {
                                @Override
                                public void onInflated(ListPopup popup, View convertView) {
                                    // Makes the frame overlay in the custom layout visible over
                                    // the preview image.
                                    convertView.findViewById(R.id.kuang_water).setVisibility(View.VISIBLE);
                                    ImageView imgView = (ImageView) convertView.findViewById(R.id.img_Draw);
                                    File file = new File(savedPath);
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + file);
                                    RequestCreator creator = Picasso.get().load(file);
                                    creator.placeholder(R.drawable.di_1water);
                                    creator.fit();
                                    creator.centerCrop();
                                    // The radius comes from the screen-width scaling computed on
                                    // tap.
                                    creator.transform(new RoundedCornersTransformation(cornerRadius, cornerRadius));
                                    // Skipping Picasso's memory cache in both directions means a
                                    // file saved again at the same path is shown fresh and is not
                                    // kept in memory.
                                    creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                                    // RGB_565 uses two bytes per pixel instead of four. That
                                    // halves the preview's memory, but it has no alpha channel.
                                    creator.config(Bitmap.Config.RGB_565);
                                    creator.noFade();
                                    creator.into(imgView);
                                    // An empty listener still makes the view clickable, so taps on
                                    // the preview are consumed here rather than passed on.
                                    convertView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                }
                            });
                }
                else {
                    // Without a saved file, the intent carries a single extra and opens at once,
                    // followed by the same ad step as the menu branches.
                    detailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    startActivity(detailIntent);
                    if(adsDisabled){
                        return;
                    }
                    else{
                        if(interstitialAd.isLoaded()){
                            interstitialAd.show();
                        }
                        else {
                            showInterstitialAd();
                        }
                    }
                }
            }
        });
    }
    /**
     * TargetApi only silences lint. Outline clipping needs API 21, and nothing here checks the
     * version at runtime.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setRoundedCorners(final View view, int radius){
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline reads the view's size when the outline is computed, so it follows
                // later size changes rather than the size at setup time.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
    @Override
    protected View onCreateLazyView(LayoutInflater inflater,  ViewGroup container) {
        return inflater.inflate(R.layout.layout_recyclerview, container, false);
    }
    @Override
    protected void onLazyInit(Bundle state) {
        super.onLazyInit(state);
        // Builds a new database instance on each lazy init, with migration 1 to 2 registered so an
        // older schema is upgraded rather than rejected.
        androidx.room.RoomDatabase.Builder<anime.color.by.number.Room.AppDatabase> databaseBuilder = Room.databaseBuilder(getContext(),
                anime.color.by.number.Room.AppDatabase.class, StringDecoder.decode(""));
        databaseBuilder.addMigrations(anime.color.by.number.Room.AppDatabase.MIGRATION_1_2);
        anime.color.by.number.Room.AppDatabase db = databaseBuilder
                .build();
        pictureDao = db.itemDao();
        // An empty list lets setupRecyclerView below build the first adapter before the worker
        // thread has read any rows.
        pictures = new ArrayList<anime.color.by.number.Room.Item>();

        // Same read, reverse and rebuild steps as onVisible and the delete branch.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                pictures = pictureDao.getAll();
                Collections.reverse(pictures);
                reloadPictures();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(pictures));
            }
        });
        thread.start();

        // This store supplies the unlocked title list and saves the share captures.
        imageStorage = new SettingsStore(getActivity());
        scrollStates = new HashMap<>();
        // Must come before setupRecyclerView, which finds the recycler view in this content.
        setContentView(R.layout.layout_recyclerview);
        setupRecyclerView();
        // Kept for the worker threads and popup callbacks that need a context after this method
        // returns.
        fragmentContext = getContext();
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is set after loadAd, but load callbacks arrive later on the main thread, so
        // a failure from this first load is still reported here.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                super.onAdClosed();
                // Requests the next ad as soon as one closes, so one is usually ready for the next
                // detail launch.
                showInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
        // Sets a static default, which affects every popup in the app.
        PopupSettings.defaultMode = PopupSettings.Mode.DEFAULT;
        // refreshAdState reads entries 0, 1 and 2, so this list must keep at least three ids.
        productIds = new ArrayList<String>();
        productIds.add(StringDecoder.decode(""));
        productIds.add(StringDecoder.decode(""));
        productIds.add(StringDecoder.decode(""));
        StringDecoder.decode("");
        BillingProcessor.isIabServiceAvailable(fragmentContext);
        // The billing handler runs refreshAdState once billing is ready. Until then adsDisabled
        // keeps its default of false.
        billingProcessor = new BillingProcessor(fragmentContext, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + productId);
            }
            @Override
            public void onBillingInitialized() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                billingReady = true;
                // Also runs on every reloadPictures, so a subscription bought later is picked up
                // at the next rebuild.
                refreshAdState(productIds);
            }
            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            @Override
            public void onPurchaseHistoryRestored() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
        // Read right away so the first taps can choose labels. onVisible reads it again on its
        // worker thread.
        unlockedNames = imageStorage.getStringList(StringDecoder.decode(""));
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // If the branch below rebuilds before the thread finishes, the grid shows this empty list
        // until the thread's reloadPictures rebuilds it with the real rows.
        pictures= new ArrayList<anime.color.by.number.Room.Item>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Refreshed with the rows, so the menu labels match any titles unlocked while the
                // fragment was hidden.
                unlockedNames = imageStorage.getStringList(StringDecoder.decode(""));
                pictures = pictureDao.getAll();
                Collections.reverse(pictures);
                reloadPictures();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(pictures));
            }
        });
        thread.start();

        // Position defaults to 0 when nothing is stored. It must index into the argument list read
        // below, or the array access throws.
        String selectedItem = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getString(StringDecoder.decode(""), StringDecoder.decode(""));
        int selectedPosition = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getInt(StringDecoder.decode(""), 0);
        // Only when the stored string matches is currentKey switched and the adapter rebuilt,
        // which restores any scroll state saved under the new key.
        if(selectedItem.equals(StringDecoder.decode("")) ) {
            // Assumes the arguments hold this list. With no arguments or no list under PATHS_KEY,
            // these calls fail before any key is picked.
            ArrayList<String> currentPaths = getArguments().getStringArrayList(PATHS_KEY);
            String[] pathArray = currentPaths.toArray(new String[currentPaths.size()]);
            currentKey = pathArray[selectedPosition];
            setupAdapter();
        }
        // The stored string is overwritten after every check, whether or not the branch above ran.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        editor.apply();
    }
    @Override
    public void onLazyPause() {
        super.onLazyPause();
        Bundle stateBundle = new Bundle();
        Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
        // Pausing twice under the same key replaces the earlier state, so only the latest position
        // per key is kept.
        stateBundle.putParcelable(currentKey, state);
        scrollStates.put(currentKey, stateBundle);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + scrollStates);
    }
    @Override
    public void onLazyResume() {
        super.onLazyResume();
    }
    /**
     * Recomputes adsDisabled from billing. When loadOwnedPurchasesFromGoogle returns false, the
     * flag keeps its previous value.
     */
    void refreshAdState(ArrayList<String> productIds){
        // Loads owned purchases before the isSubscribed checks so that they reflect current data.
        boolean isOneTimePurchaseSupported =  billingProcessor.loadOwnedPurchasesFromGoogle();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + productIds);
        if (isOneTimePurchaseSupported) {
            // Ads stay on only when none of the three ids is subscribed. Any one subscription
            // turns them off.
            if (!billingProcessor.isSubscribed(productIds.get(0)) && !billingProcessor.isSubscribed(productIds.get(1)) && !billingProcessor.isSubscribed(productIds.get(2))) {
                adsDisabled= false;
            }
            else {
                adsDisabled = true;
            }
        }
    }
    /**
     * Renders the view into a new ARGB_8888 bitmap at its current size. A view with zero width or
     * height makes createBitmap throw.
     */
    public Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Four bytes per pixel: a 925 × 925 view needs about 3.4 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + bitmap);
        return bitmap;
    }
    /**
     * Returns false not only for a missing file but also when checking it throws, such as for a
     * null path.
     */
    public boolean fileExists(String filePath) {
        try {
            File file = new File(filePath);
            boolean exist = file.exists();
            if (!exist) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            // Any exception counts as not existing, so callers take the same branch as for a
            // missing file.
            return false;
        }
    }
    /**
     * Wraps the file in a content Uri under a fixed authority, which the Share builder then sends
     * to other apps.
     */
    public Uri getFileUri(String filePath) {
        return UriCompat.getUriForFile(fragmentContext,
                StringDecoder.decode(""),
                new File(filePath));
    }

    /**
     * Safe to call from worker threads because runOnUiThread posts the rebuild to the UI thread.
     * It also refreshes the ad flag before each rebuild.
     */
    public void reloadPictures() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                // The billing processor is created in onLazyInit, before any posted rebuild can
                // run.
                refreshAdState(productIds);
                setupAdapter();
            }
        });
    }
}
