/*
 * Carries the VungleProvider and callback that VungleProvider.loadInterstitial() registers with
 * VunglePub; both fields are final and set only in the constructor.
 */
package com.ucweb.union.ads.mediation.network;

import com.vungle.publisher.EventListener;
import com.ucweb.union.ads.listener.DismissableAdListener;

final class VungleListener implements EventListener {
	
	/**
	 * provider
	 */
	final VungleProvider provider;
	
	/**
	 * callback
	 */
	final DismissableAdListener callback;
	
	/**
	 * constructor
	 * @param p
	 * @param cb
	 */
	VungleListener(final VungleProvider p, final DismissableAdListener cb) {
		this.provider = p;
		this.callback = cb;
	}
}
