// Stand-in for the APlayer SDK's native player (com.aplayer.aplayerandroid): hands on to android.media.MediaPlayer on the SurfaceView it is given.
package com.aplayer.aplayerandroid;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class APlayerAndroid {
    public interface OnOpenSuccessListener {
        void onOpenSuccess();
    }

    public interface OnBufferListener {
        void onBuffer(int progress);
    }

    private final MediaPlayer player = new MediaPlayer();
    private final Map<Integer, String> configs = new HashMap<>();
    private SurfaceHolder holder;
    private SurfaceView view;

    /** The video is drawn on the view's surface once it exists. */
    public void SetView(SurfaceView view) {
        this.view = view;
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder h) {
                holder = h;
                player.setDisplay(h);
            }

            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            public void surfaceDestroyed(SurfaceHolder h) {
                holder = null;
                player.setDisplay(null);
            }
        });
    }

    public void setOnOpenSuccessListener(final OnOpenSuccessListener listener) {
        player.setOnPreparedListener(mp -> listener.onOpenSuccess());
    }

    public void setOnBufferListenerr(final OnBufferListener listener) {
        player.setOnBufferingUpdateListener((mp, percent) -> listener.onBuffer(percent));
    }

    /** Opens in the background; the open-success listener hears when it is ready. */
    public void Open(String path) throws IOException {
        player.reset();
        player.setDataSource(path);
        if (holder != null) {
            player.setDisplay(holder);
        }
        player.prepareAsync();
    }

    public void Play() {
        player.start();
    }

    public void Pause() {
        player.pause();
    }

    public void Close() {
        player.reset();
    }

    public int GetDuration() {
        return player.getDuration();
    }

    public int GetPosition() {
        return player.getCurrentPosition();
    }

    public void SetPosition(int position) {
        player.seekTo(position);
    }

    /** Turns the view by the given degrees. */
    public void SetVideoOrientation(int orientation) {
        view.setRotation(orientation);
    }

    public int GetVideoWidth() {
        return player.getVideoWidth();
    }

    public int GetVideoHeight() {
        return player.getVideoHeight();
    }

    public String GetConfig(int id) {
        String value = configs.get(id);
        return value == null ? "" : value;
    }

    public void SetConfig(int id, String value) {
        configs.put(id, value);
    }
}
