/*
 * Implements the ad component by forwarding each function to the ad SDK singletons and turning SDK
 * callbacks into script events through EventDispatcher. Banner and interstitial callbacks are
 * posted as numbered messages to handler, which raises the matching event on the thread that built
 * the component. Points, video, online-config and update callbacks raise their events directly.
 * The banner goes into a FrameLayout created in createView, and 初始化广告 wires up the points
 * listeners and the main Activity's pause and destroy hooks, which onPause and onDestroy then
 * serve.
 */
package com.e4a.runtime.components.impl.android.n43;

import abc.abc.abc.AdManager;
import abc.abc.abc.nm.bn.BannerManager;
import abc.abc.abc.nm.bn.BannerViewListener;
import abc.abc.abc.nm.sp.SpotListener;
import abc.abc.abc.nm.sp.SpotManager;
import abc.abc.abc.nm.vdo.VideoAdListener;
import abc.abc.abc.nm.vdo.VideoAdManager;
import abc.abc.abc.nm.vdo.VideoAdRequestListener;
import abc.abc.abc.nm.vdo.VideoAdSettings;
import abc.abc.abc.onlineconfig.OnlineConfigCallBack;
import abc.abc.abc.os.EarnPointsOrderInfo;
import abc.abc.abc.os.EarnPointsOrderList;
import abc.abc.abc.os.OffersBrowserConfig;
import abc.abc.abc.os.OffersManager;
import abc.abc.abc.os.PointsChangeNotify;
import abc.abc.abc.os.PointsEarnNotify;
import abc.abc.abc.os.PointsManager;
import abc.abc.abc.update.AppUpdateInfo;
import abc.abc.abc.update.CheckAppUpdateCallBack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

