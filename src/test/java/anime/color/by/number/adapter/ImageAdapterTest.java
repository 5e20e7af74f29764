/*
 * Binds ColorItems through ImageAdapter in a Robolectric-built grid and reads each cell's five
 * mark views as a string of visibilities. It checks which picture shows a video lock, a store
 * lock, a drawn mark, a finished mark or a wallpaper icon, and that rebinding one cell changes
 * only that cell. It also checks that the premium flag hides locks.
 */
package anime.color.by.number.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anime.color.by.number.model.ColorItem;
import anime.color.by.number.prefs.SettingsStore;
import anime.color.by.number.viewholder.ShopViewHolder;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import strings.codec.runtime.StringDecoder;

// The store grid as DrawListFragment builds it: a two-column staggered RecyclerView with an ImageAdapter.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // no app-open manager left behind on the shared process lifecycle
public class ImageAdapterTest {
    // the values the feed marks a video lock, a store lock and a wallpaper with (hidden: all "" here)
    private static final String MARK = StringDecoder.decode("");

    private Activity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        // Installs PicassoProvider as the manifest would, so Picasso is set up before cells load
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        grid = new RecyclerView(activity);
        // Without an item animator, notifyItemChanged is applied in the next layout with no
        // animation pending, so the cell read afterwards is the rebound one.
        grid.setItemAnimator(null);
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    private static ColorItem picture(String id, String iconType, String type, String folder) {
        ColorItem item = new ColorItem();
        item.setTitle(id);
        item.setImagePath(iconType);
        item.setCategory(type);
        item.setTag(folder);
        item.setUrl("");
        return item;
    }

    private void layOut() {
        // An exact 1080 by 4000 size gives two 540 px columns, tall enough to lay out all
        // pictures; findViewHolderForAdapterPosition returns null for positions not laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
    }

    private static int position(ImageAdapter adapter, String id) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getId().equals(id)) {
                return i;
            }
        }
        throw new AssertionError(id);
    }

    private ShopViewHolder cell(ImageAdapter adapter, String id) {
        return (ShopViewHolder) grid.findViewHolderForAdapterPosition(position(adapter, id));
    }

    // VISIBLE/GONE of: video lock, store lock, drawn, finished, wallpaper
    private static String marks(ShopViewHolder h) {
        // The order fixes each character, so 10001 means only the video lock and the wallpaper
        // icon are visible.
        View[] views = {h.videoAds, h.storeOk, h.drawOk, h.drawOkOver, h.wallpaperIcon};
        StringBuilder s = new StringBuilder();
        for (View v : views) {
            s.append(v.getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return s.toString();
    }

    @Test
    public void eachPictureShowsItsLockedDrawnOrFinishedMark() {
        // Saves a list holding picture 4; of the pictures in the drawn list, only 4 is also in
        // this list, and only 4 expects the finished mark while 3 expects the drawn one.
        new SettingsStore(activity).putStringList(MARK, new ArrayList<>(Arrays.asList("4")));
        List<String> drawn = new ArrayList<>(Arrays.asList("3", "4"));
        List<ColorItem> items = new ArrayList<>(Arrays.asList(
                picture("1", MARK, "free", MARK),
                picture("2", "free", MARK, "animals"),
                picture("3", MARK, MARK, "animals"),
                picture("4", "free", "free", "animals")));
        ImageAdapter adapter = new ImageAdapter("animals", false, new ArrayList<>(), items, drawn, activity);
        grid.setAdapter(adapter);
        layOut();

        assertEquals("10001", marks(cell(adapter, "1")));
        assertEquals("01000", marks(cell(adapter, "2")));
        // Picture 3 carries both lock values yet expects only the drawn mark, so a drawn picture
        // shows no lock.
        assertEquals("00100", marks(cell(adapter, "3")));
        assertEquals("00010", marks(cell(adapter, "4")));

        // a rebind of one cell (its drawing was deleted meanwhile) goes into that cell only
        drawn.remove("4");
        adapter.notifyItemChanged(position(adapter, "4"));
        layOut();
        assertEquals("10001", marks(cell(adapter, "1")));
        // Picture 4 is still in the saved list, but with 4 removed from drawn it expects no mark
        // at all, so the finished mark needs both lists.
        assertEquals("00000", marks(cell(adapter, "4")));
    }

    @Test
    public void premiumShowsNoLocks() {
        List<ColorItem> items = new ArrayList<>(Arrays.asList(
                picture("1", MARK, "free", "animals"), picture("2", "free", MARK, "animals")));
        // With the boolean true, picture 2, built as in the first test where it expects the store
        // lock, shows nothing, and picture 1 shows no video lock.
        ImageAdapter adapter = new ImageAdapter("animals", true, new ArrayList<>(), items, new ArrayList<>(), activity);
        grid.setAdapter(adapter);
        layOut();

        assertEquals("00000", marks(cell(adapter, "1")));
        assertEquals("00000", marks(cell(adapter, "2")));
    }
}
