package com.ucweb.union.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ucweb.union.ads.listener.Ad;
import com.ucweb.union.ads.listener.AdLoader;
import com.ucweb.union.ads.listener.ClosableAdListener;
import com.ucweb.union.ads.loader.MediationTask;
import com.ucweb.union.ads.mediation.network.AdMobProvider;
import com.ucweb.union.ads.mediation.network.FacebookProvider;
import com.ucweb.union.ads.mediation.network.UnionProvider;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;

/**
 * The banner view: loadAd(request) loads the placement's banner and shows it inside.
 */
public class BannerView extends FrameLayout {
    private final AdMediation mediation;

    public BannerView(Context context) {
        super(context);
        // Each banner owns one mediation. Its listener is whatever setAdListener last set.
        mediation = new AdMediation(context) {
            @Override
            protected Ad[] providers() {
                return new Ad[]{new AdMobProvider(), new FacebookProvider(), new UnionProvider()};
            }

            @Override
            protected void run(Ad provider, MediationAd entry, Options callback) {
                MediationTask task = new MediationTask(context);
                task.loader = (AdLoader) provider;
                // The task reports to the mediation, which moves on to the next entry on error.
                task.listener = this;
                task.config = entry;
                task.callback = callback;
                task.run();
            }

            @Override
            public void onLoaded(Ad ad) {
                ViewGroup banner = ad.getBannerView();
                // The old banner goes first, so at most one is inside. A null banner leaves the
                // view empty but is still reported as loaded.
                removeAllViews();
                if (banner != null) {
                    addView(banner);
                }
                // The listener hears onLoaded only after the banner is in the view.
                super.onLoaded(ad);
            }
        };
    }

    public void setAdListener(ClosableAdListener listener) {
        // Callbacks arriving before this is set are dropped.
        mediation.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mediation.load(request);
    }
}
