/*
 * Adapts Unity Ads video interstitials to FallbackAdLoader. loadInterstitial() stores the config
 * and callback, points Unity Ads at the given Activity, initialises it and schedules
 * UnityRefreshTask to report the load result after the configured delay. load() then asks Unity
 * Ads to show an ad.
 */
package com.ucweb.union.ads.mediation.network;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.unity3d.ads.android.UnityAds;
import com.ucweb.union.ads.listener.DismissableAdListener;
import com.ucweb.union.ads.listener.FallbackAdLoader;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;
import com.ucweb.union.base.ui.MainHandler;

/**
 * Unity Ad Provider
 */
public class UnityProvider implements FallbackAdLoader {

	/**
	 * TAG
	 */
	final static String TAG = UnityProvider.class.getSimpleName();

	// settings
	MediationAd settings;

	// callback listener
	DismissableAdListener callback;
	
	// =======//

	@Override
	public final String getName() {
		return "unity";
	}

	@Override
	public final ViewGroup getBannerView() {
		return null;
	}

	/**
	 * The context must be an Activity, or both casts throw ClassCastException.
	 */
	@Override
	public final void loadInterstitial(DismissableAdListener callback, final Context context, MediationAd config, Options extra) {
		// settings
		this.settings = config;
		
		// callback
		this.callback = callback;
		
		// init
		UnityAds.changeActivity((Activity) context);

		// start
		UnityAds.init((Activity) context, config.getString("app_id"), new UnityListener(this, callback));
		
		// auto refresh
		MainHandler.postDelayed(new UnityRefreshTask(this), config.getInt("refresh_interval"));
	}

	/**
	 * Shows through Unity Ads' global state, in the zone UnityRefreshTask selected.
	 */
	@Override
	public final void load() {
		// try to show
		UnityAds.show();
	}

}
