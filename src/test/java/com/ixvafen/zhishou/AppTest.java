package com.ixvafen.zhishou;

import android.os.Looper;
import android.widget.PopupWindow;

import com.ixvafen.zhishou.stub.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stub server for the run, its data reset before each test, and the
 * app's server setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Started once and kept for later tests in the run. Port 0 lets the system pick a free port.
     */
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set before every test so that the screens' requests reach the stub.
        System.setProperty("zhishou.server", server.url());
        // Clears data left by earlier tests.
        server.store.reset();
        // ButterKnife drops clicks until a posted runnable re-enables them; one lost with an
        // earlier test's screens must not swallow this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The popup window shown last. */
    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Runs the main looper until the condition holds (a server answer has arrived). */
    protected static void waitFor(BooleanSupplier condition) {
        // A 10 s limit. The assert below fails the test if the condition still does not hold.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs tasks posted to the main looper, where answers are delivered. The sleep lets
            // worker threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last run so work posted alongside the answer is done before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
