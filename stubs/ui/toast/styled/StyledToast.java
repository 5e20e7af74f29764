/*
 * Builds a Toast with a custom view: a rounded card with padding scaled to dp, an optional 24dp
 * icon and white text. The toast comes back unshown, so callers must call show.
 */
package ui.toast.styled;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** Stand-in for the styled-toast library (not served): toasts on a red (error) or green (success) card, with an icon. */
public final class StyledToast {
    private StyledToast() {
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon, 0xFFD50000, android.R.drawable.ic_delete);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon, 0xFF388E3C, android.R.drawable.checkbox_on_background);
    }

    private static Toast make(Context context, CharSequence message, int duration, boolean withIcon, int color, int icon) {
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        LinearLayout card = new LinearLayout(context);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * dp);
        card.setBackground(background);
        if (withIcon) {
            ImageView image = new ImageView(context);
            image.setImageResource(icon);
            card.addView(image, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding((int) (8 * dp), 0, 0, 0);
        text.setText(message);
        card.addView(text);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(card);
        return toast;
    }
}
