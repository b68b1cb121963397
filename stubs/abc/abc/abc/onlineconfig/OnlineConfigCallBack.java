// Stand-in for the ad SDK (abc.abc.abc): plain, no ad network here.
package abc.abc.abc.onlineconfig;

public interface OnlineConfigCallBack {
    void onGetOnlineConfigSuccessful(String key, String value);

    void onGetOnlineConfigFailed(String key);
}
