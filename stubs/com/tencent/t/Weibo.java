// Stand-in for the QQ Connect SDK (com.tencent.*): plain, no QQ sign-in or share completes here.
package com.tencent.t;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Every request is answered onError. */
public class Weibo {
    public Weibo(Context context, QQToken token) {
    }

    public void getWeiboInfo(IUiListener listener) {
        listener.onError(new UiError());
    }

    public void sendText(String text, IUiListener listener) {
        listener.onError(new UiError());
    }

    public void sendPicText(String text, String picPath, IUiListener listener) {
        listener.onError(new UiError());
    }
}
