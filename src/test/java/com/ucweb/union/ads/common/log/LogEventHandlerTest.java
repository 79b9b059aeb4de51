/*
 * Checks how stat records are written to files in the work folder, closed into the stash folder,
 * uploaded to a local server and deleted. AdsBootstrap.init starts the pipeline. Records come from
 * AdStats.track or AdStats.submit. The tests broadcast the LogManager WriteTick intent themselves.
 * Upload times are kept in DefaultCache under each log's name, and tests set them to force or hold
 * back an upload.
 */
package com.ucweb.union.ads.common.log;

import static com.ucweb.union.TestSupport.await;
import static com.ucweb.union.TestSupport.logFiles;
import static com.ucweb.union.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.ucweb.union.TestSupport;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.cache.DefaultCache;
import com.ucweb.union.ads.internal.StatEvent;
import com.ucweb.union.ads.mediation.AdsBootstrap;
import com.ucweb.union.base.service.Services;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LogEventHandlerTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts requests that start with POST and path and contain content; an empty content matches
     * every POST to that path.
     */
    private long posts(String path, String content) {
        return server.received().stream().filter(r -> r.startsWith("POST " + path) && r.contains(content)).count();
    }

    private void writeTick() {
        AdStats.context.sendBroadcast(new Intent(LogManager.class.getName() + ".WriteTick"));
    }

    /**
     * Tests wait for this together with the written file before they send the tick themselves.
     */
    private boolean alarmSet() {
        return shadowOf((AlarmManager) AdStats.context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm() != null;
    }

    @Test
    public void pageViewIsRotatedUploadedAndDeleted() throws Exception {
        new AdsBootstrap().init();
        await("page view upload", () -> posts("/collect", "lt=pv`") == 1 && logFiles("stash", "PBUD").length == 0);
        assertTrue(posts("/collect", "user_hash=") == 1);
    }

    @Test
    public void aFailedUploadKeepsTheFileAndTheLastUploadTime() throws Exception {
        // Sends uploads to /nowhere, which this test treats as a failed upload: the stash file
        // must stay, and the upload time set below must not change.
        System.setProperty("union.applog.url", server.url("/nowhere"));
        new AdsBootstrap().init();
        await("page view upload", () -> posts("/nowhere", "lt=pv`") == 1);
        // Lets any follow-up work on the main looper run before the file count is checked.
        settle();
        assertEquals(1, logFiles("stash", "PBUD").length);

        DefaultCache uploads = Services.get(DefaultCache.class);
        // An upload time of 1 is long past, so the second record goes up at once; afterwards it
        // must still read 1 because that upload failed too.
        uploads.putLong("PVBusinessUnion", 1);
        AdStats.submit("PVBusinessUnion", new StatEvent("second", "test"));
        await("second upload", () -> posts("/nowhere", "lt=second") == 1);
        settle();
        assertEquals(1, uploads.getLong("PVBusinessUnion"));
    }

    private static int count(String text, String part) {
        // Splits with limit -1 so that trailing empty pieces are kept: "a`a" split on "a" gives
        // three pieces, which is two matches. part is read as a regex.
        return text.split(part, -1).length - 1;
    }

    @Test
    public void mediationRecordsStayOpenUntilTheWriteTick() throws Exception {
        new AdsBootstrap().init();
        // A burst in one main-thread turn: each record arrives once.
        for (int i = 0; i < 10; i++) {
            AdStats.track("ad_send", "pub" + i, "admob");
        }
        await("records written", () -> alarmSet() && logFiles("work", "ECBMD").length == 1
                && new String(Files.readAllBytes(logFiles("work", "ECBMD")[0].toPath()), "UTF-8").contains("pub=pub9`"));
        String open = new String(Files.readAllBytes(logFiles("work", "ECBMD")[0].toPath()), "UTF-8");
        for (int i = 0; i < 10; i++) {
            // Each of the ten records appears exactly once in the open file, and nothing reaches
            // /log/client.log before the tick.
            assertEquals(1, count(open, "id=ad_send`pub=pub" + i + "`src=admob"));
        }
        assertEquals(0, posts("/log/client.log", ""));

        writeTick();
        await("upload after the tick", () -> posts("/log/client.log", "id=ad_send") == 1 && logFiles("stash", "ECBMD").length == 0);
        assertEquals(0, logFiles("work", "ECBMD").length);
        // Across all requests the ten records appear ten times in total, so none was sent twice.
        assertEquals(10, count(String.join("", server.received()), "id=ad_send`"));
    }

    @Test
    public void hourlyCacheUploadsOnceAnHour() throws Exception {
        DefaultCache uploads = Services.get(DefaultCache.class);
        new AdsBootstrap().init();
        // The empty scan when the cache opens counts as this hour's upload.
        await("advertiser id record", () -> alarmSet() && logFiles("work", "ECPMD").length == 1
                && uploads.getLong("EVCoreProductMediation") > 0);
        writeTick();
        await("first file closed", () -> logFiles("stash", "ECPMD").length == 1);
        settle();
        assertEquals(0, posts("/collect", "test_result=no_id"));

        // Setting the last upload to 61 minutes ago puts it past the hour, so the no_id record and
        // the new record are expected to go up after the next tick.
        uploads.putLong("EVCoreProductMediation", System.currentTimeMillis() - 61 * 60 * 1000);
        AdStats.submit("EVCoreProductMediation", new StatEvent("second", "test"));
        await("second record", () -> logFiles("work", "ECPMD").length == 1
                && new String(Files.readAllBytes(logFiles("work", "ECPMD")[0].toPath()), "UTF-8").contains("lt=second"));
        settle();
        writeTick();
        await("both uploaded an hour on", () -> posts("/collect", "test_result=no_id") == 1
                && posts("/collect", "lt=second") == 1 && logFiles("stash", "ECPMD").length == 0);
    }
}
