// Stand-in for the ad service's interstitial (ads are a service, not rebuilt here): there is no
// ad server, so no ad ever loads, isLoaded() stays false and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Empty here; the library's show() displays a loaded ad.
     */
    public void show() {
    }
}
