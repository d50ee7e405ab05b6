// A stand-in for the full-screen ad of Google Mobile Ads, which no registry here serves: it loads no ad, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        // Always false; real ads can load.
        return false;
    }

    public void show() {
    }
}
