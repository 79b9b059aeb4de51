/*
 * Receives AdColony ad events and moves each onto the main thread as a task: a started ad becomes
 * a show and a finished attempt becomes a dismissal, both reported through the provider's
 * callback.
 */
package com.ucweb.union.ads.mediation.network;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.ucweb.union.base.ui.MainHandler;

final class AdColonyListener implements AdColonyAdListener {
	
	/**
	 * provider
	 */
	final AdColonyProvider provider;
	
	/**
	 * Constructor
	 * @param p
	 */
	AdColonyListener(AdColonyProvider p) {
		this.provider = p;
	}
	
	/**
	 * Every finished attempt is reported as a dismissal, whatever its outcome.
	 */
	@Override
	public final void onAdColonyAdAttemptFinished(final AdColonyAd ad) {
		// dismissed
		MainHandler.post(new AdColonyDismissedTask(this));
	}
	
	@Override
	public final void onAdColonyAdStarted(final AdColonyAd ad) {
		// showed
		MainHandler.post(new AdColonyShowedTask(this));
	}
}
