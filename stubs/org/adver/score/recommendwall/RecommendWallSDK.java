// Stand-in for the 易积分 ad SDK (org.adver.score): plain, no ad network here.
package org.adver.score.recommendwall;

import android.content.Context;

public class RecommendWallSDK {
    public static RecommendWallSDK getInstance(Context context) {
        return new RecommendWallSDK();
    }

    public void showRecommendWall() {
    }
}
