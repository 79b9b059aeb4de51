package com.ucweb.union.ads.mediation.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ucweb.union.ads.listener.DismissableAdListener;

final class FacebookRewardedListener implements InterstitialAdListener {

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
	FacebookRewardedListener(FacebookProvider p, DismissableAdListener cb) {
		this.provider = p;
		this.callback = cb;
	}
	
	@Override
	public final void onError(Ad arg0, AdError arg1) {
		this.provider.notifyError(this.callback, arg1);
	}

	/**
	 * Loaded only; showing is reported later through c when load() displays the ad.
	 */
	@Override
	public final void a(Ad arg0) {
		// success
		this.callback.onLoaded(this.provider);
	}

	@Override
	public final void b(Ad arg0) {
		// click
		this.callback.onClicked(this.provider);
	}

	@Override
	public final void c(Ad arg0) {
		// show
		this.callback.onShowed(this.provider);
	}

	@Override
	public final void d(Ad arg0) {
		// dismiss
		this.callback.onDismissed(this.provider);
	}

}
