/*
 * Runnable that starts an interstitial ad load on the activity's InterstitialAd with the
 * activity's interstitial listener attached, so that load results are reported to MainActivity.
 */
package game.board;

import com.facebook.ads.InterstitialAd;
import com.hiteshrawat.blockpuzzlelite.MainActivity;

public class InterstitialLoader implements Runnable {
    public final MainActivity activity;
    
    public InterstitialLoader(MainActivity activity) {
        this.activity = activity;
    }
        
    @Override
        public void run() {
            InterstitialAd interstitialAd = activity.interstitialAd;
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                    .withAdListener(activity.interstitialAdListener)
                    .build());
        }
}
