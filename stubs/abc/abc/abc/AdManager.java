// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc;

import android.content.Context;

import abc.abc.abc.onlineconfig.OnlineConfigCallBack;
import abc.abc.abc.update.CheckAppUpdateCallBack;

public class AdManager {
    public static AdManager getInstance(Context context) {
        return new AdManager();
    }

    public void init(String id, String secret, boolean log) {
    }

    /** No online parameters can be fetched here: the default. */
    public String syncGetOnlineConfig(String key, String defaultValue) {
        return defaultValue;
    }

    public void asyncGetOnlineConfig(String key, OnlineConfigCallBack callBack) {
        callBack.onGetOnlineConfigFailed(key);
    }

    /** No update server here: null, no update information. */
    public void asyncCheckAppUpdate(CheckAppUpdateCallBack callBack) {
        callBack.onCheckAppUpdateFinish(null);
    }
}
