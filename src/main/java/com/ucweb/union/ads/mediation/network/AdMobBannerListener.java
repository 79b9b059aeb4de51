/*
 * Forwards AdMob banner events to a ClosableAdListener, passing the AdMobProvider as the source of
 * each event.
 */
package com.ucweb.union.ads.mediation.network;

import com.google.android.gms.ads.AdListener;
import com.ucweb.union.ads.listener.ClosableAdListener;

final class AdMobBannerListener extends AdListener {
	
	/**
	 * provider
	 */
	private AdMobProvider provider;
	
	/**
	 * callback
	 */
	private ClosableAdListener callback;
	
	/**
	 * constructor
	 * @param p
	 * @param cb
	 */
	AdMobBannerListener(AdMobProvider p, ClosableAdListener cb) {
		this.provider = p;
		this.callback = cb;
	}

	/**
	 * A load is reported as loaded and then at once as showed.
	 */
	@Override
	public final void onAdLoaded() {
		// success
		this.callback.onLoaded(this.provider);
		// show
		this.callback.onShowed(provider);
	}

	/**
	 * AdMobProvider.notifyError maps AdMob's numeric code to an AdErrorCode.
	 */
	@Override
	public final void onAdFailedToLoad(int errorCode) {
		// error
		AdMobProvider.notifyError(this.provider, this.callback, errorCode);
	}


	@Override
	public final void onAdClosed() {
		// close
		this.callback.onClosed(this.provider);
	}


	/**
	 * For banners, opening the ad is what counts as a click.
	 */
	@Override
	public final void onAdOpened() {
		// click
		this.callback.onClicked(this.provider);
	}
}
