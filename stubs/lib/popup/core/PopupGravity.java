package lib.popup.core;

import android.view.Gravity;

/** Stand-in for the popup library's popup gravity (the library is not served): where the popup window sits. */
public enum PopupGravity {
    CENTER(Gravity.CENTER),
    TOP(Gravity.TOP),
    BOTTOM(Gravity.BOTTOM);

    public final int gravity;

    PopupGravity(int gravity) {
        this.gravity = gravity;
    }
}
