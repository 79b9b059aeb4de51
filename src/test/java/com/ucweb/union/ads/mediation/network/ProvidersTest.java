/*
 * Tests the mediation network providers: an AdMob banner run through MediationTask, and the
 * interstitial-only AdColony, Unity and Vungle providers run through InterstitialTask. It also
 * checks how each network's error codes map to the library's codes, and the errors for a missing
 * loader or for showing before anything has loaded. Each test wires a task by hand with a loader,
 * the RecordingListener, a MediationAd config and callback Options, then reads the recorded
 * events.
 */
package com.ucweb.union.ads.mediation.network;

import static com.ucweb.union.TestSupport.await;
import static com.ucweb.union.TestSupport.logFiles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.ads.AdError;
import com.ucweb.union.TestSupport;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.RecordingListener;
import com.ucweb.union.ads.listener.FallbackAdLoader;
import com.ucweb.union.ads.loader.InterstitialTask;
import com.ucweb.union.ads.loader.MediationTask;
import com.ucweb.union.ads.mediation.AdsBootstrap;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private final RecordingListener listener = new RecordingListener();
    /**
     * Key 101 holds pub1, which the test expects back in the send record as pub=pub1.
     */
    private final Options callback = new Options();
    private MediationAd config;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        callback.put(101, "pub1");
        // The refresh_interval of 1000 is the delay after which the interstitial-only providers
        // are expected to answer with no fill.
        config = new MediationAd(new JSONObject("{\"placement_id\":\"zone1\",\"app_id\":\"app1\",\"refresh_interval\":1000}"));
    }

    @Test
    public void admobBannerAnswersNoFillAndTheSendIsCounted() throws Exception {
        new AdsBootstrap().init();
        MediationTask task = new MediationTask(AdStats.context);
        task.loader = new AdMobProvider();
        task.listener = listener;
        task.config = config;
        task.callback = callback;
        task.run();
        await("no fill", () -> listener.events.size() == 1 && logFiles("work", "ECBMD").length == 1);
        assertEquals("[error:admob:1001]", listener.events.toString());
        File file = logFiles("work", "ECBMD")[0];
        await("stat written", () -> new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("id=ad_send`pub=pub1`src=admob"));
    }

    @Test
    public void interstitialOnlyNetworksAnswerNoFillAfterTheirRefreshInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (FallbackAdLoader loader : Arrays.asList(new AdColonyProvider(), new UnityProvider(), new VungleProvider())) {
            InterstitialTask task = new InterstitialTask(activity);
            task.loader = loader;
            task.listener = listener;
            task.config = config;
            task.callback = callback;
            task.run();
        }
        // Nothing is reported while the looper's clock stands still. Moving it on by the 1000 ms
        // refresh interval releases one no-fill error per provider, in the order they ran.
        assertEquals(0, listener.events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("[error:adcolony:1001, error:unity:1001, error:vungle:1001]", listener.events.toString());
    }

    @Test
    public void networkErrorCodesAreMapped() {
        AdMobProvider admob = new AdMobProvider();
        for (int code : new int[]{2, 3, 0}) {
            AdMobProvider.notifyError(admob, listener, code);
        }
        FacebookProvider facebook = new FacebookProvider();
        for (int code : new int[]{1000, 1001, 2000, 2001}) {
            facebook.notifyError(listener, new AdError(code, "m"));
        }
        // AdMob codes 2, 3 and 0 map to 1000, 1001 and 1002; Facebook codes 1000, 1001, 2000 and
        // 2001 map to 1002, 1001, 1003 and 1002.
        assertEquals("[error:admob:1000, error:admob:1001, error:admob:1002, error:facebook:1002, error:facebook:1001, error:facebook:1003, error:facebook:1002]",
                listener.events.toString());
    }

    @Test
    public void missingLoaderAndShowingWithNothingLoadedAreErrors() {
        MediationTask task = new MediationTask(AdStats.context);
        task.listener = listener;
        // A task with no loader set is expected to report error:null:1002.
        task.run();

        AdMobProvider admob = new AdMobProvider();
        admob.loadInterstitial(listener, AdStats.context, config, callback);
        FacebookProvider facebook = new FacebookProvider();
        facebook.loadInterstitial(listener, AdStats.context, config, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // Each interstitial first answers no fill (1001); calling load afterwards, with nothing
        // loaded, then gives 1002 from each provider.
        admob.load();
        facebook.load();
        assertEquals("[error:null:1002, error:admob:1001, error:facebook:1001, error:admob:1002, error:facebook:1002]", listener.events.toString());
    }
}
