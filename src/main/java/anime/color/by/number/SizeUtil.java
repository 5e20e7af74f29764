/*
 * Converts dp to whole pixels with the display density, rounding half up.
 */
package anime.color.by.number;

import android.content.Context;

public class SizeUtil {
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
