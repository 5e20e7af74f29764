/*
 * Lays MyAppsAdapter and MyWorksAdapter out in a Robolectric-built two-column grid and reads the
 * bound rows back. App rows should show their own text, and a null entry becomes an empty row
 * spanning both columns without shifting later rows. Work rows should show in-progress, finished
 * and wallpaper badges from saved files, a saved string list and each item's arguments.
 */
package anime.color.by.number.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anime.color.by.number.Room.Item;
import anime.color.by.number.model.ColorItem;
import anime.color.by.number.prefs.SettingsStore;
import anime.color.by.number.viewholder.ColorViewHolder;
import anime.color.by.number.viewholder.MessageViewHolder;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import strings.codec.runtime.StringDecoder;

// The "other apps" and "my works" rows, each adapter in a two-column staggered RecyclerView as the app shows them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // no app-open manager left behind on the shared process lifecycle
public class RowAdaptersTest {
    private Activity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        // Installs PicassoProvider as the manifest would, before any row loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        grid = new RecyclerView(activity);
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    private RecyclerView.ViewHolder row(RecyclerView.Adapter<?> adapter, int position) {
        // Only switching adapters triggers set, measure and layout; later calls for the same
        // adapter reuse the rows already laid out.
        if (grid.getAdapter() != adapter) {
            grid.setAdapter(adapter);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 4000);
        }
        return grid.findViewHolderForAdapterPosition(position);
    }

    private static ColorItem app(String description) {
        ColorItem item = new ColorItem();
        item.setDescription(description);
        // Description and url carry the same text, so these tests do not tell which field a row
        // displays.
        item.setUrl(description);
        return item;
    }

    @Test
    public void eachAppRowShowsItsOwnText() {
        MyAppsAdapter adapter = new MyAppsAdapter(Arrays.asList(app("First app"), app("Second app")), activity);
        assertEquals("First app", ((MessageViewHolder) row(adapter, 0)).messageText.getText().toString());
        assertEquals("Second app", ((MessageViewHolder) row(adapter, 1)).messageText.getText().toString());
    }

    @Test
    public void aGapInTheAppListIsAnEmptyFullWidthRow() {
        MyAppsAdapter adapter = new MyAppsAdapter(Arrays.asList(app("First app"), null, app("Second app")), activity);
        // Position 1 is the null entry.
        RecyclerView.ViewHolder gap = row(adapter, 1);
        assertEquals("", ((MessageViewHolder) gap).messageText.getText().toString());
        // Full span means the gap row stretches across both columns of the staggered grid.
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) gap.itemView.getLayoutParams()).isFullSpan());
        // The row after the gap still shows the second app, so the null entry does not shift later
        // rows.
        assertEquals("Second app", ((MessageViewHolder) row(adapter, 2)).messageText.getText().toString());
    }

    // badges of a work row: in progress, finished, wallpaper
    private static String badges(RecyclerView.ViewHolder holder) {
        ColorViewHolder row = (ColorViewHolder) holder;
        StringBuilder s = new StringBuilder();
        for (View v : new View[] {row.drawOk, row.drawOkOver, row.wallpaperIcon}) {
            s.append(v.getVisibility() == View.VISIBLE ? 'V' : '-');
        }
        return s.toString();
    }

    @Test
    public void eachWorkRowShowsItsOwnBadges() throws Exception {
        // the wallpaper mark and the saved-file suffix are hidden strings ("" here); "a" is saved and finished,
        // "b" is saved and in progress, "c" was never saved
        String wallpaper = StringDecoder.decode("");
        new SettingsStore(activity).putStringList(StringDecoder.decode(""), new ArrayList<>(Arrays.asList("a")));
        // The files are created in the app's external files directory and left empty, so only
        // their presence can matter.
        File dir = activity.getExternalFilesDir(null);
        new File(dir, "a" + StringDecoder.decode("")).createNewFile();
        new File(dir, "b" + StringDecoder.decode("")).createNewFile();
        // Only a is built with the wallpaper value as its second argument, and only a expects the
        // wallpaper badge.
        MyWorksAdapter adapter = new MyWorksAdapter(Arrays.asList(
                new Item("a", wallpaper, "", "", 0), new Item("b", "folder", "", "", 0),
                new Item("c", "folder", "", "", 0)), activity);
        // a, saved and finished, expects the finished and wallpaper badges but not in progress; b,
        // saved only, expects in progress alone; c, with no file, expects none.
        assertEquals("-VV", badges(row(adapter, 0)));
        assertEquals("V--", badges(row(adapter, 1)));
        assertEquals("---", badges(row(adapter, 2)));
    }
}
