/*
 * Adapts the SDK's own union ads to the loader interfaces. loadBanner() and loadInterstitial()
 * each build a union ad with a listener that forwards events to the caller, then start its load
 * through the ad's delegate. load() shows the stored interstitial by launching
 * InterstitialActivity with the ad's id, unless that ad was already shown. Both listeners use
 * notifyError() to report errors on the main thread.
 */
package com.ucweb.union.ads.mediation.network;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.listener.AdListener;
import com.ucweb.union.ads.listener.AdLoader;
import com.ucweb.union.ads.mediation.listener.AdProvider;
import com.ucweb.union.ads.listener.ClosableAdListener;
import com.ucweb.union.ads.listener.DismissableAdListener;
import com.ucweb.union.ads.listener.FallbackAdLoader;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.ads.union.InterstitialActivity;
import com.ucweb.union.ads.union.UnionBannerAd;
import com.ucweb.union.ads.union.UnionInterstitialAd;
import com.ucweb.union.base.app.AppEnv;
import com.ucweb.union.base.option.Options;
import com.ucweb.union.base.ui.MainHandler;

public class UnionProvider implements AdLoader, FallbackAdLoader, AdProvider {

	/**
	 * TAG
	 */
	final static String TAG = UnionProvider.class.getSimpleName();

	// banner ad obj
	private UnionBannerAd bannerAd;

	// inter ad obj
	private UnionInterstitialAd interstitialAd;

	// =======//

	@Override
	public final ViewGroup getBannerView() {
		// Needs loadBanner() to have created the banner first.
		return bannerAd.view;
	}

	@Override
	public final void loadBanner(final ClosableAdListener listener, Context context, MediationAd config, Options extra) {
		try {
			// register
			UnionBannerListener unionBannerListener = new UnionBannerListener(this, listener);

			// request
			bannerAd = new UnionBannerAd(config, unionBannerListener);
			// Any exception thrown while building or loading the banner is caught here and not
			// reported to the listener.
			bannerAd.delegate.load();
		} catch (Exception e) {
		}
	}

	@Override
	public final void loadInterstitial(final DismissableAdListener callback, Context context, MediationAd config, Options extra) {
		// register
		UnionInterstitialListener unionInterstitialListener = new UnionInterstitialListener(this, callback);

		// request
		interstitialAd = new UnionInterstitialAd(config, unionInterstitialListener);
		interstitialAd.delegate.load();
	}

	@Override
	public final void load() {
		// interstitial
		if (interstitialAd != null) {
			UnionInterstitialAd ad = interstitialAd;
			// A second show of the same ad becomes an error with code 1002 and message "Duplicate
			// show", reported through the ad's own onError.
			if (ad.shown) {
				ad.onError(new AdErrorCode(1002, "Duplicate show"));
			} else {
				Context context = AdStats.context;
				Intent intent = new Intent(context, InterstitialActivity.class);
				// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
				// context that is not an Activity, as AdStats.context may be.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("interstitial_id", ad.id);
				context.startActivity(intent);
			}
		}
	}

	@Override
	public final String getName() {
		return "union";
	}

	static void notifyError(UnionProvider provider, AdListener callback, AdErrorCode error) {
		// the callback listener is run on the main thread
		Runnable action = new UnionErrorTask(provider, callback, error);
		
		// On the main thread the error is delivered at once; otherwise it is posted and delivered
		// later, so the callback may not have run when this method returns.
		if (AppEnv.isMainThread()) {
			action.run();
		} else {
			MainHandler.post(action);
		}
	}
	
}
