// Stand-in for the ad SDK: a full-screen ad that shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public boolean shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean show() {
        return shown = true;
    }
}
