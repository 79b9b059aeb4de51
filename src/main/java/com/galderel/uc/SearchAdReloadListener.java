/*
 * Interstitial ad listener for SearchFragment that shows the ad held in fragment.interstitialAd as
 * soon as a load completes. As a result, each loadAd call ends in a full-screen ad once that ad
 * has loaded. All other callbacks are empty, so a load error shows nothing.
 */
package com.galderel.uc;

class SearchAdReloadListener implements com.ucweb.union.ads.listener.ClosableAdListener {
    final SearchFragment fragment;

    SearchAdReloadListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(com.ucweb.union.ads.listener.Ad ad) {
        fragment.interstitialAd.show();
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
