// Stand-in for Unity Ads' listener type.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
}
