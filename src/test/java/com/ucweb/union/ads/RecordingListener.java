/*
 * Collects ad callbacks as strings, so a test can check the whole sequence with one assertEquals
 * on events.toString().
 */
package com.ucweb.union.ads;

import com.ucweb.union.ads.listener.Ad;
import com.ucweb.union.ads.listener.ClosableAdListener;
import com.ucweb.union.ads.listener.DismissableAdListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Writes down each callback as "event:network" (errors as "error:network:code").
 */
public class RecordingListener implements ClosableAdListener, DismissableAdListener {
    /**
     * A thread-safe list, so tests can read it while callbacks are still being added.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * A null ad prints as null, which gives entries such as error:null:1001.
     */
    private static String name(Ad ad) {
        return ad != null ? ad.getName() : null;
    }

    @Override
    public void onLoaded(Ad ad) {
        events.add("loaded:" + name(ad));
    }

    @Override
    public void onError(Ad ad, AdErrorCode code) {
        events.add("error:" + name(ad) + ":" + code.code);
    }

    @Override
    public void onShowed(Ad ad) {
        events.add("showed:" + name(ad));
    }

    @Override
    public void onClicked(Ad ad) {
        events.add("clicked:" + name(ad));
    }

    @Override
    public void onClosed(Ad ad) {
        events.add("closed:" + name(ad));
    }

    @Override
    public void onDismissed(Ad ad) {
        events.add("dismissed:" + name(ad));
    }
}
