package com.ucweb.union;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.base.service.Services;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Gives each test a fresh library (context and singletons) and waits for its background work.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void reset() throws Exception {
        // Points the library at the Robolectric application made for this test.
        AdStats.context = RuntimeEnvironment.getApplication();
        // Empties the private static instances map of Services so that no object survives from an
        // earlier test.
        Field instances = Services.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
    }

    /**
     * Runs the main looper until the condition holds; fails after 15 s.
     */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        // 300 rounds of 50 ms sleeps is about 15 s, plus the time spent idling and checking.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The sleep lets background threads progress, since idle runs only main-looper work.
            Thread.sleep(50);
        }
        // Fails with the awaited thing named in the message.
        assertTrue("timed out waiting for " + what, false);
    }

    /**
     * Idles the main looper ten times over about half a second, for work that should finish but
     * has no condition to wait on.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Files of the library's log folder ("work" or "stash") whose names start with prefix.
     */
    public static File[] logFiles(String folder, String prefix) {
        File[] files = new File(AdStats.getRootDir(), folder).listFiles((dir, name) -> name.startsWith(prefix));
        // listFiles gives null while the folder does not exist, so callers get an empty array.
        return files != null ? files : new File[0];
    }
}
