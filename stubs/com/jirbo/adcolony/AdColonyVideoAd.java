// Stand-in for AdColony's video ad: no zone is ever ready here, so showing it has nothing to play.
package com.jirbo.adcolony;

public final class AdColonyVideoAd extends AdColonyAd {
    public AdColonyVideoAd(String zoneId) {
    }

    // nothing ever plays, so the listener never hears anything
    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        return this;
    }

    // nothing is ready
    public void show() {
    }
}