public class u6709u7c73u5e7fu544aImpl extends ViewComponent implements u6709u7c73u5e7fu544a
        , mainActivity.OnPauseListener
        , mainActivity.OnDestroyListener
        , PointsChangeNotify
        , PointsEarnNotify {
    /**
     * Reassigned in createView; both assignments take the main Activity from
     * mainActivity.getContext().
     */
    private Context context;
    /**
     * Assigned only in createView, and 初始化广告 adds the banner to it, so createView must have run
     * before a banner is requested.
     */
    private FrameLayout layout;

    public u6709u7c73u5e7fu544aImpl(ComponentContainer container) {
        super(container);
        // Read before the permission check, because PermissionHelper needs the main Activity as an
        // Activity.
        context = mainActivity.getContext();

        // The context is cast to Activity for PermissionHelper; the empty listener below means
        // nothing waits on the outcome.
        PermissionHelper permissionHelper = new PermissionHelper((Activity) context);
        // 设置应用权限申请完成监听
        permissionHelper.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {
            }
        });

        // LOLLIPOP_MR1 is API 22, so permissions are applied only from API 23 on, and only while
        // some are still missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!permissionHelper.isAllRequestedPermissionGranted())
                permissionHelper.applyPermissions();
        }
    }

    @Override
    protected View createView() {
        // 获取当前Activity上下文 
        context = mainActivity.getContext();
        // 初始化容器布局View
        layout = new FrameLayout(context);
        // Returned as the component's view, so the banner that 初始化广告 later adds appears where the
        // component is placed.
        return layout;
    }

    // 横幅事件 ........................................

    @Override
    public void 横幅被切换() {
        EventDispatcher.dispatchEvent(this, "横幅被切换");
    }

    public void 横幅加载完毕(boolean 加载结果) {
        EventDispatcher.dispatchEvent(this, "横幅加载完毕", 加载结果);
    }

    // 初始化广告

    public void 初始化广告(String ID, String Secret, boolean 开启LOG输出日志, boolean 显示横幅广告, boolean 预加载插播广告) {
        // 设置广告插件发布者 ID、密匙、
        AdManager.getInstance(context).init(ID, Secret, 开启LOG输出日志);
        // 横幅监听器把回调转给 handler 处理
        if (显示横幅广告 == true) {
            // Each callback sends a code to handler instead of dispatching here: 5 for success, 7
            // for a switch and 6 for failure, which handler maps to 横幅加载完毕(true), 横幅被切换 and
            // 横幅加载完毕(false).
            BannerViewListener bvl = new BannerViewListener() {
                @Override
                public void onRequestSuccess() {
                    // 广告请求成功
                    Message message = new Message();
                    message.what = 5;
                    u6709u7c73u5e7fu544aImpl.this.handler.sendMessage(message);
                }

                @Override
                public void onSwitchBanner() {
                    // 切换广告时触发
                    Message message = new Message();
                    message.what = 7;
                    u6709u7c73u5e7fu544aImpl.this.handler.sendMessage(message);
                }

                @Override
                public void onRequestFailed() {
                    // 广告请求失败
                    Message message = new Message();
                    message.what = 6;
                    u6709u7c73u5e7fu544aImpl.this.handler.sendMessage(message);
                }
            };

            // 调用 BannerManager 的 getBannerView 获取  图片横幅广告View对象
            View adView = BannerManager.getInstance(context).getBannerView(context, bvl);
            // 实例对象  帧布局管理器  参数1：自适应父窗口  参数2：自适应父窗口
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // 将横幅加入容器布局
            layout.addView(adView, param);
        }

        // 设置插播图片类型与动画类型
        SpotManager.getInstance(context).setImageType(2);
        // Image type 2 here matches what 置插播广告方向 selects for style 1, so calling it with 1 keeps
        // the default.
        SpotManager.getInstance(context).setAnimationType(3);

        // 初始化积分广告
        OffersManager.getInstance(context).onAppLaunch();

        // 设置积分余额改变监听器
        PointsManager.getInstance(context).registerNotify(this);
        // 设置赚得积分监听器
        PointsManager.getInstance(context).registerPointsEarnNotify(this);

        // 绑定生命周期监听器
        mainActivity.getContext().addOnPauseListener(this);
        // These hooks are registered only here, so the main Activity drives onPause and onDestroy
        // only after 初始化广告 has run.
        mainActivity.getContext().addOnDestroyListener(this);
    }

    /**
     * Sets the custom user id and switches the offers SDK to server callbacks in one step.
     */
    @Override
    public void 置积分服务器回调(String UserID) {
        // 设置集成自定义ID
        OffersManager.getInstance(context).setCustomUserId(UserID);
        // 使用服务器回调
        OffersManager.getInstance(context).setUsingServerCallBack(true);
    }

    // 实现接口  积分余额改变监听器 ........................................

    @Override
    public void onPointBalanceChange(float pointsBalance) {
        // Balance changes from the SDK are raised straight away as the 积分数量改变 event.
        积分数量改变(pointsBalance);
    }

    // 余额改变 事件 
    public void 积分数量改变(float 积分余额) {
        EventDispatcher.dispatchEvent(this, "积分数量改变", 积分余额);
    }

    // 实现接口  赚得积分监听器 ........................................

    @Override
    public void onPointEarn(Context earnContext, EarnPointsOrderList list) {
        // 积分赚取记录 
        EarnPointsOrderInfo epOrderInfo = list.get(list.size() - 1);
        // 获取最后一笔赚取的积分
        float points = epOrderInfo.getPoints();
        // Only the newest order is reported: with three orders in the list, the points of the
        // third (index size - 1 = 2) are raised, so the list must hold at least one order.
        赚得积分(points);
    }

    // 赚得积分 事件 
    public void 赚得积分(float 赚得积分数量) {
        EventDispatcher.dispatchEvent(this, "赚得积分", 赚得积分数量);
    }

    // 实现接口  监听生命周期监听器 ........................................
    @Override
    public void onPause() {
        // Pausing the main Activity stops the interstitial SDK through its onStop.
        SpotManager.getInstance(context).onStop();
    }

    /**
     * Removes both points listeners that 初始化广告 added, then shuts down the interstitial and offers
     * managers.
     */
    @Override
    public void onDestroy() {
        // 注销积分余额监听
        PointsManager.getInstance(context).unRegisterNotify(this);
        // 注销赚得积分监听
        PointsManager.getInstance(context).unRegisterPointsEarnNotify(this);
        // 取消广告框
        SpotManager.getInstance(context).onDestroy();
        // 应用退出时
        OffersManager.getInstance(context).onAppExit();
    }

    @Override
    public void 显示开屏广告() {
        // 启动开屏展示页 SplashActivity
        Intent intent = new Intent(context, SplashActivity.class);
        // Started from the main Activity, and SplashActivity then runs its own permission check
        // before showing the splash.
        mainActivity.getContext().startActivity(intent);
    }

    // 插播广告

    @Override
    public void 置插播广告方向(int style) {
        // Only the value 1 picks image type 2; 0, 2 or any other number picks type 1.
        if (style == 1) {
            SpotManager.getInstance(context).setImageType(2);
        } else {
            SpotManager.getInstance(context).setImageType(1);
        }
    }

    /**
     * Callbacks are relayed to handler as codes 1 (shown), 2 (show failed, with the error code
     * dropped), 3 (closed) and 4 (clicked).
     */
    @Override
    public void 显示插播广告() {
        // 设置插播监听
        SpotManager.getInstance(context).showSpot(context, new SpotListener() {

            @Override
            public void onShowSuccess() {
                // 展示插播成功
                Message message = new Message();
                message.what = 1;
                u6709u7c73u5e7fu544aImpl.this.handler.sendMessage(message);
            }

            @Override
            public void onShowFailed(int errorCode) {
                Message message = new Message();
                message.what = 2;
                u6709u7c73u5e7fu544aImpl.this.handler.sendMessage(message);
            }

            @Override
            public void onSpotClosed() {
                Message message = new Message();
                message.what = 3;
                u6709u7c73u5e7fu544aImpl.this.handler.sendMessage(message);
            }

            @Override
            public void onSpotClicked(boolean isWebPath) {
                Message message = new Message();
                message.what = 4;
                u6709u7c73u5e7fu544aImpl.this.handler.sendMessage(message);
            }

        });
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the component, so messages
     * posted from SDK callbacks on any thread raise their events there; codes outside 1 to 7 are
     * ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    u6709u7c73u5e7fu544aImpl.this.插屏被展示(true);
                    break;
                case 2:
                    u6709u7c73u5e7fu544aImpl.this.插屏被展示(false);
                    break;
                case 3:
                    u6709u7c73u5e7fu544aImpl.this.插屏被关闭();
                    break;
                case 4:
                    u6709u7c73u5e7fu544aImpl.this.插屏被单击();
                    break;
                case 5:
                    u6709u7c73u5e7fu544aImpl.this.横幅加载完毕(true);
                    break;
                case 6:
                    u6709u7c73u5e7fu544aImpl.this.横幅加载完毕(false);
                    break;
                case 7:
                    u6709u7c73u5e7fu544aImpl.this.横幅被切换();
                    break;
                default:
                    break;
            }
        }
    };

    // 插屏被展示
    public void 插屏被展示(boolean 展示结果) {
        EventDispatcher.dispatchEvent(this, "插屏被展示", 展示结果);
    }

    // 插屏被单击
    public void 插屏被单击() {
        EventDispatcher.dispatchEvent(this, "插屏被单击");
    }

    // 插屏被关闭
    public void 插屏被关闭() {
        EventDispatcher.dispatchEvent(this, "插屏被关闭");
    }

    // 关闭插播广告
    @Override
    public void 关闭插播广告() {
        SpotManager.getInstance(context).hideSpot();
    }

    // 积分墙
    @Override
    public void 设置积分墙标题(String title) {
        OffersBrowserConfig.getInstance(context).setBrowserTitleText(title);
    }

    @Override
    public void 设置积分墙标题栏背景色(int color) {
        OffersBrowserConfig.getInstance(context).setBrowserTitleBackgroundColor(color);
    }

    @Override
    public void 显示独立积分墙() {
        OffersManager.getInstance(context).showOffersWall();
    }

    @Override
    public void 显示悬浮积分墙() {
        // The dialog form is shown over the main Activity, whereas 显示独立积分墙 calls showOffersWall
        // without passing a context.
        OffersManager.getInstance(mainActivity.getContext()).showOffersWallDialog(mainActivity.getContext());
    }

    @Override
    public boolean 验证积分墙配置() {
        return OffersManager.getInstance(mainActivity.getContext()).checkOffersAdConfig();
    }

    @Override
    public float 查询积分() {
        // The balance, award and spend calls return the SDK's results directly; whether a spend
        // larger than the balance succeeds is left to PointsManager.
        return PointsManager.getInstance(context).queryPoints();
    }

    @Override
    public boolean 增加积分(float 积分数) {
        return PointsManager.getInstance(context).awardPoints(积分数);
    }

    @Override
    public boolean 减少积分(float 积分数) {
        return PointsManager.getInstance(context).spendPoints(积分数);
    }

    @Override
    public void 设置积分到帐通知栏提示(boolean 开启状态) {
        // The two notification switches look up PointsManager with the main Activity context,
        // while the balance calls above use the stored context.
        PointsManager.getInstance(mainActivity.getContext()).setEnableEarnPointsNotification(开启状态);
    }

    @Override
    public void 设置积分到帐悬浮框提示(boolean 开启状态) {
        PointsManager.getInstance(mainActivity.getContext()).setEnableEarnPointsToastTips(开启状态);
    }


    @Override
    public String 同步获取参数值(String 参数名, String 默认值) {
        // Returns the SDK's value for the name directly, with 默认值 handed over as the fallback; the
        // asynchronous form below reports through an event instead.
        return AdManager.getInstance(mainActivity.getContext()).syncGetOnlineConfig(参数名, 默认值);
    }

    @Override
    public void 异步获取参数值(String 参数名, String 默认值) {
        // The failure callback reports this call's own 默认值 as the value.
        AdManager.getInstance(mainActivity.getContext()).asyncGetOnlineConfig(参数名, new OnlineConfigCallBack() {
            @Override
            public void onGetOnlineConfigSuccessful(String key, String value) {
                // 获取在线参数成功
                u6709u7c73u5e7fu544aImpl.this.获取参数完毕(true, key, value);

            }

            @Override
            public void onGetOnlineConfigFailed(String key) {
                // 获取在线参数失败，返回默认值
                u6709u7c73u5e7fu544aImpl.this.获取参数完毕(false, key, 默认值);
            }
        });
    }


    // 获取参数完毕 事件 
    public void 获取参数完毕(boolean result, String key, String value) {
        // Raised straight from the SDK callback without going through handler, unlike the banner
        // and interstitial events; the update, points and video events work the same way.
        EventDispatcher.dispatchEvent(this, "获取参数完毕", result, key, value);
    }

    @Override
    public void 检查更新() {
        // 异步检查更新
        AdManager.getInstance(context).asyncCheckAppUpdate(new CheckAppUpdateCallBack() {
            @Override
            public void onCheckAppUpdateFinish(AppUpdateInfo appUpdateInfo) {
                // A null info counts as failure: the event carries false, version 0 and three
                // empty strings, so handlers should check result before reading the other values.
                if (appUpdateInfo == null) {
                    u6709u7c73u5e7fu544aImpl.this.检查更新完毕(false, 0, "", "", "");
                } else {
                    //版本号
                    int versionCode = appUpdateInfo.getVersionCode();
                    //版本名称
                    String versionName = appUpdateInfo.getVersionName();
                    // 升级提示
                    String updateTips = appUpdateInfo.getUpdateTips();                //下载URL
                    String downloadUrl = appUpdateInfo.getUrl();
                    u6709u7c73u5e7fu544aImpl.this.检查更新完毕(true, versionCode, versionName, updateTips, downloadUrl);
                }
            }
        });
    }

    // 检查更新完毕 事件 
    public void 检查更新完毕(boolean result, int versionCode, String versionName, String updateTips, String downloadUrl) {
        EventDispatcher.dispatchEvent(this, "检查更新完毕", result, versionCode, versionName, updateTips, downloadUrl);
    }

    @Override
    public void 显示视频广告(String 回调用户id, String 退出提示信息) {
        // Final so that the request callback below can pass the same settings, with the exit tip
        // already set, to showVideoAd.
        final VideoAdSettings videoAdSettings = new VideoAdSettings();
        // 设置视频插播的退出提示
        videoAdSettings.setInterruptTips(退出提示信息);
        // 设置视频激励广告回调用户id
        VideoAdManager.getInstance(context).setUserId(回调用户id);
        // 请求视频广告，请求成功后再展示
        VideoAdManager.getInstance(context).requestVideoAd(context, new VideoAdRequestListener() {
            // The ad is shown only after a successful request; playback start, interruption,
            // failure and completion each map to one 视频 event.
            @Override
            public void onRequestSuccess() {
                // 展示广告
                VideoAdManager.getInstance(context).showVideoAd(context, videoAdSettings, new VideoAdListener() {

                    @Override
                    public void onPlayStarted() {
                        u6709u7c73u5e7fu544aImpl.this.视频开始播放();

                    }

                    @Override
                    public void onPlayInterrupted() {
                        u6709u7c73u5e7fu544aImpl.this.视频被中断();
                    }

                    @Override
                    public void onPlayFailed(int error) {
                        u6709u7c73u5e7fu544aImpl.this.视频播放失败(error);

                    }

                    @Override
                    public void onPlayCompleted() {
                        u6709u7c73u5e7fu544aImpl.this.视频播放成功();
                    }
                });
            }

            @Override
            public void onRequestFailed(int errorCode) {
                // A failed request raises 视频播放失败 with the request's error code, so that one event
                // covers both request and playback failures.
                u6709u7c73u5e7fu544aImpl.this.视频播放失败(errorCode);
            }

        });
    }

    @Override
    public void 视频开始播放() {
        EventDispatcher.dispatchEvent(this, "视频开始播放");
    }

    @Override
    public void 视频被中断() {
        EventDispatcher.dispatchEvent(this, "视频被中断");
    }

    @Override
    public void 视频播放成功() {
        EventDispatcher.dispatchEvent(this, "视频播放成功");
    }

    @Override
    public void 视频播放失败(int 错误代码) {
        EventDispatcher.dispatchEvent(this, "视频播放失败", 错误代码);
    }
}
