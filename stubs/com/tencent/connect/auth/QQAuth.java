// Stand-in for the QQ Connect SDK (com.tencent.*): plain, no QQ sign-in or share completes here.
package com.tencent.connect.auth;

import android.content.Context;

/** No login completes here, so no session is ever valid. */
public class QQAuth {
    private final QQToken token;

    private QQAuth(String appId) {
        token = new QQToken(appId);
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public QQToken getQQToken() {
        return token;
    }
}
