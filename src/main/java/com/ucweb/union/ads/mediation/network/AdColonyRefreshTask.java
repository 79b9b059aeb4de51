/*
 * Runs once after the refresh delay and turns the AdColony zone status into a load result:
 * "active" means loaded, and any other status means no fill.
 */
package com.ucweb.union.ads.mediation.network;

import com.jirbo.adcolony.AdColony;
import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.listener.DismissableAdListener;

final class AdColonyRefreshTask implements Runnable {
	
	/**
	 * Parent
	 */
	private AdColonyProvider provider;
	
	/**
	 * callback
	 */
	private DismissableAdListener callback;
	
	
	/**
	 * Constructor
	 * @param provider
	 * @param callback
	 */
	AdColonyRefreshTask(AdColonyProvider provider, DismissableAdListener callback) {
		this.provider = provider;
		this.callback = callback;
	}
	
	/**
	 * Reads the placement id from the provider's config, which loadInterstitial() sets before it
	 * posts this task.
	 */
	@Override
	public final void run() {
		// state
		String state = AdColony.statusForZone(this.provider.config.getString("placement_id"));
		// check active
		if (state.equals("active")) {
			// success
			this.callback.onLoaded(provider);
		} else {
			// error
			this.callback.onError(provider, AdErrorCode.NO_FILL);
		}
	}
}
