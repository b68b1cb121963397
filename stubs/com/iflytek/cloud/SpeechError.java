// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): an error from the speech service.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String message) {
        super(message);
    }
}
