/*
 * Banner ad listener for PlayerActivity. Every callback is empty, so load, show, click, close and
 * error events cause no action in the app.
 */
package com.galderel.uc;

class PlayerAdListener implements com.ucweb.union.ads.listener.ClosableAdListener {
    final PlayerActivity activity;

    PlayerAdListener(PlayerActivity activity) {
        this.activity = activity;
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
