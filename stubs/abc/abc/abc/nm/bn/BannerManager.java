// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.nm.bn;

import android.content.Context;
import android.view.View;

public class BannerManager {
    public static BannerManager getInstance(Context context) {
        return new BannerManager();
    }

    /** An empty banner: no ad can be fetched here, so the request fails. */
    public View getBannerView(Context context, BannerViewListener listener) {
        View view = new View(context);
        listener.onRequestFailed();
        return view;
    }
}
