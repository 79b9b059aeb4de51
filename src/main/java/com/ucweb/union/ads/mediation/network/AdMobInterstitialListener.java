package com.ucweb.union.ads.mediation.network;

import com.google.android.gms.ads.AdListener;
import com.ucweb.union.ads.listener.DismissableAdListener;

final class AdMobInterstitialListener extends AdListener {
	
	/**
	 * provider
	 */
	private AdMobProvider provider;
	
	/**
	 * callback
	 */
	private DismissableAdListener callback;
	
	/**
	 * constructor
	 * @param p
	 * @param cb
	 */
	AdMobInterstitialListener(AdMobProvider p, DismissableAdListener cb) {
		this.provider = p;
		this.callback = cb;
	}

	@Override
	public final void onAdLoaded() {
		// success
		callback.onLoaded(provider);
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		// error
		AdMobProvider.notifyError(provider, callback, errorCode);
	}


	@Override
	public final void onAdClosed() {
		// close
		callback.onDismissed(provider);
	}


	/**
	 * This event is deliberately left without a callback.
	 */
	@Override
	public final void onAdOpened() {
	}
	
	/**
	 * Click is reported here for interstitials, not through onAdOpened, as the banner listener does.
	 */
	@Override
	public final void onAdLeftApplication() {
		// click
		callback.onClicked(provider);
	}
	
}
