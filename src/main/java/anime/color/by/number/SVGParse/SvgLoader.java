/*
 * Downloads an SVG document from a URL on a background thread, builds an SvgPath for each element
 * whose tag matches the decoded name, and records the union of their bounds. load must run first:
 * it creates the main-thread Handler that every delivery posts through, then starts the parse
 * thread. setOnLoadedListener hands shapes and bounds to the callback on the main thread, at once
 * if parsing has finished, otherwise from a helper thread that waits on LOCK. The parse thread
 * either publishes shapes or sets failed, then notifies LOCK; after a failure the callback is
 * never invoked.
 */
package anime.color.by.number.SVGParse;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import strings.codec.runtime.StringDecoder;

import com.blankj.utilcode.util.CloseUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class SvgLoader {
    /*
    * loads svg, extracts data used to visually represent shapes
    * */

    private static final String TAG = StringDecoder.decode("");
    /**
     * Monitor that waiting delivery threads block on; the parse thread notifies it when it ends,
     * whether parsing succeeded or not.
     */
    private final Object LOCK = new Object();
    /**
     * Union of all parsed path bounds; written just before shapes, so a thread that reads a
     * non-null shapes through the volatile field also sees this value.
     */
    private RectF bounds;
    /**
     * Opened and then quietly closed by the parse thread; stays null if the URL branch does not
     * run.
     */
    private InputStream stream;
    /**
     * Null until parsing succeeds; volatile so the null checks in setOnLoadedListener and the wait
     * loop see the parse thread's write.
     */
    private volatile List<SvgPath> shapes;
    /**
     * Set when parsing throws, so waiting threads can stop waiting without shapes.
     */
    private volatile boolean failed;
    /**
     * Created by load; each delivery goes through it, so callbacks run on the main thread.
     */
    private Handler handler;

    public void load(Context context, String url) {
        /*
        * loads svg using separate thread
        * */

        context.getApplicationContext();
        // The handler is created before the thread starts, because any delivery made after parsing
        // posts through it.
        handler = new Handler(Looper.getMainLooper());
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + shapes);
        startLoadThread(url);
    }

    private void startLoadThread(String url) {
        // Parsing runs off the calling thread because it opens a network stream and reads it to
        // the end.
        new Thread(() -> SvgLoader.this.parseSvg(url))
                .start();
    }

    public void setOnLoadedListener(LoadCallback callback) {
        /*
        * delivers svg shapes, waiting for them on a separate thread if they are not loaded yet
        * */

        if (shapes == null) {
            // The blocking wait runs on its own thread so the caller is not held up while parsing
            // continues.
            new Thread(() -> SvgLoader.this.waitThenDeliver(callback))
                    .start();
        } else {
            // Even when shapes are ready, the callback is posted rather than called directly, so
            // it always runs on the main thread.
            handler.post(() -> SvgLoader.this.deliverLoaded(callback));
        }

    }

    private void waitThenDeliver(LoadCallback callback) {
        /*
         * if shapes are being parsed, waits for them and delivers
         */

        try {
            // The condition is rechecked under LOCK after every wake-up; because the parse thread
            // sets shapes or failed before notifying, a notify sent before this thread began
            // waiting is not lost.
            synchronized (LOCK) {
                while (shapes == null && !failed) {
                    LOCK.wait();
                }
            }
            // Woken by a failed parse: nothing is delivered.
            if (shapes == null) {
                return;
            }
            handler.post(() -> SvgLoader.this.deliverAfterLoad(callback));
        } catch (InterruptedException ex) {
            // An interrupt ends the wait without delivering anything.
            ex.printStackTrace();
        }
    }

    /**
     * Runs on the main thread and passes the loader's own list and bounds object to the callback.
     */
    private void deliverAfterLoad(LoadCallback callback) {
        callback.onShapesLoaded(shapes, bounds);
    }

    private void deliverLoaded(LoadCallback callback) {
        callback.onShapesLoaded(shapes, bounds);
    }

    private void parseSvg(String url) {
        /*
         * downloads and parses svg
         */

        try {
            if (shapes == null) {
                long time = System.currentTimeMillis();
                if (shapes == null) {
                    List<SvgPath> pathList = new ArrayList<>();
                    // -1 marks an edge not set yet: the first path fills each edge and later ones
                    // widen it. Example: bounds (10,20)-(50,60) then (5,30)-(40,80) give minX 5,
                    // minY 20, maxX 50, maxY 80. With no matching element all four stay -1.
                    float minX = -1, minY = -1, maxX = -1, maxY = -1;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()

                                .permitAll().build();
                        // Permits all operations on this thread, including the network access
                        // below.
                        StrictMode.setThreadPolicy(policy);

                        try {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));

                            stream = new URL(url).openStream();

                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + stream);
                        } catch (IOException ex) {
                            throw ex;
                        }
                    }
                    // The pull parser walks events until END_DOCUMENT, advancing with next after
                    // every event; only start tags whose name equals the decoded tag name produce
                    // shapes.
                    XmlPullParser xmlParser = XmlPullParserFactory.newInstance().newPullParser();
                    xmlParser.setInput(stream, StringDecoder.decode(""));
                    int eventType = xmlParser.getEventType();

                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            String tag = xmlParser.getName();
                            if (StringDecoder.decode("").equals(tag)) {
                                String id = xmlParser.getAttributeValue(null, StringDecoder.decode(""));
                                String pathData = xmlParser.getAttributeValue(null, StringDecoder.decode(""));
                                // The path data is parsed right here; a missing data attribute
                                // makes getPath return null, the bounds call then throws, and the
                                // whole load is marked failed.
                                SvgPath path = new SvgPath(id, pathData);
                                Path nativePath = path.getPath();
                                RectF bounds = new RectF();
                                nativePath.computeBounds(bounds, true);
                                if (minX == -1) {
                                    minX = bounds.left;
                                } else {
                                    minX = Math.min(minX, bounds.left);
                                }
                                if (maxX == -1) {
                                    maxX = bounds.right;
                                } else {
                                    maxX = Math.max(maxX, bounds.right);
                                }

                                if (minY == -1) {
                                    minY = bounds.top;
                                } else {
                                    minY = Math.min(minY, bounds.top);
                                }
                                if (maxY == -1) {
                                    maxY = bounds.bottom;
                                } else {
                                    maxY = Math.max(maxY, bounds.bottom);
                                }
                                // Paths keep document order in the list handed to callbacks.
                                pathList.add(path);
                            }
                        }
                        xmlParser.next();
                        eventType = xmlParser.getEventType();
                    }
                    // Written before shapes so the volatile write of shapes also publishes these
                    // bounds.
                    this.bounds = new RectF(minX, minY, maxX, maxY);
                    shapes = pathList;
                }
                Log.i(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - time));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception, including a RuntimeException from unparsable path data, marks the
            // load failed.
            failed = true;
        }
        // Closing and notifying run after both success and failure, so every waiting thread wakes
        // and rechecks shapes and failed.
        CloseUtils.closeIOQuietly(stream);
        synchronized (LOCK) {
            LOCK.notifyAll();
        }
    }

    /**
     * Called on the main thread with the parsed paths in document order and their combined bounds.
     */
    public interface LoadCallback {
        void onShapesLoaded(List<SvgPath> shapes, RectF bounds);
    }
}
