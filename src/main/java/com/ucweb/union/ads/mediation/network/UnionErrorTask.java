/*
 * Holds a provider, a callback and an error, so UnionProvider.notifyError can post an error report
 * to the main handler and have run() deliver it later.
 */
package com.ucweb.union.ads.mediation.network;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.listener.AdListener;

final class UnionErrorTask implements Runnable {

	/**
	 * provider
	 */
	private UnionProvider provider;
	
	/**
	 * callback
	 */
	private AdListener callback;
	
	/**
	 * error code
	 */
	private AdErrorCode error;
	
	/**
	 * constructor
	 * @param p
	 * @param cb
	 * @param e
	 */
	UnionErrorTask(UnionProvider p, AdListener cb, AdErrorCode e) {
		this.provider = p;
		this.callback = cb;
		this.error = e;
	}
	
	@Override
	public final void run() {
		// Delivers the stored error with the UnionProvider as its source.
		this.callback.onError(this.provider, this.error);
	}
}
