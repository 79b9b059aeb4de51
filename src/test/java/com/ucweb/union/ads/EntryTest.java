/*
 * Drives the library's public entry points against a local HTTP server under Robolectric: start, a
 * banner load, an interstitial load and show, and a banner load whose settings URL points at a
 * closed port. Each test resets the library's context and singletons and starts a fresh server. It
 * records callbacks through a RecordingListener and polls the main looper until the expected event
 * or request appears.
 */
package com.ucweb.union.ads;

import static com.ucweb.union.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ucweb.union.TestSupport;
import com.ucweb.union.ads.common.daemon.DaemonService;
import com.ucweb.union.ads.union.InterstitialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    private StandInServer server;
    private final RecordingListener listener = new RecordingListener();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startRunsTheBootstrapModule() throws Exception {
        UnionSdk.start(app);
        // start is expected to launch DaemonService and then to POST a page-view record to
        // /collect, recognised by its lt=pv` field.
        assertEquals(DaemonService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        await("page view", () -> server.received().stream().anyMatch(r -> r.startsWith("POST /collect") && r.contains("lt=pv`")));
    }

    @Test
    public void bannerFallsThroughToTheNetworkThatFills() throws Exception {
        BannerView banner = new BannerView(app);
        banner.setAdListener(listener);
        banner.loadAd(AdRequest.builder().placementId("YOUR_AD_SLOT_ID").build());
        await("banner", () -> listener.events.contains("showed:union"));
        // Only the network that fills reports events, so the list holds exactly one load and one
        // show from union; the ad's ImageView sits inside the banner's first child.
        assertEquals("[loaded:union, showed:union]", listener.events.toString());
        assertTrue(((ViewGroup) banner.getChildAt(0)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void interstitialIsLoadedThenShown() throws Exception {
        InterstitialAd interstitial = new InterstitialAd(app);
        interstitial.setAdListener(listener);
        interstitial.loadAd(AdRequest.builder().placementId("YOUR_SECOND_AD_SLOT_ID").build());
        await("interstitial", () -> listener.events.contains("loaded:union"));
        interstitial.show();
        assertEquals(InterstitialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableSettingsWithNothingStoredIsAnError() throws Exception {
        // Binding port 0 takes a free port, and closing the socket releases it, so the settings
        // URL points at a port that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("union.settings.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        BannerView banner = new BannerView(app);
        banner.setAdListener(listener);
        banner.loadAd(AdRequest.builder().placementId("YOUR_AD_SLOT_ID").build());
        await("error", () -> listener.events.size() == 1);
        // With no settings stored, the load ends in a single error that names no network (null)
        // and carries code 1001.
        assertEquals("[error:null:1001]", listener.events.toString());
    }
}
