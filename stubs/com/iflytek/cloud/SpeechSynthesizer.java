// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): a synthesiser that makes no sound but reports its text synthesised and then read, 200 ms a character.
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    private String text;
    private boolean paused;

    private SpeechSynthesizer(InitListener listener) {
        handler.post(() -> listener.onInit(0));
    }

    /** Null until SpeechUtility is created; the listener hears the initialisation later. */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return SpeechUtility.getUtility() == null ? null : new SpeechSynthesizer(listener);
    }

    /**
     * Parameters are kept but never read: speed or voice settings change nothing here, unlike the
     * SDK.
     */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text;
        this.listener = listener;
        paused = false;
        handler.post(() -> {
            listener.onSpeakBegin();
            listener.onBufferProgress(100, 0, text.length(), null);
        });
        handler.postDelayed(this::read, 200L * text.length());
        return 0;
    }

    private void read() {
        if (listener != null && !paused) {
            SynthesizerListener l = listener;
            listener = null;
            // Progress comes once, at 100, not as reading advances.
            l.onSpeakProgress(100, 0, text.length());
            l.onCompleted(null);
        }
    }

    public void pauseSpeaking() {
        if (listener != null && !paused) {
            paused = true;
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (listener != null && paused) {
            paused = false;
            listener.onSpeakResumed();
            // Resuming waits the whole time again, not the unread part.
            handler.postDelayed(this::read, 200L * text.length());
        }
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public void destroy() {
        stopSpeaking();
    }
}
