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
        r.a(app);
        assertEquals(DaemonService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        await("page view", () -> server.received().stream().anyMatch(r -> r.startsWith("POST /collect") && r.contains("lt=pv`")));
    }

    @Test
    public void bannerFallsThroughToTheNetworkThatFills() throws Exception {
        g banner = new g(app);
        banner.setAdListener(listener);
        banner.a(d.a().a("YOUR_AD_SLOT_ID").a());
        await("banner", () -> listener.events.contains("showed:union"));
        assertEquals("[loaded:union, showed:union]", listener.events.toString());
        assertTrue(((ViewGroup) banner.getChildAt(0)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void interstitialIsLoadedThenShown() throws Exception {
        l interstitial = new l(app);
        interstitial.a(listener);
        interstitial.a(d.a().a("YOUR_SECOND_AD_SLOT_ID").a());
        await("interstitial", () -> listener.events.contains("loaded:union"));
        interstitial.b();
        assertEquals(InterstitialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableSettingsWithNothingStoredIsAnError() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("union.settings.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        g banner = new g(app);
        banner.setAdListener(listener);
        banner.a(d.a().a("YOUR_AD_SLOT_ID").a());
        await("error", () -> listener.events.size() == 1);
        assertEquals("[error:null:1001]", listener.events.toString());
    }
}
