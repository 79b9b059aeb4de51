package com.galderel.uc;

/**
 * Ad callbacks for the player banner; every event is ignored.
 */
class PlayerAdListener implements com.ucweb.union.ads.c {
    final PlayerActivity activity;

    PlayerAdListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.ucweb.union.ads.q ad) {

    }

    @Override
    public void b(com.ucweb.union.ads.q ad) {

    }

    @Override
    public void c(com.ucweb.union.ads.q ad) {

    }

    @Override
    public void d(com.ucweb.union.ads.q ad) {

    }

    @Override
    public void a(com.ucweb.union.ads.q ad, com.ucweb.union.ads.a_2 err) {

    }
}
