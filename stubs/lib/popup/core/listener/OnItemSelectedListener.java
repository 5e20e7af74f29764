package lib.popup.core.listener;

/** Stand-in for the popup library's list callback: the item chosen in a list popup and its position. */
public interface OnItemSelectedListener {
    void onItemSelected(String text, int position);
}
