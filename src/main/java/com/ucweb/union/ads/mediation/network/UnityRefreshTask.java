/*
 * Runs once after the refresh delay: if Unity Ads can show and the configured placement zone can
 * be selected, it reports loaded, and otherwise no fill.
 */
package com.ucweb.union.ads.mediation.network;

import com.unity3d.ads.android.UnityAds;
import com.ucweb.union.ads.AdErrorCode;

final class UnityRefreshTask implements Runnable {

	/**
	 * provider
	 */
	private UnityProvider provider;
	
	/**
	 * constructor
	 * @param p
	 */
	UnityRefreshTask(UnityProvider p) {
		this.provider = p;
	}
	
	@Override
	public final void run() {
		// Any Throwable from Unity Ads or from the callback is caught, and then no result is
		// reported.
		try {
			// check
			if (UnityAds.canShow() && UnityAds.setZone(this.provider.settings.getString("placement_id"))) {
				// success
				this.provider.callback.onLoaded(this.provider);
			} else {
				// error
				this.provider.callback.onError(this.provider, AdErrorCode.NO_FILL);
			}
		} catch (final Throwable e) {
			// ignored
		}
	}
}
