// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.os;

import android.app.Activity;
import android.content.Context;

public class OffersManager {
    public static OffersManager getInstance(Context context) {
        return new OffersManager();
    }

    public void onAppLaunch() {
    }

    public void onAppExit() {
    }

    public void setCustomUserId(String userId) {
    }

    public void setUsingServerCallBack(boolean using) {
    }

    public void showOffersWall() {
    }

    public void showOffersWallDialog(Activity activity) {
    }

    /** No offers wall can be configured here. */
    public boolean checkOffersAdConfig() {
        return false;
    }
}
