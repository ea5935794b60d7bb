/*
 * Builds the game screen in code: a score label on top, the board stretched over the remaining
 * height, and a banner ad at the bottom. The board reports each new score through ScoreUpdater,
 * which rewrites the label. The banner listener makes the banner visible once its ad loads, and
 * the interstitial listener shows that ad as soon as it loads. Both loader runnables are posted
 * after the content view is set.
 */
package com.hiteshrawat.blockpuzzlelite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.function.IntConsumer;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import game.board.BannerLoader;
import game.board.GameBoard;
import game.board.InterstitialLoader;

public class MainActivity extends Activity {
    public TextView scoreText;
    public GameBoard board;
    public AdView bannerAd;
    public AdListener bannerAdListener;
    public InterstitialAd interstitialAd;
    public InterstitialAdListener interstitialAdListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreText = new TextView(this);
        scoreText.setText("Score : 0");
        board = new GameBoard(this);
        // Set after the board is built; the constructor's first updateState runs while the
        // listener is still null, so the label keeps its literal "Score : 0".
        board.listener = new ScoreUpdater(this);
        bannerAd = new AdView(this, "banner", AdSize.BANNER_HEIGHT_50);
        // Hidden until the banner listener's onAdLoaded makes it visible, so no empty ad area
        // shows.
        bannerAd.setVisibility(View.GONE);
        bannerAdListener = new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                bannerAd.setVisibility(View.VISIBLE);
            }
        };
        interstitialAd = new InterstitialAd(this, "interstitial");
        interstitialAdListener = new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }
        };

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(scoreText);
        // Height 0 with weight 1 gives the board all the vertical space the label and banner
        // leave.
        layout.addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(bannerAd);
        setContentView(layout);
        // onCreate runs on the UI thread, so runOnUiThread runs these at once rather than queueing
        // them.
        runOnUiThread(new BannerLoader(this));
        runOnUiThread(new InterstitialLoader(this));
    }

    /**
     * Adapts the board's IntConsumer listener to the score label; it touches a view, so it has to
     * run on the UI thread.
     */
    public static class ScoreUpdater implements IntConsumer {
        public final MainActivity activity;

        public ScoreUpdater(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(int score) {
            activity.scoreText.setText("Score : " + score);
        }
    }
}
