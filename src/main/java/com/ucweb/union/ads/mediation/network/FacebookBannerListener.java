/*
 * Adapts the network SDK's banner callbacks to a ClosableAdListener, passing the provider along so
 * the listener can tell which source reported; errors go through the provider's notifyError, while
 * load and click go straight to the callback.
 */
package com.ucweb.union.ads.mediation.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.ucweb.union.ads.listener.ClosableAdListener;

final class FacebookBannerListener implements AdListener {
	
	/**
	 * provider
	 */
	private FacebookProvider provider;
	
	/**
	 * callback
	 */
	private ClosableAdListener callback;
	
	/**
	 * constructor
	 * @param p
	 * @param cb
	 */
	FacebookBannerListener(FacebookProvider p, ClosableAdListener cb) {
		this.provider = p;
		this.callback = cb;
	}

	@Override
	public final void onError(Ad ad, AdError error) {
		this.provider.notifyError(this.callback, error);
	}

	/**
	 * A loaded banner counts as shown at once: onLoaded and then onShowed, in that order.
	 */
	@Override
	public final void onAdLoaded(Ad ad) {
		// success
		this.callback.onLoaded(this.provider);
		// show
		this.callback.onShowed(this.provider);
	}

	@Override
	public final void onAdClicked(Ad ad) {
		// click
		this.callback.onClicked(this.provider);
	}

}
