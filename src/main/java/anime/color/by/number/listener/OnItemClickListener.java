/*
 * Callback that passes the clicked item's View to whoever handles the click.
 */
package anime.color.by.number.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view);
}
