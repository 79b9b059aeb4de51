/*
 * Adapts AdColony video interstitials to FallbackAdLoader. loadInterstitial() stores the config
 * and callback, configures AdColony and schedules AdColonyRefreshTask, which reports loaded or no
 * fill after the configured delay. load() then plays a video for the stored placement, and
 * AdColonyListener forwards its start and finish events to the same callback, so load() depends on
 * the fields set by loadInterstitial().
 */
package com.ucweb.union.ads.mediation.network;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.ucweb.union.ads.listener.DismissableAdListener;
import com.ucweb.union.ads.listener.FallbackAdLoader;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;
import com.ucweb.union.base.ui.MainHandler;

public class AdColonyProvider implements FallbackAdLoader {
	
	/**
	 * TAG
	 */
	@SuppressWarnings("unused")
	private static final String TAG = AdColonyProvider.class.getSimpleName();
	
	///-----///
	
	/**
	 * callback listener
	 */
	DismissableAdListener callback;
	
	/**
	 * config
	 */
	MediationAd config;
	
	public AdColonyProvider() {
		this.callback = null;
	}

	@Override
	public final void loadInterstitial(DismissableAdListener callback, Context context, MediationAd config, Options extra) {
		this.config = config;
		this.callback = callback;
		
		// The context must be an Activity, or the cast throws ClassCastException.
		AdColony.configure((Activity) context, "version:1.0", config.getString("app_id"), config.getString("placement_id"));
		
		// refresh
		MainHandler.postDelayed(new AdColonyRefreshTask(this, callback), config.getInt("refresh_interval"));
	}

	/**
	 * Each call builds a new AdColonyVideoAd with its own listener and shows it at once.
	 */
	@Override
	public final void load() {
		// new request
		AdColonyVideoAd adObj = new AdColonyVideoAd(this.config.getString("placement_id"));
		
		// callback
		adObj.withListener(new AdColonyListener(this));
		
		// show
		adObj.show();
	}
	
	@Override
	public final String getName() {
		return "adcolony";
	}

	@Override
	public final ViewGroup getBannerView() {
		// This provider serves interstitials only, so it always returns null here.
		return null;
	}


}
