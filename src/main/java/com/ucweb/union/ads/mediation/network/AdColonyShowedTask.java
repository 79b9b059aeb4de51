/*
 * AdColonyListener posts this to the main handler when an ad starts; run() reports a show of the
 * listener's provider to that provider's stored callback.
 */
package com.ucweb.union.ads.mediation.network;

final class AdColonyShowedTask implements Runnable {

	/**
	 * listener
	 */
	private AdColonyListener listener;
	
	/**
	 * Constructor
	 * @param p0
	 */
	AdColonyShowedTask(AdColonyListener p0) {
		this.listener = p0;
	}

	@Override
	public final void run() {
		this.listener.provider.callback.onShowed(this.listener.provider);
	}
}
