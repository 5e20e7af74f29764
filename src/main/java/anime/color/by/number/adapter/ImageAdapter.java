/*
 * Shows ColorItem entries as staggered-grid cells, picking which badges are visible from each
 * item's fields, the locked flag and the downloaded and saved id lists. The constructor reverses
 * the given list in place and reads the saved ids once from SettingsStore. Binding loads the
 * picture from the app's external files directory when the item's id is in downloadedIds, and from
 * a remote URL built from baseUrl, tags and id otherwise. Click forwarding is wired when each
 * holder is created, so a listener must be set before rows are first laid out.
 */
package anime.color.by.number.adapter;

import static strings.codec.runtime.StringDecoder.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anime.color.by.number.R;
import anime.color.by.number.prefs.SettingsStore;
import anime.color.by.number.viewholder.ShopViewHolder;
import anime.color.by.number.listener.OnItemClickListener;
import anime.color.by.number.model.ColorItem;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Held in reversed order because the constructor reverses the caller's list in place; getItem
     * and binding both index into this same list.
     */
    public List<ColorItem> items;
    /**
     * Positions stored as decimal strings; in window mode a position whose string is listed here
     * can get the newOk badge.
     */
    private List<String> checkedPositions;
    /**
     * Ids whose picture is already stored locally; membership switches binding to the local file
     * and hides both lock badges.
     */
    private List<String> downloadedIds;
    private List<String> savedIds;
    private Context context;
    private SettingsStore store;
    /**
     * When true, the video-ad and store-lock badges stay hidden whatever the item's fields say.
     */
    private boolean locked;
    /**
     * Compared against a fixed string in onBindViewHolder to turn on the window-mode badge.
     */
    String mode;
    // URL部分开头
    private final String baseUrl = decode("");
    private OnItemClickListener listener;

    public ImageAdapter(String mode, boolean locked, List<String> checkedPositions, List<ColorItem> images, List<String> downloadedIds, Context context) {
        // Reverses the passed list itself, not a copy, so the caller sees the new order too and
        // position 0 is the former last item.
        Collections.reverse(images);
        this.checkedPositions = checkedPositions;
        this.downloadedIds = downloadedIds;
        this.items = images;
        this.context = context;
        store = new SettingsStore(context);
        this.locked = locked;
        this.mode = mode;
        // Read once here; binding checks each downloaded item's id against this list to choose
        // which draw mark to show.
        savedIds = store.getStringList(decode("")); // 儲存線稿ID
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position){
        // Returning the position makes each row its own view type, so a holder created for one
        // position is only reused for that same position and onCreateViewHolder runs for each new
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShopViewHolder itemRowHolder = (ShopViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // All binding is inside this check, so a holder whose layout params are not staggered-grid
        // params is left unbound.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            String iconType = items.get(holder.getAdapterPosition()).getIconType(); // 免費或影片廣告解鎖
            // 商店線稿是否加鎖
            String type = items.get(holder.getAdapterPosition()).getType();
            // 線稿ID
            String id = items.get(holder.getAdapterPosition()).getId();
            // 線稿部分路径
            String picUrn = items.get(holder.getAdapterPosition()).getTitle();
            String tags = items.get(holder.getAdapterPosition()).getTags();
            Log.d(decode(""), decode("") + com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
            // Scales a 10-pixel radius from a 1080-pixel-wide screen; for example a 720-pixel
            // width gives 10.0 / 1080 * 720 = 6.67, truncated to 6.
            int radiusSize = (int) (10.0 / 1080 * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()); // 圓角尺寸
            // 櫥窗模式
            if (mode.equals(decode(""))) {
                String selectedPosStr = Integer.toString(position);
                // Uses the bound position rather than getAdapterPosition, and the badge shows only
                // when the item's title is also empty.
                if (checkedPositions.contains(selectedPosStr) && picUrn.equals("")) {
                    Log.d(decode(""), decode("") + selectedPosStr);
                    itemRowHolder.newOk.setVisibility(View.VISIBLE);
                } else {
                    itemRowHolder.newOk.setVisibility(View.GONE);
                }
            }

            Log.d(decode(""), decode("") + locked);
            // 影片廣告解鎖
            if (iconType.equals(decode("")) && !locked) {
                itemRowHolder.videoAds.setVisibility(View.VISIBLE);
            } else {
                itemRowHolder.videoAds.setVisibility(View.GONE);
            }
            // 商店線稿加鎖，或開放解鎖
            if (type.equals(decode("")) && !locked) {
                itemRowHolder.storeOk.setVisibility(View.VISIBLE);
            } else {
                itemRowHolder.storeOk.setVisibility(View.GONE);
            }
            // 壁紙
            if (tags.equals(decode(""))) {
                itemRowHolder.wallpaperIcon.setVisibility(View.VISIBLE);
            } else {
                itemRowHolder.wallpaperIcon.setVisibility(View.GONE);
            }

            itemRowHolder.kuangWater.setVisibility(View.VISIBLE);

            Log.d(decode(""), decode("") + downloadedIds);
            // 線稿圖片下載路徑
            if (downloadedIds.contains(id)) {
                // 已下載影像
                itemRowHolder.videoAds.setVisibility(View.GONE);
                itemRowHolder.storeOk.setVisibility(View.GONE);
                // 收藏記號
                if (savedIds.contains(id)) {
                    itemRowHolder.drawOkOver.setVisibility(View.VISIBLE);
                    itemRowHolder.drawOk.setVisibility(View.GONE);
                } else {
                    itemRowHolder.drawOkOver.setVisibility(View.GONE);
                    itemRowHolder.drawOk.setVisibility(View.VISIBLE);
                }

                Log.d(decode(""), decode(""));
                String myPicPath = context.getExternalFilesDir(null).getPath() + "/" + items.get(holder.getAdapterPosition()).getId() + decode("");
                File myPicFile = new File(myPicPath);
                Log.d(decode(""), decode("") + myPicFile);
                RequestCreator request = Picasso.get().load(myPicFile);
                request.placeholder(R.drawable.loading);
                request.fit();
                request.centerCrop();
                request.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(radiusSize, radiusSize));
                // Skipping memory-cache reads and writes means the file is decoded from disk on
                // every bind, so a changed picture on disk appears without a cached bitmap.
                request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
                request.config(Bitmap.Config.RGB_565);
                request.noFade();
                request.into(itemRowHolder.squareImage);
            } else {
                itemRowHolder.drawOkOver.setVisibility(View.GONE);
                itemRowHolder.drawOk.setVisibility(View.GONE);
                // The URL is baseUrl, then the item's tags, a fixed separator, the id and a fixed
                // suffix.
                String url = baseUrl + items.get(holder.getAdapterPosition()).getTags() + decode("") + items.get(holder.getAdapterPosition()).getId() + decode("");
                Log.d(decode(""), decode("") + url);
                RequestCreator request = Picasso.get().load(url);
                request.placeholder(R.drawable.loading);
                request.fit();
                request.centerCrop();
                request.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(radiusSize, radiusSize));
                // Both callbacks are empty, so a failed download is not reported anywhere.
                request.into(itemRowHolder.squareImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception ex) {
                    }
                });
            }
            // Keeps each cell within a single column of the staggered grid.
            params.setFullSpan(false);
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.staggered_row, parent, false);
        Log.d(decode(""), decode(""));
        // The listener is checked only when a holder is created; holders created before
        // setOnItemClickListener never get a click handler.
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the clicked view rather than a position, so the receiver resolves the
                    // position itself.
                    listener.onItemClick(view);
                    Log.d(decode(""), decode("") + view);
                }
            });
        }
        return new ShopViewHolder(itemView);
    }

    public ColorItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; positions refer to the
        // reversed order.
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
