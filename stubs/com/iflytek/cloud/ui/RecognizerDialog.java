// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.ui): the recognition dialog, with no speech server behind it, so it answers with an error.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerDialogListener listener;

    /** The recogniser made with the same listener reports the initialisation. */
    public RecognizerDialog(Context context, InitListener initListener) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        final RecognizerDialogListener l = listener;
        handler.post(() -> l.onError(new SpeechError("no speech server")));
    }
}
