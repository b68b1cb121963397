/*
 * Builds its own layout: a SurfaceView, a subtitle TextView at the bottom and two buttons at the
 * top right. It then plays the intent's data with MediaPlayer. Each 打开 releases the previous
 * player and prepares a new one asynchronously, and the prepared listener adds the subtitle and
 * starts playback. The component steers playback through handlerPreOrNext, created in onCreate,
 * and hears back through handler, which it must set first or messages are dropped. Surface
 * callbacks keep holder so the player gets its display whenever the surface exists.
 */
package com.e4a.runtime.components.impl.android.video;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 播放界面: plays the intent's video with its subtitle, HTTP header and User-Agent, and tells the
 * component through handler what happens.
 */
public class VideoViewPlayingActivity extends Activity implements SurfaceHolder.Callback {
    /** The component's: 1 上一个, 2 下一个, 3 closed ("SC" duration, "WZ" position, seconds), 4 ready, 5 finished, 6 error, 7 key ("KC"). */
    public static Handler handler;
    /** This player's, for the component: 1 switch source, 2 seek (seconds), 3 close. */
    public static Handler handlerPreOrNext;

    private MediaPlayer player;
    /**
     * True only from preparation until an error or release; seeking and the times reported on
     * close depend on it.
     */
    private boolean 就绪 = false;
    private SurfaceHolder holder;
    private TextView 字幕;
    Button 上一个;
    Button 下一个;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without data finishes at once, before any handler or player exists.
        if (getIntent().getData() == null) {
            // 返回播放界面 with no player running
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(this);
        surface.getHolder().addCallback(this);
        root.addView(surface);
        字幕 = new TextView(this);
        root.addView(字幕, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        LinearLayout bar = new LinearLayout(this);
        上一个 = 按钮(bar, "上一个", 1);
        下一个 = 按钮(bar, "下一个", 2);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setContentView(root);
        // Reassigned in every onCreate. For message 1, msg.obj holds the URI, subtitle address,
        // size and color as decimal text, header and User-Agent. For message 2 it holds the
        // position in seconds, so "12.5" seeks to 12500 ms.
        handlerPreOrNext = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String[] strs = (String[]) msg.obj;
                // Once the player is released, as in onDestroy, every message is ignored.
                if (player == null) {
                    return;
                }
                switch (msg.what) {
                    case 1:
                        打开(Uri.parse(strs[0]), strs[1], Integer.parseInt(strs[2]), Integer.parseInt(strs[3]), strs[4], strs[5]);
                        break;
                    case 2:
                        if (就绪) {
                            player.seekTo((int) (Double.parseDouble(strs[0]) * 1000));
                        }
                        break;
                    case 3:
                        // Finishing leads to onDestroy, which reports the times with message 3.
                        finish();
                        break;
                }
            }
        };
        打开(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getData() != null) {
            // Intents without data leave the current video playing; the new intent becomes what
            // getIntent returns.
            setIntent(intent);
            打开(intent);
        }
    }

    private Button 按钮(LinearLayout bar, String 标题, final int what) {
        Button button = new Button(this);
        button.setText(标题);
        // The buttons only report 1 or 2; the component chooses what to play next.
        button.setOnClickListener(v -> 发送(what, null));
        bar.addView(button);
        return button;
    }

    private void 打开(Intent intent) {
        // Subtitle size defaults to 50 pixels and color to white.
        打开(intent.getData(), intent.getStringExtra("ZMDZ"), intent.getIntExtra("ZMDX", 50), intent.getIntExtra("ZMYS", Color.WHITE),
                intent.getStringExtra("HttpHeader"), intent.getStringExtra("UserAgent"));
    }

    /** 头: "Name: value" lines. */
    private void 打开(Uri 视频, final String 字幕地址, int 字幕大小, int 字幕颜色, String 头, String UserAgent) {
        释放();
        字幕.setText("");
        字幕.setTextSize(TypedValue.COMPLEX_UNIT_PX, 字幕大小);
        字幕.setTextColor(字幕颜色);
        Map<String, String> headers = new HashMap<>();
        // "Referer: a\r\nX-K:b" gives Referer=a and X-K=b. Lines without a colon, or starting with
        // one, are skipped, and a repeated name keeps its last value.
        for (String line : (头 == null ? "" : 头).split("\r?\n")) {
            int i = line.indexOf(':');
            if (i > 0) {
                headers.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
            }
        }
        if (UserAgent != null && !UserAgent.isEmpty()) {
            // A non-empty UserAgent replaces a User-Agent line of the same spelling from 头.
            headers.put("User-Agent", UserAgent);
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            就绪 = true;
            if (字幕地址 != null && !字幕地址.isEmpty()) {
                try {
                    mp.addTimedTextSource(this, Uri.parse(字幕地址), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
                    MediaPlayer.TrackInfo[] tracks = mp.getTrackInfo();
                    // Scans backwards so the last timed-text track is the one selected.
                    for (int i = tracks.length - 1; i >= 0; i--) {
                        if (tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                            mp.selectTrack(i);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // no subtitle
                }
            }
            // Playback starts whether or not the subtitle could be added, and message 4 follows.
            mp.start();
            发送(4, null);
        });
        player.setOnTimedTextListener((mp, text) -> 字幕.setText(text == null ? "" : text.getText()));
        player.setOnCompletionListener(mp -> 发送(5, null));
        player.setOnErrorListener((mp, what, extra) -> {
            就绪 = false;
            发送(6, null);
            // Returning true marks the error handled, so the completion listener is not called
            // after it.
            return true;
        });
        // Without a surface yet, surfaceCreated attaches the display later.
        if (holder != null) {
            player.setDisplay(holder);
        }
        try {
            player.setDataSource(this, 视频, headers);
            player.prepareAsync();
        } catch (Exception e) {
            // If setting the source or preparing throws, the failure is reported with message 6.
            发送(6, null);
        }
    }

    private void 释放() {
        if (player != null) {
            player.release();
            player = null;
            就绪 = false;
        }
    }

    private void 发送(int what, Bundle data) {
        // Messages are dropped while no handler is set.
        if (handler != null) {
            Message msg = handler.obtainMessage(what);
            if (data != null) {
                msg.setData(data);
            }
            handler.sendMessage(msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Bundle data = new Bundle();
        data.putInt("KC", keyCode);
        发送(7, data);
        // The key then goes on to the default handling, so Back still closes the activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            Bundle data = new Bundle();
            // Times go out in whole seconds, 95500 ms giving 95, and as 0 when not ready.
            data.putInt("SC", 就绪 ? player.getDuration() / 1000 : 0);
            data.putInt("WZ", 就绪 ? player.getCurrentPosition() / 1000 : 0);
            发送(3, data);
            释放();
        }
        super.onDestroy();
    }

    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        if (player != null) {
            player.setDisplay(h);
        }
    }

    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder h) {
        holder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
