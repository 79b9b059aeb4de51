package com.ucweb.union.ads.mediation.network;

import com.b.a.aa;
import com.b.a.ac;
import com.ucweb.union.base.ui.MainHandler;

final class AdColonyListener implements ac {
	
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
	 * Despite the task name, this path reports onDismissed.
	 */
	@Override
	public final void a(final aa event) {
		// dismissed
		MainHandler.post(new AdColonyLoadedTask(this));
	}
	
	/**
	 * Despite the task name, this path reports onShowed.
	 */
	@Override
	public final void b(final aa p0) {
		// showed
		MainHandler.post(new AdColonyFailedTask(this));
	}
}
