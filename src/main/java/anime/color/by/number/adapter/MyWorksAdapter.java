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
    private final String tag = StringDecoder.decode("");
    private List<String> savedNames;

    public MyWorksAdapter(List<Item> list, Context context) {
        this.items = list;
        this.context = context;
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.items);
        this.prefs = new SettingsStore(this.context);
        this.savedNames = this.prefs.getStringList(StringDecoder.decode(""));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        List<Item> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (holder instanceof ColorViewHolder) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            String thumbPath = this.items.get(holder.j()).getThumbPath();
            String title = this.items.get(holder.j()).getTitle();
            String imagePath = this.items.get(holder.j()).getImagePath();
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + thumbPath);
            int scaledSize = (int) (10.0 / 1080 * com.blankj.utilcode.util.b_2.b());
            if (imagePath.equals(StringDecoder.decode(""))) {
                ColorViewHolder.wallpaperIcon.setVisibility(View.VISIBLE);
            } else {
                ColorViewHolder.wallpaperIcon.setVisibility(View.GONE);
            }
            String str = this.context.getExternalFilesDir(null).getPath() + "/" + this.items.get(holder.j()).getTitle() + StringDecoder.decode("");
            if (fileExists(str)) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + title);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.savedNames);
                if (this.savedNames.contains(title)) {
                    ColorViewHolder.drawOkOver.setVisibility(View.VISIBLE);
                    ColorViewHolder.drawOk.setVisibility(View.GONE);
                } else {
                    ColorViewHolder.drawOkOver.setVisibility(View.GONE);
                    ColorViewHolder.drawOk.setVisibility(View.VISIBLE);
                }
                File file = new File(str);
                RequestCreator request = Picasso.get().load(file);
                request.k(R.drawable.loading);
                request.e();
                request.a();
                request.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(scaledSize, scaledSize));
                request.memoryPolicy(MemoryPolicy.c_4, MemoryPolicy.d);
                request.config(Bitmap.Config.RGB_565);
                request.j();
                request.into(ColorViewHolder.squareImage);
            } else {
                ColorViewHolder.drawOkOver.setVisibility(View.GONE);
                ColorViewHolder.drawOk.setVisibility(View.GONE);
                String str2 = this.tag + this.items.get(holder.j()).getImagePath() + StringDecoder.decode("") + this.items.get(holder.j()).getTitle() + StringDecoder.decode("");
                RequestCreator request = Picasso.get().load(str2);
                request.k(R.drawable.loading);
                request.e();
                request.a();
                request.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(scaledSize, scaledSize));
                request.into(ColorViewHolder.squareImage, new Callback() {
                    @Override // com.squareup.picasso.Callback
                    public void onSuccess() {
                    }

                    @Override // com.squareup.picasso.Callback
                    public void onError(Exception exc) {
                    }
                });
            }
            params.setFullSpan(false);
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myworks_row, viewGroup, false);
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (this.listener != null) {
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyWorksAdapter.this.listener.onItemClick(view);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + view);
                }
            });
        }
        return new ColorViewHolder(inflate);
    }

    public boolean fileExists(String str) {
        try {
            File file = new File(str);
            if (!file.exists()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Item getItem(int i) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        return this.items.get(i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
