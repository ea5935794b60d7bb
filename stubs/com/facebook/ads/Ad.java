// Stand-in for the ad SDK: reports each load at once.
package com.facebook.ads;

public interface Ad {
    interface Listener {
        void onAdLoaded(Ad ad);
    }

    // A load's settings, and their builder
    class LoadConfig {
        public Listener listener;

        public LoadConfig withAdListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }

    default LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    default void loadAd(LoadConfig config) {
        config.listener.onAdLoaded(this);
    }
}
