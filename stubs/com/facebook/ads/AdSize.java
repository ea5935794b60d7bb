// Stand-in for the ad SDK: loads no ads.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public final int height; // dp

    public AdSize(int height) {
        this.height = height;
    }
}
