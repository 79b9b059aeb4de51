package com.ucweb.union.ads.mediation.listener;

/**
 * Marks the providers of the networks that serve both banners and interstitials.
 */
public interface AdProvider {
}
