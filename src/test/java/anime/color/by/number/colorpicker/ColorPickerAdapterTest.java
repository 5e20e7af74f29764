/*
 * Exercises the colour palette adapter inside a horizontal RecyclerView. Loading SVG regions
 * should give one numbered item per distinct fill colour, choose a colour at once and move the
 * checkmark when an item is tapped. Per-picture progress maps should survive storage. The @Before
 * builds the list and records paint and select callbacks as {color, number} pairs, which each test
 * reads after the main looper has laid out the items.
 */
package anime.color.by.number.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anime.color.by.number.R;
import anime.color.by.number.SVGParse.SvgPath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerAdapterTest {
    private Activity activity;
    private RecyclerView list;
    /**
     * Each entry is the {color, number} given to onColorFilled; the adapter's own first choice is
     * reported here.
     */
    private final List<int[]> chosen = new ArrayList<>();
    /**
     * Each entry is the {color, number} given to the select listener, which fires on taps.
     */
    private final List<int[]> tapped = new ArrayList<>();

    @Before
    public void showPalette() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorPickerAdapter adapter = new ColorPickerAdapter(activity);
        adapter.setPaintListener(new ColorPickerAdapter.PaintListener() {
            @Override public void onColorFilled(int color, int number, int order) { chosen.add(new int[]{color, number}); }
            @Override public void onAllFilled() { }
        });
        adapter.setSelectListener((color, number, order) -> tapped.add(new int[]{color, number}));
        // three regions in two colours, and a line-art shape without an id
        adapter.loadColors(Arrays.asList(new SvgPath("#FF0000", "M0 0h10v10z"), new SvgPath("#00FF00", "M10 0h10v10z"),
                new SvgPath("#FF0000", "M0 10h10v10z"), new SvgPath(null, "M0 0h20v20z")), "pic", "new");
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets RecyclerView lay out its children so item() can find them by their number
        // text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only laid-out children, matching the ColorNumber text exactly; it throws when no
     * item matches, so a bare item(n) call acts as an existence check.
     */
    private View item(int number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.ColorNumber)).getText().toString().equals(String.valueOf(number))) {
                return item;
            }
        }
        throw new AssertionError("no palette item " + number);
    }

    private int checkmark(int number) {
        return item(number).findViewById(R.id.color_picker_checkmark).getVisibility();
    }

    @Test
    public void paletteNumbersEachColourOnceAndChoosesTheFirst() {
        // Two items: the two red regions share one entry and the shape with a null colour gets
        // none.
        assertEquals(2, list.getAdapter().getItemCount());
        item(0);
        item(1);
        assertEquals(1, chosen.size());
        assertEquals(0, chosen.get(0)[1]);
        // Either colour is accepted because the test does not fix which colour receives number 0.
        assertTrue(chosen.get(0)[0] == Color.RED || chosen.get(0)[0] == Color.GREEN);
        assertEquals(View.VISIBLE, checkmark(0));
    }

    @Test
    public void tappingANumberChoosesItsColour() {
        item(1).performClick();

        assertEquals(1, tapped.size());
        assertEquals(1, tapped.get(0)[1]);
        // The first choice and the tapped colour together cover both colours, so tapping number 1
        // picked the other colour from number 0.
        assertEquals(new HashSet<>(Arrays.asList(Color.RED, Color.GREEN)),
                new HashSet<>(Arrays.asList(chosen.get(0)[0], tapped.get(0)[0])));
        assertEquals(View.VISIBLE, checkmark(1));
        // The checkmark moves: only the tapped item shows it.
        assertEquals(View.GONE, checkmark(0));
    }

    @Test
    public void pastTenColoursATappedNumberStillReportsItsOwnOrder() {
        ColorPickerAdapter adapter = new ColorPickerAdapter(activity);
        adapter.setPaintListener(new ColorPickerAdapter.PaintListener() {
            @Override public void onColorFilled(int color, int number, int order) { }
            @Override public void onAllFilled() { }
        });
        List<Integer> orders = new ArrayList<>();
        adapter.setSelectListener((color, number, order) -> orders.add(order));
        List<SvgPath> regions = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            regions.add(new SvgPath(String.format("#%06X", i), "M0 0h10v10z"));
        }
        adapter.loadColors(regions, "many", "new");
        // The new adapter replaces the old one on the list from @Before; the idle lays out its
        // items before the tap.
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();

        item(1).performClick();
        assertEquals(Arrays.asList(1), orders);
    }

    @Test
    public void progressMapsSurviveASaveAndLoad() {
        // Keys and values are strings; a map saved under "pic" must read back equal, and a name
        // never saved loads as an empty map rather than null.
        Map<String, String> progress = new HashMap<>();
        progress.put("0", "2");
        progress.put("1", "1");
        ColorPickerAdapter.saveMap(activity, "pic", progress);

        assertEquals(progress, ColorPickerAdapter.loadMap(activity, "pic"));
        assertTrue(ColorPickerAdapter.loadMap(activity, "other").isEmpty());
    }
}
