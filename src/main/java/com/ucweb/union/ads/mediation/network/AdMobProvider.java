/*
 * Adapts Google Mobile Ads banners and interstitials to the loader interfaces. loadBanner() builds
 * an AdView that reports through AdMobBannerListener. loadInterstitial() stores the callback,
 * builds an InterstitialAd and starts loading it, with AdMobInterstitialListener reporting the
 * result. load() then shows the stored interstitial if it has loaded and reports an error
 * otherwise, and both listeners share notifyError() to turn AdMob's numeric errors into
 * AdErrorCode values.
 */
package com.ucweb.union.ads.mediation.network;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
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
 * AdMob Ad Provider
 */
public class AdMobProvider implements AdLoader, FallbackAdLoader, AdProvider {

	/**
	 * TAG
	 */
	final static String TAG = AdMobProvider.class.getSimpleName();

	// banner ad obj
	private AdView bannerView;

	// inter ad obj
	private InterstitialAd interstitialAd;

	// callback listener
	private DismissableAdListener callback;

	// =======//

	static void notifyError(AdMobProvider provider, AdListener listener, int errorCode) {
		// Worked example: errorCode 3 becomes NO_FILL, 2 becomes NETWORK_ERROR, and any other
		// value becomes UNKNOWN_ERROR.
		AdErrorCode err;
		// map the network's error code
		switch (errorCode) {
		case 2:
			err = AdErrorCode.NETWORK_ERROR;
			break;
		case 3:
			err = AdErrorCode.NO_FILL;
			break;
		default:
			err = AdErrorCode.UNKNOWN_ERROR;
			break;
		}
		// The listener is called on the calling thread; nothing here switches to the main thread.
		listener.onError(provider, err);
	}

	@Override
	public final String getName() {
		return "admob";
	}

	@Override
	public final ViewGroup getBannerView() {
		// Null until loadBanner() has run.
		return bannerView;
	}

	@Override
	public final void loadBanner(final ClosableAdListener listener, Context context, MediationAd config, Options extra) {
		// init
		bannerView = new AdView(context.getApplicationContext());

		// builder
		final AdRequest.Builder builder = new AdRequest.Builder();

		// optional test device
		String deviceId = Options.getString(extra, 102, null);
		// With a non-empty device id from the options, both the emulator and that id are added as
		// test devices; otherwise the request has none.
		if (!StringUtils.isEmpty(deviceId)) {
			builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(deviceId);
		}

		// request
		final AdRequest request = builder.build();

		// set size
		bannerView.setAdSize(AdSize.SMART_BANNER);

		// set id
		bannerView.setAdUnitId(config.getString("placement_id"));

		// try first
		bannerView.loadAd(request);

		// callback
		bannerView.setAdListener(new AdMobBannerListener(this, listener));

		// try again
		bannerView.loadAd(request);
	}

	/**
	 * Each call replaces the stored callback and interstitial, so load() acts only on the latest
	 * one.
	 */
	@Override
	public final void loadInterstitial(final DismissableAdListener callback, Context context, MediationAd config, Options extra) {
		// callback
		this.callback = callback;

		// init ad obj
		interstitialAd = new InterstitialAd(context.getApplicationContext());

		// builder
		final AdRequest.Builder builder = new AdRequest.Builder();

		// optional test device
		String deviceId = Options.getString(extra, 102, null);
		// Same test device rule as in loadBanner().
		if (!StringUtils.isEmpty(deviceId)) {
			builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(deviceId);
		}

		// request
		final AdRequest request = builder.build();

		// identifier
		interstitialAd.setAdUnitId(config.getString("placement_id"));

		// register
		AdMobInterstitialListener interstitialAdMobListener = new AdMobInterstitialListener(this, callback);
		// The listener is set before loadAd below, so the load result reaches the callback.
		interstitialAd.setAdListener(interstitialAdMobListener);

		// try first
		interstitialAd.loadAd(request);
	}

	/**
	 * Shows the ad only once it has loaded; a call made before loadInterstitial() or before
	 * loading finishes reports UNKNOWN_ERROR instead, if a callback is set.
	 */
	@Override
	public final void load() {
		// interstitial
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			// callback
			if (this.callback != null) {
				// onShowed is reported here, before show() is called, because the interstitial
				// listener's onAdOpened reports nothing.
				this.callback.onShowed(this);
			}

			// show
			interstitialAd.show();
		} else if (this.callback != null) {
			// error
			this.callback.onError(this, AdErrorCode.UNKNOWN_ERROR);
		}
	}
}
