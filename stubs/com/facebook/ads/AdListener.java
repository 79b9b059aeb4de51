// Stand-in for Facebook Audience Network's AdListener, with the short names the providers implement.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    // loaded
    void a(Ad ad);

    // clicked
    void b(Ad ad);
}
