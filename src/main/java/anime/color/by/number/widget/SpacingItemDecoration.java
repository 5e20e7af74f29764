/*
 * RecyclerView calls getItemOffsets for each child, and the insets split spacing so every column
 * gets the same total horizontal inset. The column comes from the adapter position modulo
 * spanCount, or from the span index when a staggered grid lays out the view.
 */
package anime.color.by.number.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// Equal gaps between the columns of a grid of spanCount columns; with includeEdge also along the outer edges
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (includeEdge) {
            // Example: spanCount 3, spacing 30 gives columns 0, 1 and 2 the left/right pairs
            // 30/10, 20/20 and 10/30. Each cell gets 40, and each gap between columns is 10+20 =
            // 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first spanCount positions get a top inset, while every item gets a bottom
            // one, so rows are separated by exactly one spacing.
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Same example without edges: the pairs are 0/20, 10/10 and 20/0. Each cell gets 20,
            // the gaps are still 30, and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
