/*
 * Shows the user's Item records as rounded thumbnails in a staggered grid. It prefers a file
 * already saved under the app's external files directory and falls back to a remote image. For
 * each row, the title decides whether a saved file exists. The list of titles read from
 * SettingsStore at construction then picks which of two completion badges appears. That list is
 * loaded once, so later preference changes appear only in a new adapter. As in the apps adapter,
 * the click listener must be set before rows are inflated.
 */
package anime.color.by.number.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anime.color.by.number.R;
import anime.color.by.number.Room.Item;
import anime.color.by.number.viewholder.ColorViewHolder;
import anime.color.by.number.listener.OnItemClickListener;
import anime.color.by.number.prefs.SettingsStore;

import strings.codec.runtime.StringDecoder;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

public class MyWorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Item> items;
    private Context context;
    private OnItemClickListener listener;
    private SettingsStore prefs;
    private final String baseUrl = StringDecoder.decode("");
    /**
     * Snapshot of a string list from preferences, checked against each row's title in
     * onBindViewHolder.
     */
    private List<String> savedNames;

    public MyWorksAdapter(List<Item> list, Context context) {
        this.items = list;
        this.context = context;
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.items);
        this.prefs = new SettingsStore(this.context);
        this.savedNames = this.prefs.getStringList(StringDecoder.decode(""));
    }

    @Override
    public int getItemCount() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        List<Item> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // Each position is its own view type, so RecyclerView only hands a recycled holder back to
        // the same position; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (holder instanceof ColorViewHolder) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // Reads the item by the holder's current adapter position rather than by the position
            // argument.
            String thumbPath = this.items.get(holder.getAdapterPosition()).getThumbPath();
            String title = this.items.get(holder.getAdapterPosition()).getTitle();
            String imagePath = this.items.get(holder.getAdapterPosition()).getImagePath();
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + thumbPath);
            // Corner radius scaled from 10 pixels at a 1080-pixel screen width, and the int cast
            // truncates: a 720-wide screen gives 10/1080*720 = 6.67, so 6.
            int scaledSize = (int) (10.0 / 1080 * com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
            // The wallpaper icon shows only when imagePath equals the decoded constant; imagePath
            // must not be null here.
            if (imagePath.equals(StringDecoder.decode(""))) {
                ((ColorViewHolder) holder).wallpaperIcon.setVisibility(View.VISIBLE);
            } else {
                ((ColorViewHolder) holder).wallpaperIcon.setVisibility(View.GONE);
            }
            // The saved-work path is the external files directory, a slash, the title, then a
            // decoded suffix, so one title always maps to the same file.
            String savedPath = this.context.getExternalFilesDir(null).getPath() + "/" + this.items.get(holder.getAdapterPosition()).getTitle() + StringDecoder.decode("");
            if (fileExists(savedPath)) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + title);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.savedNames);
                // A title listed in savedNames shows drawOkOver; any other saved file shows
                // drawOk.
                if (this.savedNames.contains(title)) {
                    ((ColorViewHolder) holder).drawOkOver.setVisibility(View.VISIBLE);
                    ((ColorViewHolder) holder).drawOk.setVisibility(View.GONE);
                } else {
                    ((ColorViewHolder) holder).drawOkOver.setVisibility(View.GONE);
                    ((ColorViewHolder) holder).drawOk.setVisibility(View.VISIBLE);
                }
                File file = new File(savedPath);
                RequestCreator request = Picasso.get().load(file);
                request.placeholder(R.drawable.loading);
                request.fit();
                request.centerCrop();
                request.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(scaledSize, scaledSize));
                // Skips Picasso's memory cache for both lookup and storage, so a file rewritten at
                // the same path is decoded afresh instead of served from memory.
                request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                // RGB_565 uses two bytes per pixel instead of four and drops alpha, halving bitmap
                // memory for local thumbnails.
                request.config(Bitmap.Config.RGB_565);
                request.noFade();
                request.into(((ColorViewHolder) holder).squareImage);
            } else {
                ((ColorViewHolder) holder).drawOkOver.setVisibility(View.GONE);
                ((ColorViewHolder) holder).drawOk.setVisibility(View.GONE);
                // With no saved file, both badges stay hidden and the URL joins baseUrl,
                // imagePath, a decoded part, the title and a decoded suffix, in that order.
                String url = this.baseUrl + this.items.get(holder.getAdapterPosition()).getImagePath() + StringDecoder.decode("") + this.items.get(holder.getAdapterPosition()).getTitle() + StringDecoder.decode("");
                RequestCreator request = Picasso.get().load(url);
                request.placeholder(R.drawable.loading);
                request.fit();
                request.centerCrop();
                request.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(scaledSize, scaledSize));
                // Both callback methods are empty, so the load result does not change the row.
                request.into(((ColorViewHolder) holder).squareImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception exc) {
                    }
                });
            }
            // Every row here spans a single column.
            params.setFullSpan(false);
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myworks_row, viewGroup, false);
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // Only rows inflated after setOnItemClickListener get a handler, and it forwards the row
        // view itself.
        if (this.listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyWorksAdapter.this.listener.onItemClick(view);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + view);
                }
            });
        }
        return new ColorViewHolder(itemView);
    }

    public boolean fileExists(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Item getItem(int position) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // Throws for a position outside 0..size-1.
        return this.items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
