package com.galderel.uc;

/**
 * Listener for the second ad slot that acts once the ad has loaded.
 */
class SearchAdReloadListener implements com.ucweb.union.ads.c {
    final SearchFragment fragment;

    SearchAdReloadListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.ucweb.union.ads.q ad) {
        // Called from the load callback, so the loaded ad is acted on right after it arrives.
        fragment.adLoader.b();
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
