/*
 * Carries the UnityProvider and callback that UnityProvider.loadInterstitial() passes to
 * UnityAds.init; both fields are final and set only in the constructor.
 */
package com.ucweb.union.ads.mediation.network;

import com.unity3d.ads.android.IUnityAdsListener;
import com.ucweb.union.ads.listener.DismissableAdListener;

final class UnityListener implements IUnityAdsListener {
	
	/**
	 * provider
	 */
	final UnityProvider provider;
	
	/**
	 * callback
	 */
	final DismissableAdListener callback;
	
	/**
	 * constructor
	 * @param p
	 * @param cb
	 */
	UnityListener(UnityProvider p, DismissableAdListener cb) {
		this.provider = p;
		this.callback = cb;
	}
}
