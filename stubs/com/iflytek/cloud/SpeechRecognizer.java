// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): a recogniser with no speech server behind it, so every session ends in an error.
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer(InitListener listener) {
        handler.post(() -> listener.onInit(0));
    }

    /** Null until SpeechUtility is created; the listener hears the initialisation later. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return SpeechUtility.getUtility() == null ? null : new SpeechRecognizer(listener);
    }

    public boolean setParameter(String key, String value) {
        // This stub only stores parameters; the SDK applies them to its recognition sessions.
        parameters.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            listener.onBeginOfSpeech();
            listener.onEndOfSpeech();
            listener.onError(new SpeechError("no speech server"));
        });
        return 0;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        cancel();
    }
}
