/*
 * Adapts Vungle video ads to FallbackAdLoader. loadInterstitial() initialises the VunglePub
 * singleton with the placement id, sets its global ad options, registers a listener and schedules
 * VungleRefreshTask to report playability after the configured delay. load() then plays an ad
 * through the same singleton.
 */
package com.ucweb.union.ads.mediation.network;

import android.content.Context;
import android.view.ViewGroup;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;
import com.ucweb.union.ads.listener.DismissableAdListener;
import com.ucweb.union.ads.listener.FallbackAdLoader;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;
import com.ucweb.union.base.ui.MainHandler;

public class VungleProvider implements FallbackAdLoader {

	/**
	 * TAG
	 */
	@SuppressWarnings("unused")
	private static final String TAG = VungleProvider.class.getSimpleName();
	
	/**
	 * Settings
	 */
	private MediationAd settings;

	///-----///
	
	@Override
	public final void loadInterstitial(DismissableAdListener callback, Context context, MediationAd config, Options extra) {
		// register
		VunglePub pub = VunglePub.getInstance();
		// keep
		this.settings = config;
		// config
		pub.init(context, config.getString("placement_id"));
		
		// These options go on the singleton's global config, so they apply to every later playAd
		// call: orientation follows the video, and both sound and immersive mode are on.
		AdConfig globalConfig = VunglePub.getInstance().getGlobalAdConfig();
		globalConfig.setOrientation(Orientation.matchVideo);
		globalConfig.setSoundEnabled(true);
		globalConfig.setImmersiveMode(true);

		// register
		VunglePub.getInstance().setEventListeners(new EventListener[]{new VungleListener(this, callback)});
		
		// refresh
		MainHandler.postDelayed(new VungleRefreshTask(this, pub, callback), this.settings.getInt("refresh_interval"));
	}
	
	@Override
	public final void load() {
		VunglePub.getInstance().playAd();
	}

	@Override
	public final String getName() {
		return "vungle";
	}

	@Override
	public final ViewGroup getBannerView() {
		return null;
	}

}
