package anime.color.by.number.fragment;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anime.color.by.number.R;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The "other apps" page: fetched with Volley from a local server the test starts, parsed with Gson, shown in a
// two-column grid; a tap opens the tapped app's page. The page's hidden address is pointed at that server; the
// feed's keys are hidden strings too, so "" here.
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void showsTheFetchedAppsAndATapOpensThatApp() throws Exception {
        byte[] feed = "{\"\":[{\"\":\"app.one\"},{\"\":\"app.two\"}]}".getBytes(UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, feed.length);
            exchange.getResponseBody().write(feed);
            exchange.close();
        });
        server.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        GalleryFragment gallery = new GalleryFragment();
        Field url = GalleryFragment.class.getDeclaredField("requestUrl");
        url.setAccessible(true);
        url.set(gallery, "http://127.0.0.1:" + server.getAddress().getPort() + "/apps");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();

        RecyclerView grid = gallery.getView().findViewById(R.id.myrecyclerview);
        for (int i = 0; i < 500 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no list was shown", grid.getAdapter());
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("app.two", ((TextView) second.findViewById(R.id.txt_message)).getText().toString());

        second.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("app.two", opened.getDataString());
    }
}
