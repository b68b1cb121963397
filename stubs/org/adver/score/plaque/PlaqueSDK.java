// Stand-in for the 易积分 ad SDK (org.adver.score): plain, no ad network here.
package org.adver.score.plaque;

import android.content.Context;

import org.adver.score.sdk.widget.UpdateScordNotifier;

/** No interstitial can be fetched here: loading fails with 1006, showing with 1004. */
public class PlaqueSDK {
    private final UpdateScordNotifier notifier;

    private PlaqueSDK(UpdateScordNotifier notifier) {
        this.notifier = notifier;
    }

    public static PlaqueSDK getInstance(Context context, UpdateScordNotifier notifier) {
        return new PlaqueSDK(notifier);
    }

    public void preloadingPlaque(int type) {
        notifier.updateScoreFailed(5, 1006, "no ad");
    }

    public void getPlaque(int type) {
        notifier.updateScoreFailed(5, 1004, "no ad");
    }
}
