// Stand-in for the QQ Connect SDK (com.tencent.*): plain, no QQ sign-in or share completes here.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Every request is answered onError: QQ can't be reached here. The last share's parameters are kept. */
public class Tencent {
    public static Bundle lastShare;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void loginWithOEM(Activity activity, String scope, IUiListener listener, String a, String b, String c) {
        listener.onError(new UiError());
    }

    public void logout(Context context) {
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params;
        listener.onError(new UiError());
    }
}
