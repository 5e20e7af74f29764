package lib.popup.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import lib.popup.core.PopupGravity;
import lib.popup.core.base.BasePopup;
import lib.popup.core.listener.OnItemSelectedListener;
import lib.popup.core.settings.PopupSettings;

/**
 * Stand-in for the popup library's list popup (the library is not served): a menu at the bottom of the screen, shown
 * by {@link #create}, with an optional custom header layout, one row per item and a cancel row. A tap on an item
 * closes the menu and hands the item and its position to the listener.
 */
public class ListPopup extends BasePopup {
    public interface OnPopupInflatedListener {
        void onInflated(ListPopup popup, View view);
    }

    /** The header callback under its other name. */
    public interface OnInflatedListener extends OnPopupInflatedListener {
    }

    private final String[] items;
    private final OnItemSelectedListener listener;
    private FrameLayout header;

    private ListPopup(String[] items, OnItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public static ListPopup create(AppCompatActivity activity, String[] items, OnItemSelectedListener listener) {
        ListPopup popup = new ListPopup(items, listener);
        popup.contextRef = new WeakReference<>(activity);
        popup.gravity = PopupGravity.BOTTOM;
        popup.show();
        return popup;
    }

    @Override
    public void onViewInflated(View view) {
        Context context = view.getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        header = new FrameLayout(context);
        menu.addView(header);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            menu.addView(row(context, items[i], v -> {
                dismiss();
                listener.onItemSelected(items[position], position);
            }));
        }
        menu.addView(row(context, PopupSettings.modeText, v -> dismiss()));
        ((ViewGroup) view).addView(menu, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Inflates a layout into the header above the items and hands it to the listener. */
    public ListPopup setCustomView(int layoutId, OnPopupInflatedListener listener) {
        if (header != null) {
            View view = LayoutInflater.from(header.getContext()).inflate(layoutId, header, false);
            header.addView(view);
            listener.onInflated(this, view);
        }
        return this;
    }

    public ListPopup setLayout(int layoutId, OnPopupInflatedListener listener) {
        return setCustomView(layoutId, listener);
    }

    private static TextView row(Context context, String text, View.OnClickListener onClick) {
        TextView row = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setTextColor(Color.BLACK);
        row.setText(text);
        row.setOnClickListener(onClick);
        return row;
    }
}
