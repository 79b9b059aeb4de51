package com.ucweb.union.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ucweb.union.ads.common.queue.RequestQueue;
import com.ucweb.union.ads.common.queue.ResultEvent;
import com.ucweb.union.ads.listener.Ad;
import com.ucweb.union.ads.listener.ClosableAdListener;
import com.ucweb.union.ads.listener.DismissableAdListener;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.ads.mediation.response.MediationAdList;
import com.ucweb.union.ads.setting.SettingFetcher;
import com.ucweb.union.base.option.Options;
import com.ucweb.union.base.service.Services;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One ad request's walk down its placement's mediation list: the settings are fetched first, then
 * each enabled network is tried in order until one loads; the app's listener hears every callback,
 * and the last error once the list is used up.
 */
public abstract class AdMediation implements ClosableAdListener, DismissableAdListener {
    protected final Context context;
    protected ClosableAdListener listener;
    /** The network whose ad loaded, if any. */
    protected Ad loaded;
    private String placementId;
    private Iterator<MediationAd> entries;
    private AdErrorCode lastError;

    protected AdMediation(Context context) {
        this.context = context;
    }

    /** The providers that serve this format; the entries name them by getName(). */
    protected abstract Ad[] providers();

    /** Runs the provider's load through its task, reporting to this. */
    protected abstract void run(Ad provider, MediationAd entry, Options callback);

    /**
     * The placement and the loaded ad are reset on each call, so a new load starts the walk from
     * scratch.
     */
    public final void load(AdRequest request) {
        placementId = request.placementId;
        loaded = null;
        RequestQueue queue = Services.get(RequestQueue.class);
        // Guarded so a repeated load while the settings are still pending does not register twice.
        if (!queue.eventBus.isRegistered(this)) {
            queue.eventBus.register(this);
        }
        // The outcome comes back as a ResultEvent whose requestId is the placement id.
        queue.enqueue(new SettingFetcher(placementId));
    }

    /**
     * The settings are fetched (or could not be): the walk starts from what is stored.
     */
    public void onEventMainThread(ResultEvent event) {
        // Events for other placements are ignored, and this stays registered until its own
        // arrives.
        if (!TextUtils.equals(event.requestId, placementId)) {
            return;
        }
        // Unregistered before the walk, so a later fetch for the same placement does not restart
        // it.
        Services.get(RequestQueue.class).eventBus.unregister(this);
        List<MediationAd> ads = Services.get(MediationAdList.class).parseAds(placementId);
        // No stored list is treated like an empty one: the listener gets NO_FILL at once.
        entries = ads != null ? ads.iterator() : Collections.<MediationAd>emptyIterator();
        // This is reported when no entry is ever tried.
        lastError = AdErrorCode.NO_FILL;
        next();
    }

    /**
     * Disabled entries, and entries that name no provider, are skipped. After run() the walk
     * resumes only through onError.
     */
    private void next() {
        while (entries.hasNext()) {
            MediationAd entry = entries.next();
            if (!entry.isEnabled()) {
                continue;
            }
            for (Ad provider : providers()) {
                if (provider.getName().equals(entry.getString("name"))) {
                    Options callback = new Options();
                    // Key 101 carries the placement id to the task.
                    callback.put(101, placementId);
                    run(provider, entry, callback);
                    return;
                }
            }
        }
        // Without a listener, running out of entries ends silently.
        if (listener != null) {
            listener.onError(null, lastError);
        }
    }

    @Override
    public void onLoaded(Ad ad) {
        // Kept for show() in subclasses.
        loaded = ad;
        if (listener != null) {
            listener.onLoaded(ad);
        }
    }

    @Override
    public final void onError(Ad ad, AdErrorCode adErrorCode) {
        // The latest failure is what the listener hears once the list is used up.
        lastError = adErrorCode;
        next();
    }

    @Override
    public final void onShowed(Ad ad) {
        if (listener != null) {
            listener.onShowed(ad);
        }
    }

    @Override
    public final void onClicked(Ad ad) {
        if (listener != null) {
            listener.onClicked(ad);
        }
    }

    @Override
    public final void onClosed(Ad ad) {
        if (listener != null) {
            listener.onClosed(ad);
        }
    }

    @Override
    public final void onDismissed(Ad ad) {
        // A dismissal reaches the app as onClosed.
        onClosed(ad);
    }
}
