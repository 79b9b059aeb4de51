package com.ucweb.union.ads.listener;

import android.view.ViewGroup;

/**
 * An ad source as its listeners see it: its network's name and, for a banner, its view.
 */
public interface Ad
{
    /**
     * The network name that listeners are given for this source.
     */
    String getName();

    ViewGroup getBannerView();
}
