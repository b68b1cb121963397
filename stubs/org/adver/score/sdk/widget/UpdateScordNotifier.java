// Stand-in for the 易积分 ad SDK (org.adver.score): plain, no ad network here.
package org.adver.score.sdk.widget;

/** type 1 query, 2 consume, 3 reward, 5 interstitial status (1000 loaded, 1001 shown, 1002 closed). */
public interface UpdateScordNotifier {
    void updateScoreSuccess(int type, int current, int change, String unit);

    void updateScoreFailed(int type, int code, String msg);
}
