/*
 * Banner ad listener for SearchFragment. Every callback is empty, so ad load, display, click,
 * close and error events cause no action in the app.
 */
package com.galderel.uc;

class SearchAdListener implements com.ucweb.union.ads.listener.ClosableAdListener {
    final SearchFragment fragment;

    SearchAdListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(com.ucweb.union.ads.listener.Ad ad) {

    }

    @Override
    public void onShowed(com.ucweb.union.ads.listener.Ad ad) {

    }

    @Override
    public void onClicked(com.ucweb.union.ads.listener.Ad ad) {

    }

    @Override
    public void onClosed(com.ucweb.union.ads.listener.Ad ad) {

    }

    @Override
    public void onError(com.ucweb.union.ads.listener.Ad ad, com.ucweb.union.ads.AdErrorCode err) {

    }
}
