// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.os;

import android.content.Context;

public class OffersBrowserConfig {
    public static OffersBrowserConfig getInstance(Context context) {
        return new OffersBrowserConfig();
    }

    public void setBrowserTitleText(String title) {
    }

    public void setBrowserTitleBackgroundColor(int color) {
    }
}
