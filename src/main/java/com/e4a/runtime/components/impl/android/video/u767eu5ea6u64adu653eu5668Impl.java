/*
 * Implements the player component by starting VideoViewPlayingActivity with an Intent and
 * exchanging Messages with it through its static Handler fields. Setter calls only update fields
 * here. Their values are copied into the Intent or message when 播放视频 or 切换播放 runs, so settings
 * must be made before those calls. Commands to an open player go out on handlerPreOrNext. 初始化
 * stores this object's handler in VideoViewPlayingActivity.handler, and messages arriving there
 * are turned into script events.
 */
package com.e4a.runtime.components.impl.android.video;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

/**
 * 手机程序百度播放器
 */
public class u767eu5ea6u64adu653eu5668Impl extends ComponentImpl implements u767eu5ea6u64adu653eu5668 {
    private android.content.Context context = mainActivity.getContext();

    private String AK = "";
    private String SK = "";
    /**
     * Subtitle size defaults to 50 and colour to opaque white. They are sent as int extras to a
     * new player, or as decimal strings to a running one.
     */
    private int ZMDX = 50;
    private int ZMYS = Color.WHITE;

    private String HttpHeader = "";
    private String UserAgent = "";

    public u767eu5ea6u64adu653eu5668Impl(ComponentContainer container) {
        super(container);
    }

    /**
     * The handler is created without a Looper, so it binds to the thread that constructs this
     * component. Each what code from 1 to 7 maps to exactly one event, and unknown codes are
     * ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://上一个被点击
                    上一个被点击();
                    break;
                case 2://下一个被点击
                    下一个被点击();
                    break;
                case 3://播放界面被关闭
                    // A missing SC or WZ key in the Bundle reads as 0.
                    int SC = msg.getData().getInt("SC");
                    int WZ = msg.getData().getInt("WZ");
                    播放界面被关闭(SC, WZ);
                    break;
                case 4://准备就绪
                    准备就绪();
                    break;
                case 5://播放完毕
                    播放完毕();
                    break;
                case 6://出现错误
                    出现错误();
                    break;
                case 7:
                    int keycode = msg.getData().getInt("KC");
                    按下某键(keycode);
                    break;
            }
        }
    };

    @Override
    public void 准备就绪() {
        EventDispatcher.dispatchEvent(this, "准备就绪");
    }

    @Override
    public void 播放完毕() {
        EventDispatcher.dispatchEvent(this, "播放完毕");
    }

    @Override
    public void 出现错误() {
        EventDispatcher.dispatchEvent(this, "出现错误");
    }

    @Override
    public void 上一个被点击() {
        EventDispatcher.dispatchEvent(this, "上一个被点击");
    }

    @Override
    public void 下一个被点击() {
        EventDispatcher.dispatchEvent(this, "下一个被点击");
    }

    @Override
    public void 播放界面被关闭(int 当前视频时长, int 当前播放位置) {
        EventDispatcher.dispatchEvent(this, "播放界面被关闭", 当前视频时长, 当前播放位置);
    }

    @Override
    public void 按下某键(int 键代码) {
        EventDispatcher.dispatchEvent(this, "按下某键", 键代码);
    }

    /**
     * VideoViewPlayingActivity.handler is static, so the component whose 初始化 ran last receives the
     * events.
     */
    @Override
    public void 初始化(String AppKey, String SecretKey) {
        this.AK = AppKey;
        this.SK = SecretKey;
        VideoViewPlayingActivity.handler = handler;

    }

    @Override
    public void 置字幕大小(int size) {
        ZMDX = size;
    }

    @Override
    public void 置字幕颜色(int color) {
        ZMYS = color;
    }

    @Override
    public void 播放视频(String 视频地址, String 字幕地址) {
        // The player's settings travel as Intent extras read at this moment. The video address
        // becomes the Intent data through Uri.parse.
        Intent intent = new Intent(context, VideoViewPlayingActivity.class);
        intent.putExtra("AK", AK);
        intent.putExtra("SK", SK);
        intent.putExtra("ZMDZ", 字幕地址);
        intent.putExtra("ZMDX", ZMDX);
        intent.putExtra("ZMYS", ZMYS);

        intent.putExtra("HttpHeader", HttpHeader);
        intent.putExtra("UserAgent", UserAgent);

        intent.setData(Uri.parse(视频地址));
        mainActivity.getContext().startActivity(intent);
    }

    @Override
    public void 切换播放(String 视频地址, String 字幕地址) {
        // The array layout is video, subtitle, size, colour, header and user agent. With default
        // settings, size and colour become "50" and "-1", since Color.WHITE is 0xFFFFFFFF as an
        // int.
        String[] strs = new String[6];
        strs[0] = 视频地址;
        strs[1] = 字幕地址;
        strs[2] = ZMDX + "";
        strs[3] = ZMYS + "";

        strs[4] = HttpHeader + "";
        strs[5] = UserAgent + "";


        Message msg = new Message();
        // On handlerPreOrNext, what codes 1, 2 and 3 select switch, seek and exit, and every
        // payload is a String array.
        msg.what = 1;
        msg.obj = strs;
        VideoViewPlayingActivity.handlerPreOrNext.sendMessage(msg);
    }

    @Override
    public void 置播放位置(double second) {
        Message msg = new Message();
        msg.what = 2;
        String[] strs = new String[1];
        // The seek time is sent as text, so 12.5 becomes "12.5".
        strs[0] = String.valueOf(second);
        msg.obj = strs;
        VideoViewPlayingActivity.handlerPreOrNext.sendMessage(msg);
    }

    @Override
    public void 退出播放界面() {
        Message msg = new Message();
        msg.what = 3;
        String[] strs = new String[1];
        // The exit command carries only an empty string, which keeps the same String array payload
        // shape.
        strs[0] = "";
        msg.obj = strs;
        VideoViewPlayingActivity.handlerPreOrNext.sendMessage(msg);
    }

    @Override
    public void 返回播放界面() {
        // Reopens the player with only the two keys. No data URI, subtitle, header or user agent
        // extras are set here.
        Intent intent = new Intent(context, VideoViewPlayingActivity.class);
        intent.putExtra("AK", AK);
        intent.putExtra("SK", SK);
        mainActivity.getContext().startActivity(intent);
    }

    @Override
    public void 置HttpHeader(String value) {
        HttpHeader = value;
    }

    @Override
    public void 置UserAgent(String value) {
        UserAgent = value;
    }

}
