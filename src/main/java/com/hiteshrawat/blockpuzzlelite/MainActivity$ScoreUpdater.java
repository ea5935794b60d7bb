package com.hiteshrawat.blockpuzzlelite;

import java.util.function.IntConsumer;

public class MainActivity$ScoreUpdater implements IntConsumer {
    public final MainActivity this$0;

    public MainActivity$ScoreUpdater(MainActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void accept(int score) {
        this$0.scoreText.setText("Score : " + score);
    }
}
