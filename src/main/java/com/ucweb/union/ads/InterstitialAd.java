package com.ucweb.union.ads;

import android.content.Context;

import com.ucweb.union.ads.listener.Ad;
import com.ucweb.union.ads.listener.ClosableAdListener;
import com.ucweb.union.ads.listener.FallbackAdLoader;
import com.ucweb.union.ads.loader.InterstitialTask;
import com.ucweb.union.ads.mediation.network.AdColonyProvider;
import com.ucweb.union.ads.mediation.network.AdMobProvider;
import com.ucweb.union.ads.mediation.network.FacebookProvider;
import com.ucweb.union.ads.mediation.network.UnionProvider;
import com.ucweb.union.ads.mediation.network.UnityProvider;
import com.ucweb.union.ads.mediation.network.VungleProvider;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;

/**
 * The interstitial: loadAd(request) loads the placement's interstitial, show() shows the loaded one; its
 * dismissal reaches the listener as onClosed.
 */
public class InterstitialAd extends AdMediation {
    public InterstitialAd(Context context) {
        super(context);
    }

    @Override
    protected Ad[] providers() {
        // Order here gives no priority. The stored entries' order does, matched by getName().
        return new Ad[]{new AdMobProvider(), new FacebookProvider(), new UnionProvider(),
                new AdColonyProvider(), new UnityProvider(), new VungleProvider()};
    }

    @Override
    protected void run(Ad provider, MediationAd entry, Options callback) {
        InterstitialTask task = new InterstitialTask(context);
        // Every provider listed above must implement FallbackAdLoader, or this cast throws.
        task.loader = (FallbackAdLoader) provider;
        task.listener = this;
        task.config = entry;
        task.callback = callback;
        task.run();
    }

    public void setAdListener(ClosableAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The settings are fetched first, then the entries are tried in order.
        load(request);
    }

    /**
     * Does nothing until a load has succeeded. Showing goes through load() on the provider that
     * loaded.
     */
    public void show() {
        if (loaded != null) {
            ((FallbackAdLoader) loaded).load();
        }
    }
}
