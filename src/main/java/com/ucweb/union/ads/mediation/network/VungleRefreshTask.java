/*
 * Runs once after the refresh delay and turns VunglePub's playable state into a load result: a
 * playable ad reports loaded, and anything else reports no fill.
 */
package com.ucweb.union.ads.mediation.network;

import com.vungle.publisher.VunglePub;
import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.listener.DismissableAdListener;

final class VungleRefreshTask implements Runnable {

	/**
	 * provider
	 */
	private VungleProvider provider;
	
	/**
	 * VunglePub
	 */
	private VunglePub pub;
	
	/**
	 * callback
	 */
	private DismissableAdListener callback;
	
	/**
	 * constructor
	 * @param p
	 * @param pub
	 * @param callback
	 */
	VungleRefreshTask(VungleProvider p, VunglePub pub, DismissableAdListener callback) {
		this.provider = p;
		this.pub = pub;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		// Checks the VunglePub instance that was captured when this task was scheduled.
		boolean isAdPlayable = this.pub.isAdPlayable();
		if (isAdPlayable) {
			// success
			callback.onLoaded(this.provider);
		} else {
			// error
			callback.onError(this.provider, AdErrorCode.NO_FILL);
		}
	}
}
