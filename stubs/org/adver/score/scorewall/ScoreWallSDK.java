// Stand-in for the 易积分 ad SDK (org.adver.score): plain, no ad network here.
package org.adver.score.scorewall;

import android.content.Context;
import android.content.SharedPreferences;

import org.adver.score.sdk.widget.UpdateScordNotifier;

/** Keeps the score in the app's preferences; consuming needs enough of it. */
public class ScoreWallSDK {
    private static final String UNIT = "积分";
    private final SharedPreferences prefs;

    private ScoreWallSDK(Context context) {
        prefs = context.getSharedPreferences("score_wall", Context.MODE_PRIVATE);
    }

    public static ScoreWallSDK getInstance(Context context) {
        return new ScoreWallSDK(context);
    }

    public void showScoreWall() {
    }

    public void getScore(Context context, UpdateScordNotifier notifier) {
        notifier.updateScoreSuccess(1, prefs.getInt("score", 0), 0, UNIT);
    }

    public void consumeScore(Context context, UpdateScordNotifier notifier, int amount) {
        int score = prefs.getInt("score", 0);
        if (amount > score) {
            notifier.updateScoreFailed(2, 1003, "not enough " + UNIT);
            return;
        }
        prefs.edit().putInt("score", score - amount).commit();
        notifier.updateScoreSuccess(2, score - amount, amount, UNIT);
    }
}
