/*
 * Looks up the placement's slot URL in the stored settings, fetches it over HTTP and lets the
 * ClassicAd parse the JSON array on the HTTP callback's thread. Only the outcomes are moved to the
 * main thread: onAdDataReady after a parse, or onError for a failed status, a bad body or a
 * network failure.
 */
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.mediation.response.UnionAdStore;
import com.ucweb.union.ads.union.classic.ClassicAd;
import com.ucweb.union.base.service.Services;
import com.ucweb.union.base.ui.MainHandler;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.http.HttpCallback;
import com.ucweb.union.http.HttpClient;
import com.ucweb.union.http.HttpException;
import com.ucweb.union.http.Request;
import com.ucweb.union.http.Response;

import org.json.JSONArray;

/**
 * Fetches the ad JSON of a placement from the slot URL that the settings gave, and hands it to
 * the ad on the main thread.
 */
public final class AdDelegate implements HttpCallback {
    private final ClassicAd ad;

    public AdDelegate(ClassicAd ad) {
        this.ad = ad;
    }

    public void load() {
        // The key is "slot_" plus the placement id, e.g. placement "p1" reads "slot_p1"; a missing
        // entry yields null.
        String slotUrl = Services.get(UnionAdStore.class).getString("slot_" + ad.config.getString("placement_id"), null);
        if (StringUtils.isEmpty(slotUrl)) {
            // A missing or empty slot fails on the calling thread, and no request is sent.
            ad.onError(new AdErrorCode(1002, "No slot"));
            return;
        }
        new HttpClient().newCall(Request.builder().url(slotUrl).build()).enqueue(this);
    }

    @Override
    public void onResponse(Response response) {
        // Any exception in here, whether the failed status or a parse error from parseAds, becomes
        // a 1003 error; the return keeps onAdDataReady from also firing.
        try {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code);
            }
            ad.parseAds(new JSONArray(response.body.string()));
        } catch (Exception e) {
            error(new AdErrorCode(1003, "Invalid ad response: " + e.getMessage()));
            return;
        }
        MainHandler.post(new Runnable() {
            @Override
            public void run() {
                ad.onAdDataReady();
            }
        });
    }

    @Override
    public void onFailure(Request request, HttpException ex) {
        error(AdErrorCode.NETWORK_ERROR);
    }

    private void error(final AdErrorCode error) {
        MainHandler.post(new Runnable() {
            @Override
            public void run() {
                ad.onError(error);
            }
        });
    }
}
