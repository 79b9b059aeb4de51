/*
 * Tests UnionProvider's own ads against a local server, with each placement's slot URL stored in
 * UnionAdStore. Covers an image banner and its beacon, a tap that opens the click URL, and an HTML
 * slot shown in a WebView. Also covers slots that yield no usable ad, and an interstitial shown
 * through InterstitialActivity and then closed. All tests share one provider and one listener,
 * which the helpers use too.
 */
package com.ucweb.union.ads.mediation.network;

import static com.ucweb.union.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ucweb.union.TestSupport;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.RecordingListener;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.ads.mediation.response.UnionAdStore;
import com.ucweb.union.ads.union.InterstitialActivity;
import com.ucweb.union.ads.union.UnionBannerAd;
import com.ucweb.union.base.option.Options;
import com.ucweb.union.base.service.Services;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UnionProviderTest {
    private StandInServer server;
    private final RecordingListener listener = new RecordingListener();
    private final UnionProvider provider = new UnionProvider();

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
     * Stores slot_<pub> pointing at /slot?pub=<pub> on the server, and returns a config that holds
     * only the placement id.
     */
    private MediationAd slot(String pub) throws Exception {
        Services.get(UnionAdStore.class).putString("slot_" + pub, server.url("/slot?pub=" + pub));
        return new MediationAd(new JSONObject().put("placement_id", pub));
    }

    private View loadBanner(String pub) throws Exception {
        provider.loadBanner(listener, AdStats.context, slot(pub), new Options());
        await("banner shown", () -> listener.events.contains("showed:union"));
        assertEquals("[loaded:union, showed:union]", listener.events.toString());
        // Waits for exactly one load and one show, then returns the creative view, the banner
        // view's first child.
        return provider.getBannerView().getChildAt(0);
    }

    @Test
    public void imageBannerIsShownAndCountedWithItsBeacons() throws Exception {
        ImageView image = (ImageView) loadBanner("YOUR_AD_SLOT_ID");
        assertTrue(image.getDrawable() != null);
        // Showing the image ad is expected to send a GET to /beacon for the same pub.
        await("beacon", () -> server.received().stream().anyMatch(r -> r.startsWith("GET /beacon?pub=YOUR_AD_SLOT_ID")));
    }

    @Test
    public void tapOnTheImageOpensTheClickUrl() throws Exception {
        loadBanner("YOUR_AD_SLOT_ID").performClick();
        // The tap should start an ACTION_VIEW activity on the click URL and add clicked:union as
        // the third event, after loaded and showed.
        Intent browser = shadowOf((Application) AdStats.context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url("/click?pub=YOUR_AD_SLOT_ID"), browser.getDataString());
        assertEquals("clicked:union", listener.events.get(2));
    }

    @Test
    public void htmlSlotGivesAWebViewCreative() throws Exception {
        provider.loadBanner(listener, AdStats.context, slot("html_slot"), new Options());
        Field field = UnionProvider.class.getDeclaredField("bannerAd");
        field.setAccessible(true);
        // Read from the private bannerAd field so the test can reach the creative before the
        // banner is shown.
        UnionBannerAd ad = (UnionBannerAd) field.get(provider);
        await("creative", () -> ad.creative != null);
        ViewGroup frame = (ViewGroup) ((ViewGroup) ad.creative.createView()).getChildAt(0);
        WebView web = (WebView) frame.getChildAt(0);
        // The page-finished callback is called by hand; showed:union is expected only after it.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        await("banner shown", () -> listener.events.contains("showed:union"));
        View view = web;
        // Walks up from the WebView until it reaches the banner view or runs out of View parents,
        // so the next assertion fails if the WebView is not inside the banner.
        while (view != provider.getBannerView() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view == provider.getBannerView());
        // createView is expected to return the same view each time, the one already placed in the
        // banner.
        assertTrue(ad.creative.createView() == provider.getBannerView().getChildAt(0));
    }

    @Test
    public void slotsWithoutAUsableAdEndInErrors() throws Exception {
        for (String pub : new String[]{"empty_slot", "no_html_slot", "video_slot"}) {
            provider.loadBanner(listener, AdStats.context, slot(pub), new Options());
            await(pub, () -> listener.events.size() == 1);
            // Each slot must give exactly one error with code 1002. Removing it empties the list,
            // so the next slot can wait for size 1 again.
            assertEquals(pub, "error:union:1002", listener.events.remove(0));
        }
    }

    @Test
    public void interstitialIsShownOnceAndClosed() throws Exception {
        provider.loadInterstitial(listener, AdStats.context, slot("YOUR_SECOND_AD_SLOT_ID"), new Options());
        await("loaded", () -> listener.events.contains("loaded:union"));
        provider.load();
        Intent intent = shadowOf((Application) AdStats.context).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup screen = (ViewGroup) root.getChildAt(0);
        assertTrue(screen.getChildAt(0) instanceof ImageView);
        assertEquals("[loaded:union, showed:union]", listener.events.toString());

        // The screen's second child closes the ad: clicking it finishes the activity and reports
        // dismissed.
        screen.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        // A second load after the ad was shown and dismissed is expected to give 1002, so a loaded
        // interstitial is shown only once.
        provider.load();
        assertEquals("[loaded:union, showed:union, dismissed:union, error:union:1002]", listener.events.toString());
    }
}
