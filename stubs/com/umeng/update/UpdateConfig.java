// Stand-in for the update service's settings: app key, channel and where the update description lies.
package com.umeng.update;

public class UpdateConfig {
    static String appkey;
    static String channel;
    static String updateUrl;

    public static void setAppkey(String appkey) {
        UpdateConfig.appkey = appkey;
    }

    public static void setChannel(String channel) {
        UpdateConfig.channel = channel;
    }

    /**
     * Where the update service reads the newest release's description (file:, http: or https:):
     * a JSON object with "version", "updateLog", "target_size", "size" and "path", the package's URL.
     */
    public static void setUpdateUrl(String url) {
        updateUrl = url;
    }
}
