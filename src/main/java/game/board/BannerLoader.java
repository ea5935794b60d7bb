/*
 * Runnable that starts a banner ad load on the activity's AdView, attaching the activity's banner
 * listener to the load config so that load results reach MainActivity.
 */
package game.board;

import com.facebook.ads.AdView;
import com.hiteshrawat.blockpuzzlelite.MainActivity;

public class BannerLoader implements Runnable {
    public final MainActivity activity;
    
    public BannerLoader(MainActivity activity) {
        this.activity = activity;
    }
        
    @Override
        public void run() {
            AdView bannerAd = activity.bannerAd;
            bannerAd.loadAd(
                    bannerAd.buildLoadAdConfig()
                    .withAdListener(activity.bannerAdListener)
                    .build());
        }
}
