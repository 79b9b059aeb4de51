/*
 * AdColonyListener posts this to the main handler when an ad attempt finishes; run() reports a
 * dismissal of the listener's provider to that provider's stored callback.
 */
package com.ucweb.union.ads.mediation.network;

final class AdColonyDismissedTask implements Runnable {

	/**
	 * listener
	 */
	private AdColonyListener listener;
	
	/**
	 * Constructor
	 * @param p0
	 */
	AdColonyDismissedTask(AdColonyListener p0) {
		this.listener = p0;
	}

	@Override
	public final void run() {
		this.listener.provider.callback.onDismissed(this.listener.provider);
	}
}
