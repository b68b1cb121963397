// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): hears an engine's initialisation, 0 meaning success.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
