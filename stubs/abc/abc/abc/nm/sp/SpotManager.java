// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.nm.sp;

import android.content.Context;
import android.content.Intent;

public class SpotManager {
    /** Error code of every show: no ad can be fetched here. */
    public static final int NO_AD = -1;

    public static SpotManager getInstance(Context context) {
        return new SpotManager();
    }

    public void setImageType(int type) {
    }

    public void setAnimationType(int type) {
    }

    public void showSpot(Context context, SpotListener listener) {
        listener.onShowFailed(NO_AD);
    }

    /** No splash ad: reports the failure and goes on to the target page, as after a closed splash. */
    public void showSplash(Context context, SplashViewSettings settings, SpotListener listener) {
        listener.onShowFailed(NO_AD);
        context.startActivity(new Intent(context, settings.targetClass));
    }

    public void hideSpot() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
