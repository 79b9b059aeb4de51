/*
 * Tests SettingFetcher requests put on the RequestQueue service against a local server. The test
 * class registers on the queue's event bus and stores each ResultEvent as requestId=code, so a
 * test can wait for a new entry and compare it. Fetched settings are stored and answer later
 * requests for the same placement without another server call. A server error or a null placement
 * id gives 1001.
 */
package com.ucweb.union.ads.setting;

import static com.ucweb.union.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ucweb.union.TestSupport;
import com.ucweb.union.ads.common.queue.RequestQueue;
import com.ucweb.union.ads.common.queue.ResultEvent;
import com.ucweb.union.ads.mediation.response.MediationAdList;
import com.ucweb.union.ads.mediation.response.UnionAdStore;
import com.ucweb.union.base.service.Services;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingFetcherTest {
    private StandInServer server;
    private RequestQueue queue;
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = StandInServer.start();
        queue = Services.get(RequestQueue.class);
        // Registered before anything is enqueued, so onEvent sees every ResultEvent from the
        // start.
        queue.eventBus.register(this);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Stores each result as requestId=code, for example YOUR_AD_SLOT_ID=1000, or null=1001 for a
     * null id.
     */
    public void onEvent(ResultEvent event) {
        results.add(event.requestId + "=" + event.code);
    }

    /**
     * Notes the result count before enqueueing and returns the first result added after it, so
     * results from earlier fetches are skipped.
     */
    private String fetch(String placementId) throws Exception {
        int before = results.size();
        queue.enqueue(new SettingFetcher(placementId));
        await("result", () -> results.size() > before);
        return results.get(before);
    }

    @Test
    public void expiredSettingsAreFetchedOnceAndStored() throws Exception {
        assertEquals("YOUR_AD_SLOT_ID=1000", fetch("YOUR_AD_SLOT_ID"));
        List<String> received = server.received();
        assertEquals(1, received.size());
        assertTrue(received.get(0).startsWith("POST /usetting/v1/fetch_config "));
        // The body is the JSON that starts at the first brace of the recorded request.
        JSONObject body = new JSONObject(received.get(0).substring(received.get(0).indexOf('{')));
        assertEquals("YOUR_AD_SLOT_ID", body.getString("placement_id"));
        assertEquals("{\"mediation\":\"0\",\"union_data\":\"0\"}", body.getJSONObject("configs").toString());
        assertTrue(body.has("vno") && body.has("chk") && body.getJSONObject("info").has("user_hash"));

        // After the fetch, the stored settings list union at index 1 for the placement and keep
        // its slot URL, 3600000 under eetm_ and a positive time under tm_.
        assertEquals("union", Services.get(MediationAdList.class).parseAds("YOUR_AD_SLOT_ID").get(1).getString("name"));
        UnionAdStore union = Services.get(UnionAdStore.class);
        assertEquals(server.url("/slot?pub=YOUR_AD_SLOT_ID"), union.getString("slot_YOUR_AD_SLOT_ID", null));
        assertEquals(3600000L, union.getLong("eetm_YOUR_AD_SLOT_ID"));
        assertTrue(union.getLong("tm_YOUR_AD_SLOT_ID") > 0);

        // A second fetch is answered from storage: the result is the same and the server still has
        // one request.
        assertEquals("YOUR_AD_SLOT_ID=1000", fetch("YOUR_AD_SLOT_ID"));
        assertEquals(1, server.received().size());
    }

    /**
     * Enqueues from a separate thread and joins it, so both entries are queued before the test
     * goes on.
     */
    private void enqueueFromAWorker(String... placementIds) throws Exception {
        Thread worker = new Thread(() -> {
            for (String placementId : placementIds) {
                queue.enqueue(new SettingFetcher(placementId));
            }
        });
        worker.start();
        worker.join();
    }

    @Test
    public void entriesEnqueuedFromAWorkerAreEachSentOnce() throws Exception {
        enqueueFromAWorker("YOUR_AD_SLOT_ID", "YOUR_SECOND_AD_SLOT_ID");
        await("both results", () -> results.size() == 2);
        assertEquals("[YOUR_AD_SLOT_ID=1000, YOUR_SECOND_AD_SLOT_ID=1000]", results.toString());
        List<String> received = server.received();
        assertEquals(2, received.size());
        assertTrue(received.get(0).contains("\"placement_id\":\"YOUR_AD_SLOT_ID\""));
        assertTrue(received.get(1).contains("\"placement_id\":\"YOUR_SECOND_AD_SLOT_ID\""));

        // Both are stored now, so the first boot answers both and the second finds the queue empty.
        enqueueFromAWorker("YOUR_AD_SLOT_ID", "YOUR_SECOND_AD_SLOT_ID");
        await("both stored results", () -> results.size() == 4);
        // A third fetch after four results still adds no request, so the server count stays at
        // two.
        assertEquals("YOUR_AD_SLOT_ID=1000", fetch("YOUR_AD_SLOT_ID"));
        assertEquals(2, server.received().size());
    }

    @Test
    public void serverErrorsAndEntriesWithoutIdReport1001() throws Exception {
        assertEquals("unknown=1001", fetch("unknown"));
        assertEquals("null=1001", fetch(null));
    }
}
