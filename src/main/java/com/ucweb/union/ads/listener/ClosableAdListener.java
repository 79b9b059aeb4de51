/*
 * An AdListener with a close callback, which MediationAdapter relays to its task's listener.
 */
package com.ucweb.union.ads.listener;

public interface ClosableAdListener extends AdListener
{
    void onClosed(Ad ad);
}
