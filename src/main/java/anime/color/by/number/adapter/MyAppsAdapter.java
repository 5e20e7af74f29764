/*
 * Binds a list of ColorItem entries into rows of a RecyclerView laid out by a
 * StaggeredGridLayoutManager. Each row shows a description and an image fetched with Picasso. A
 * null entry is drawn as a row spanning every column, with no text and only the loading drawable.
 * Real entries span one column and load from baseUrl, then the item's URL, then a decoded suffix.
 * The click listener must be set before rows are created, because onCreateViewHolder attaches it
 * once to each inflated view.
 */
package anime.color.by.number.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anime.color.by.number.R;
import anime.color.by.number.viewholder.MessageViewHolder;
import anime.color.by.number.listener.OnItemClickListener;
import anime.color.by.number.model.ColorItem;

import strings.codec.runtime.StringDecoder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class MyAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and read on every bind, so the list may hold null entries; a null list counts as
     * empty in getItemCount.
     */
    public List<ColorItem> items;
    private OnItemClickListener listener;
    private final String baseUrl = StringDecoder.decode("");

    public MyAppsAdapter(List<ColorItem> list, Context context) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        List<ColorItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorItem colorItem = this.items.get(position);
        if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // A null entry takes its own path: no text, a null image path and a full-width span.
        if (colorItem == null) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Rows not managed by a StaggeredGridLayoutManager are left untouched, since the span
            // setting needs its layout params.
            if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                return;
            }
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            ((MessageViewHolder) holder).messageText.setText(null);
            String url = null;
            // Picasso sets only the placeholder when given a null path, so the row shows
            // R.drawable.loading.
            RequestCreator request = Picasso.get().load(url);
            request.placeholder(R.drawable.loading);
            request.into(((MessageViewHolder) holder).squareImage);
            params.setFullSpan(true);
            holder.itemView.setLayoutParams(params);
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        ((MessageViewHolder) holder).messageText.setText(this.items.get(position).getDescription());
        // The three parts are joined with no separator: baseUrl, then the item's URL value, then
        // the decoded suffix.
        String url = this.baseUrl + this.items.get(position).getUrl() + StringDecoder.decode("");
        RequestCreator request = Picasso.get().load(url);
        request.placeholder(R.drawable.loading);
        request.into(((MessageViewHolder) holder).squareImage);
        params.setFullSpan(false);
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myapps_row, viewGroup, false);
        // Only views inflated after setOnItemClickListener get a click handler; rows already
        // created keep none.
        if (this.listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the clicked row view, not its position, so callers must map the view
                    // back to an item themselves.
                    MyAppsAdapter.this.listener.onItemClick(view);
                }
            });
        }
        return new MessageViewHolder(itemView);
    }

    public ColorItem getItem(int position) {
        // Throws for a position outside 0..size-1, and on a null list.
        return this.items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
