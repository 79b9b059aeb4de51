/*
 * Adapts Facebook Audience Network banners and interstitials to the loader interfaces.
 * loadBanner() builds a 50-high AdView with auto refresh off and reports through
 * FacebookBannerListener. loadInterstitial() stores the callback, builds an InterstitialAd and
 * loads it, with FacebookInterstitialListener reporting events. load() shows the stored
 * interstitial once it has loaded, and notifyError() turns Facebook errors into AdErrorCode values
 * for both listeners.
 */
package com.ucweb.union.ads.mediation.network;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.listener.AdListener;
import com.ucweb.union.ads.listener.AdLoader;
import com.ucweb.union.ads.mediation.listener.AdProvider;
import com.ucweb.union.ads.listener.ClosableAdListener;
import com.ucweb.union.ads.listener.DismissableAdListener;
import com.ucweb.union.ads.listener.FallbackAdLoader;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;
import com.ucweb.union.base.util.StringUtils;

/**
 * Facebook Ad Provider
 */
public class FacebookProvider implements AdLoader, FallbackAdLoader, AdProvider {

	/**
	 * TAG
	 */
	final static String TAG = FacebookProvider.class.getSimpleName();

	private static boolean logEnabled = true;

	// banner ad obj
	private AdView bannerView;

	// inter ad obj
	private InterstitialAd interstitialAd;

	// callback listener
	private DismissableAdListener callback;

	// =======//

	@Override
	public final String getName() {
		return "facebook";
	}

	@Override
	public final ViewGroup getBannerView() {
		return bannerView;
	}

	@Override
	public final void loadBanner(final ClosableAdListener listener, Context context, MediationAd config, Options extra) {
		// init and start banner
		bannerView = new AdView(context.getApplicationContext(), config.getString("placement_id"), AdSize.BANNER_HEIGHT_50);

		// Turns off Facebook's automatic reloading for this banner view.
		bannerView.disableAutoRefresh();

		// optional test device
		String deviceId = Options.getString(extra, 102, null);
		// A non-empty device id from the options is registered globally through AdSettings, not on
		// this request alone.
		if (!StringUtils.isEmpty(deviceId)) {
			AdSettings.addTestDevice(deviceId);
		}

		// callback
		bannerView.setAdListener(new FacebookBannerListener(this, listener));

		// request
		try {
			// An exception thrown by loadAd is reported to the listener as an internal error
			// instead of propagating to the caller.
			bannerView.loadAd();
		} catch (Exception e) {
			notifyError(listener, AdError.INTERNAL_ERROR);
		}
	}

	@Override
	public final void loadInterstitial(final DismissableAdListener callback, Context context, MediationAd config, final Options extra) {
		// callback
		this.callback = callback;

		// init inter ad
		interstitialAd = new InterstitialAd(context.getApplicationContext(), config.getString("placement_id"));

		// optional test device
		String deviceId = Options.getString(extra, 102, null);
		if (!StringUtils.isEmpty(deviceId)) {
			AdSettings.addTestDevice(deviceId);
		}

		// callback for interstitial
		interstitialAd.setAdListener(new FacebookInterstitialListener(this, callback));

		// Results arrive through the listener set just above.
		interstitialAd.loadAd();
	}

	@Override
	public final void load() {
		// interstitial
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			// The show is reported later by FacebookInterstitialListener.onInterstitialDisplayed,
			// not here.
			interstitialAd.show();
		} else if (callback != null) {
			// error
			callback.onError(this, AdErrorCode.UNKNOWN_ERROR);
		}
	}
	
	/**
	 * Worked example: Facebook code 1000 maps to 1002, 1001 stays 1001, 2000 maps to 1003, and any
	 * other code maps to 1002; each result keeps Facebook's error message.
	 */
	final void notifyError(AdListener listener, AdError error) {
		AdErrorCode err = null;
		switch (error.getErrorCode()) {
		case 1000:
			err = new AdErrorCode(1002, error.getErrorMessage());
			break;
		case 1001:
			err = new AdErrorCode(1001, error.getErrorMessage());
			break;
		case 2000:
			err = new AdErrorCode(1003, error.getErrorMessage());
			break;
		default:
			err = new AdErrorCode(1002, error.getErrorMessage());
		}
		// Runs on whatever thread delivered the error.
		listener.onError(this, err);
	}
}
