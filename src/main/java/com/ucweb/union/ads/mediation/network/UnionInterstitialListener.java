/*
 * Forwards each union interstitial event (loaded, showed, dismissed, clicked, error) to a
 * DismissableAdListener with the UnionProvider as source. It does not start the ad on load;
 * showing waits for UnionProvider.load(). Errors go through UnionProvider.notifyError, which
 * delivers them on the main thread.
 */
package com.ucweb.union.ads.mediation.network;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.listener.DismissableAdListener;
import com.ucweb.union.ads.union.UnionAd;
import com.ucweb.union.ads.union.UnionAdListener;

final class UnionInterstitialListener implements UnionAdListener {
	
	private UnionProvider provider;
	
	private DismissableAdListener callback;
	
	UnionInterstitialListener(UnionProvider p, DismissableAdListener cb) {
		this.provider = p;
		this.callback = cb;
	}

	@Override
	public final void onLoaded(UnionAd obj) {
		// success
		this.callback.onLoaded(this.provider);
	}
	
	@Override
	public final void onShowed() {
		// show
		this.callback.onShowed(provider);
	}

	@Override
	public final void onDismissed() {
		// dismiss
		this.callback.onDismissed(provider);
	}

	@Override
	public final void onClicked() {
		// click
		this.callback.onClicked(provider);
	}

	@Override
	public final void onError(AdErrorCode error) {
		UnionProvider.notifyError(this.provider, this.callback, error);
	}
}
