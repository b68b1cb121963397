// Stand-in for the MobSDK start call: keeps the app key that the SMS code server (cn.smssdk.SMSSDK) requires.
package com.mob;

import android.content.Context;

public class MobSDK {
    static String appKey;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.appKey = appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty() ? null : appKey;
    }

    /** The key given to init, null while none or an incomplete one was given. */
    public static String getAppkey() {
        return appKey;
    }
}
