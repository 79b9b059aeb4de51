package com.ucweb.union.ads.listener;

/**
 * Listener for ad formats that report a dismissal.
 */
public interface DismissableAdListener extends AdListener2
{
    void onDismissed(Ad ad);
}
