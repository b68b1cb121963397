// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the SDK's set-up with the app id; no local engine is installed here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /** Null when the parameters name no app id. */
    public static SpeechUtility createUtility(Context context, String params) {
        for (String param : params.split(",")) {
            if (param.startsWith("appid=") && param.length() > 6) {
                utility = new SpeechUtility();
                return utility;
            }
        }
        return null;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    /**
     * Always false here; the SDK checks for the installed service.
     */
    public boolean checkServiceInstalled() {
        return false;
    }

    /** No engine can be downloaded here. */
    public String getComponentUrl() {
        return "";
    }
}
