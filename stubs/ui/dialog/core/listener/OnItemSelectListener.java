package ui.dialog.core.listener;

import lib.popup.core.listener.OnItemSelectedListener;

/** Stand-in: the popup library's list callback under its other name, joined to {@link OnItemSelectedListener}. */
public interface OnItemSelectListener extends OnItemSelectedListener {
    void onItemSelect(String text, int position);

    @Override
    default void onItemSelected(String text, int position) {
        onItemSelect(text, position);
    }
}
