package com.galderel.uc;

/**
 * Ad callbacks for the search-screen banner; every event is ignored.
 */
class SearchAdListener implements com.ucweb.union.ads.c {
    final SearchFragment fragment;

    SearchAdListener(SearchFragment fragment) {
        this.fragment = fragment;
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
