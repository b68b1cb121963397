// Stand-in for the QQ Connect SDK (com.tencent.*): plain, no QQ sign-in or share completes here.
package com.tencent.connect.auth;

public class QQToken {
    final String appId;

    QQToken(String appId) {
        this.appId = appId;
    }
}
