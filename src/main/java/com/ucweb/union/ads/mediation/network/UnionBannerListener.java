/*
 * Forwards union banner events to a ClosableAdListener with the UnionProvider as source, and
 * starts the banner once it loads. Errors go through UnionProvider.notifyError, which delivers
 * them to the callback on the main thread.
 */
package com.ucweb.union.ads.mediation.network;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.listener.ClosableAdListener;
import com.ucweb.union.ads.union.UnionAd;
import com.ucweb.union.ads.union.UnionAdListener;

final class UnionBannerListener implements UnionAdListener {
	
	/**
	 * provider
	 */
	private UnionProvider provider;
	
	/**
	 * callback
	 */
	private ClosableAdListener callback;
	
	/**
	 * constructor
	 * @param p
	 * @param cb
	 */
	UnionBannerListener(UnionProvider p, ClosableAdListener cb) {
		this.provider = p;
		this.callback = cb;
	}

	/**
	 * Unlike the interstitial listener, this one starts the ad itself as soon as it has loaded.
	 */
	@Override
	public final void onLoaded(UnionAd obj) {
		// success
		this.callback.onLoaded(this.provider);
		// start run
		obj.start();
	}
	
	@Override
	public final void onShowed() {
		// show
		this.callback.onShowed(provider);
	}

	@Override
	public final void onDismissed() {
		// don't need implement it
	}

	@Override
	public final void onClicked() {
		// click
		this.callback.onClicked(provider);
	}

	@Override
	public final void onError(AdErrorCode error) {
		UnionProvider.notifyError(this.provider, this.callback, error);
	}
}
