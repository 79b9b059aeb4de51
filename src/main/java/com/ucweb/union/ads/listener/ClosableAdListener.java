package com.ucweb.union.ads.listener;

/**
 * Listener for ad formats that can be closed by the user.
 */
public interface ClosableAdListener extends AdListener2
{
    void onClosed(Ad ad);
}
