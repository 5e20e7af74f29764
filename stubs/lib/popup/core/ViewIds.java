package lib.popup.core;

import android.view.View;

/** Stand-in for the popup library's view ids: the id of the layout in the popup window that holds the content. */
public final class ViewIds {
    public static final int CONTAINER = View.generateViewId();

    private ViewIds() {
    }
}
