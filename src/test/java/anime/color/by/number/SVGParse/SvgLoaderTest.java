/*
 * Checks under Robolectric that SvgLoader delivers nothing and leaves no thread behind when a load
 * fails, even when a listener is attached afterwards. It also checks that a load stalled on a
 * local socket is not woken by another loader's failure and delivers nothing once the socket
 * closes. Progress is observed by idling the main looper and scanning live threads' stacks.
 */
package anime.color.by.number.SVGParse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SvgLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<List<SvgPath>> delivered = new ArrayList<>();

    /**
     * The listener is attached after load starts, so the tests also cover a load that ends before
     * anyone listens.
     */
    private SvgLoader load(String url, List<List<SvgPath>> into) {
        SvgLoader loader = new SvgLoader();
        loader.load(RuntimeEnvironment.getApplication(), url);
        loader.setOnLoadedListener((shapes, rect) -> into.add(shapes));
        return loader;
    }

    private String missing() {
        // The file is named inside the temporary folder but never created, so loading its file URI
        // fails.
        return new File(folder.getRoot(), "missing.svg").toURI().toString();
    }

    // runs the main looper until the condition holds, for two seconds at most
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // Idling first runs the main looper's posted work, so anything the loader posts back
            // is delivered before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    // threads running the loader's code; with parkedToo false, only those not parked in a wait
    private static int loaderThreads(boolean parkedToo) {
        int n = 0;
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : t.getValue()) {
                // Only frames whose class name equals SvgLoader's exactly count, so frames of its
                // nested classes, whose names contain a $, do not; the break counts each thread
                // once.
                if (frame.getClassName().equals(SvgLoader.class.getName())
                        && (parkedToo || t.getKey().getState() != Thread.State.WAITING)) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    @Test
    public void aFailedLoadDeliversNothingAndLeavesNoListenerWaiting() throws Exception {
        SvgLoader loader = load(missing(), delivered);
        Thread.sleep(100);
        assertTrue(await(() -> loaderThreads(true) == 0));
        assertEquals(0, delivered.size());

        loader.setOnLoadedListener((shapes, rect) -> delivered.add(shapes));
        assertTrue(await(() -> loaderThreads(true) == 0));
        assertEquals(0, delivered.size());
    }

    @Test
    public void anotherLoaderFinishingWakesNoListenerOfThisOne() throws Exception {
        List<List<SvgPath>> slow = new ArrayList<>();
        // the slow loader waits for an answer until the server closes
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            load("http://127.0.0.1:" + server.getLocalPort() + "/slow.svg", slow);
            // The accepted socket is held open unanswered until this block ends, and closing it
            // and then the server lets the slow download end.
            try (Socket pending = server.accept()) {
                load(missing(), delivered);
                Thread.sleep(100);
                // A thread blocked reading a socket is RUNNABLE, not WAITING, so the stalled
                // download is the one thread expected here.
                assertTrue(await(() -> loaderThreads(false) == 1)); // the slow loader's download
                assertEquals(0, slow.size());
            }
        }
        assertTrue(await(() -> loaderThreads(true) == 0));
        assertEquals(0, slow.size());
        assertEquals(0, delivered.size());
    }
}
