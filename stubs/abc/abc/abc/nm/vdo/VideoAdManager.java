// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.nm.vdo;

import android.content.Context;

import abc.abc.abc.nm.sp.SpotManager;

public class VideoAdManager {
    public static VideoAdManager getInstance(Context context) {
        return new VideoAdManager();
    }

    public void setUserId(String userId) {
    }

    public void requestVideoAd(Context context, VideoAdRequestListener listener) {
        listener.onRequestFailed(SpotManager.NO_AD);
    }

    public void showVideoAd(Context context, VideoAdSettings settings, VideoAdListener listener) {
        listener.onPlayFailed(SpotManager.NO_AD);
    }
}
