// Stand-in for the QQ Connect SDK (com.tencent.*): plain, no QQ sign-in or share completes here.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Every share is answered onError; the last share's parameters are kept. */
public class QQShare {
    public static Bundle lastShare;

    public QQShare(Context context, QQToken token) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShare = params;
        listener.onError(new UiError());
    }
}
