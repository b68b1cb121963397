/*
 * Implements the ad component by forwarding each script function to the SDK singletons with the
 * main activity context. SDK results come back through the two updateScore callbacks. Each
 * callback packs its result into a Message and posts it to handler. The handler picks the event by
 * outcome (what) and by operation type (arg1): 1 is a query, 2 a spend, 3 a reward and 5 the
 * interstitial. Only 初始化广告 registers onDestroy, so the app close is recorded only after that call
 * has run.
 */
package com.e4a.runtime.components.impl.android.n61;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import org.adver.score.plaque.PlaqueSDK;
import org.adver.score.recommendwall.RecommendWallSDK;
import org.adver.score.scorewall.ScoreWallSDK;
import org.adver.score.sdk.YjfSDK;
import org.adver.score.sdk.widget.UpdateScordNotifier;

public class u6613u79efu5206u5e7fu544aImpl extends ComponentImpl implements u6613u79efu5206u5e7fu544a,
        UpdateScordNotifier, mainActivity.OnDestroyListener {

    /**
     * Set when the component is built, and every SDK call below reuses it.
     */
    private Context context = mainActivity.getContext();
    /**
     * Must stay final with a literal value, because handleMessage uses these as case labels and
     * case labels need compile-time constants.
     */
    private final int message_success = 1001; // 成功消息
    private final int message_failed = 1002; //失败消息

    public u6613u79efu5206u5e7fu544aImpl(ComponentContainer container) {
        super(container);
    }

    /**
     * Passing this as the notifier routes later score and interstitial results into
     * updateScoreSuccess and updateScoreFailed.
     */
    public void 初始化广告(String 应用ID, String 应用KEY, String 开发者ID, String 推广渠道) {
        YjfSDK.getInstance(context, this).initInstance(应用ID,
                应用KEY, 开发者ID,
                推广渠道);

        //统计应用的关闭事件，尽量注册生命周期。
        mainActivity.getContext().addOnDestroyListener(this);
    }

    public void 展示推荐墙() {
        RecommendWallSDK.getInstance(context).showRecommendWall();
    }

    public void 加载插屏广告() {
        // Loading and showing use the same argument. Their outcomes arrive as type 5 and become
        // 插屏加载完毕, 插屏展示完毕 or 插屏被关闭.
        PlaqueSDK.getInstance(context, this).preloadingPlaque(3);
    }

    public void 展示插屏广告() {
        PlaqueSDK.getInstance(context, this).getPlaque(3);
    }

    /*******************     以下是积分墙相关调用函数      ************************/

    /**
     * 展示积分墙
     */
    public void 展示积分墙() {
        ScoreWallSDK.getInstance(context).showScoreWall();
    }

    /**
     * 查积分
     */
    public void 查询积分() {
        // The answer arrives later through the callbacks; the handler maps type 1 to 查询积分完毕.
        ScoreWallSDK.getInstance(context).getScore(context, this);
    }

    /**
     * 用积分
     */
    public void 消费积分(int 积分数量) {
        // The outcome arrives as type 2 and becomes 消费积分完毕.
        ScoreWallSDK.getInstance(context).consumeScore(context, this, 积分数量);
    }

    /**
     * Runs only if 初始化广告 registered this listener.
     */
    public void onDestroy() {
        YjfSDK.getInstance(context, this).recordAppClose();
    }

    @Override   //积分查询用积分失败
    public void updateScoreFailed(int currentType, int errorCode, String msg) {
        // On failure, arg1 keeps the operation type and arg2 the error code; the handler reads the
        // code only for type 5.
        Message backmsg = new Message();
        backmsg.what = message_failed;
        backmsg.arg1 = currentType;
        backmsg.arg2 = errorCode;
        backmsg.obj = "[updateScoreFailed]:" + errorCode + "/" + msg;
        // Posting rather than dispatching directly runs the events on the looper thread the
        // handler was created on, whatever thread the SDK calls from.
        handler.sendMessage(backmsg);
    }

    @Override   //积分查询用积分成功
    public void updateScoreSuccess(int currentType, int currentScore, int changeScore, String unitName) {
        // Values go into a Bundle because a Message has only two int args, and arg1 is taken by
        // the type. For type 5, currentScore holds the interstitial status code, not a score.
        Message msg = new Message();
        Bundle data = new Bundle();
        msg.what = message_success;
        msg.arg1 = currentType;
        data.putInt("current", currentScore);
        data.putInt("change", changeScore);
        data.putString("unit", unitName);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Built with the no-arg constructor, so it is bound to the looper of the thread that
     * constructs this component.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case message_success:
                    // Any type other than 1, 2, 3 or 5 is dropped without an event.
                    switch (msg.arg1) {
                        case 1:
                            int current = msg.getData().getInt("current");
                            String unit = msg.getData().getString("unit");
                            查询积分完毕(true, current, unit);
                            break;
                        case 2:
                            current = msg.getData().getInt("current");
                            int change = msg.getData().getInt("change");
                            unit = msg.getData().getString("unit");
                            // change is passed as the amount spent and current as the amount left.
                            // For example, current 80 and change 20 give 消费积分完毕(true, 20, 80,
                            // unit).
                            消费积分完毕(true, change, current, unit);
                            break;
                        case 3:
                            current = msg.getData().getInt("current");
                            change = msg.getData().getInt("change");
                            unit = msg.getData().getString("unit");
                            // Same order as a spend: change 5 with current 85 gives 获得积分奖励(5, 85,
                            // unit).
                            获得积分奖励(change, current, unit);
                            break;
                        case 5:
                            //1000是加载成功，1001是展示成功，1002是关闭事件
                            current = msg.getData().getInt("current");
                            // Only these three codes raise events, and any other status code is
                            // ignored.
                            if (current == 1000) 插屏加载完毕(true);
                            if (current == 1001) 插屏展示完毕(true);
                            if (current == 1002) 插屏被关闭();
                            break;
                    }
                    break;
                case message_failed:
                    switch (msg.arg1) {
                        case 1:
                            // Scripts get fixed zeros and an empty unit; the error code is not
                            // passed on.
                            查询积分完毕(false, 0, "");
                            break;
                        case 2:
                            消费积分完毕(false, 0, 0, "");
                            break;
                        // A failure of type 3 raises no event.
                        case 5:
                            int errorCode = msg.arg2;
                            // Only these two error codes map to events, and other interstitial
                            // errors are ignored.
                            if (errorCode == 1006) 插屏加载完毕(false);
                            if (errorCode == 1004) 插屏展示完毕(false);
                            break;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * These event methods pass the event name and arguments to EventDispatcher. When called from
     * handleMessage they run on the handler's thread.
     */
    public void 查询积分完毕(boolean 查询结果, int 积分数量, String 积分单位) {
        EventDispatcher.dispatchEvent(this, "查询积分完毕", 查询结果, 积分数量, 积分单位);
    }

    public void 消费积分完毕(boolean 消费结果, int 消费积分数量, int 剩余积分数量, String 积分单位) {
        EventDispatcher.dispatchEvent(this, "消费积分完毕", 消费结果, 消费积分数量, 剩余积分数量, 积分单位);
    }

    public void 获得积分奖励(int 获得积分数量, int 总积分数量, String 积分单位) {
        EventDispatcher.dispatchEvent(this, "获得积分奖励", 获得积分数量, 总积分数量, 积分单位);
    }

    public void 插屏加载完毕(boolean 加载结果) {
        EventDispatcher.dispatchEvent(this, "插屏加载完毕", 加载结果);
    }

    public void 插屏展示完毕(boolean 展示结果) {
        EventDispatcher.dispatchEvent(this, "插屏展示完毕", 展示结果);
    }

    public void 插屏被关闭() {
        EventDispatcher.dispatchEvent(this, "插屏被关闭");
    }
}
