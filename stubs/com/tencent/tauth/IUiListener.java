// Stand-in for the QQ Connect SDK (com.tencent.*): plain, no QQ sign-in or share completes here.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
