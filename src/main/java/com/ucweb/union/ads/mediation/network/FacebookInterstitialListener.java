package com.ucweb.union.ads.mediation.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ucweb.union.ads.listener.DismissableAdListener;

final class FacebookInterstitialListener implements InterstitialAdListener {

	/**
	 * provider
	 */
	private FacebookProvider provider;
	
	/**
	 * callback
	 */
	private DismissableAdListener callback;
	
	/**
	 * constructor
	 * @param p
	 * @param cb
	 */
	FacebookInterstitialListener(FacebookProvider p, DismissableAdListener cb) {
		this.provider = p;
		this.callback = cb;
	}
	
	@Override
	public final void onError(Ad ad, AdError error) {
		this.provider.notifyError(this.callback, error);
	}

	/**
	 * Loaded only; showing is reported later through onInterstitialDisplayed when load() displays
	 * the ad.
	 */
	@Override
	public final void onAdLoaded(Ad ad) {
		// success
		this.callback.onLoaded(this.provider);
	}

	@Override
	public final void onAdClicked(Ad ad) {
		// click
		this.callback.onClicked(this.provider);
	}

	@Override
	public final void onInterstitialDisplayed(Ad ad) {
		// show
		this.callback.onShowed(this.provider);
	}

	@Override
	public final void onInterstitialDismissed(Ad ad) {
		// dismiss
		this.callback.onDismissed(this.provider);
	}

}
