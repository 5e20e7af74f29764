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
    public List<ColorItem> items;
    private OnItemClickListener listener;
    private final String tag = StringDecoder.decode("");

    public MyAppsAdapter(List<ColorItem> list, Context context) {
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<ColorItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorItem colorItem = this.items.get(i);
        if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (colorItem == null) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                return;
            }
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            ((MessageViewHolder) holder).messageText.setText(null);
            String str = null;
            RequestCreator request = Picasso.get().load(str);
            request.placeholder(R.drawable.loading);
            request.into(((MessageViewHolder) holder).squareImage);
            params.setFullSpan(true);
            holder.itemView.setLayoutParams(params);
            return;
        }
        ViewGroup.LayoutParams layoutParams2 = holder.itemView.getLayoutParams();
        if (!(layoutParams2 instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams2;
        ((MessageViewHolder) holder).messageText.setText(this.items.get(i).getDescription());
        String str2 = this.tag + this.items.get(i).getUrl() + StringDecoder.decode("");
        RequestCreator request2 = Picasso.get().load(str2);
        request2.placeholder(R.drawable.loading);
        request2.into(((MessageViewHolder) holder).squareImage);
        params2.setFullSpan(false);
        holder.itemView.setLayoutParams(params2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myapps_row, viewGroup, false);
        if (this.listener != null) {
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyAppsAdapter.this.listener.onItemClick(view);
                }
            });
        }
        return new MessageViewHolder(inflate);
    }

    public ColorItem getItem(int i) {
        return this.items.get(i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
