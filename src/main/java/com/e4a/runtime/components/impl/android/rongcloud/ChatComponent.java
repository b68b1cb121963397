/*
 * Declares a chat component exposed to the runtime. Its functions connect with a token, open
 * friend, group, service and conversation-list screens, set user, friend and group info, join and
 * leave groups, send several kinds of message, ban users, manage unread counts and conversations,
 * and show dialogs. Many void functions pair with a @SimpleEvent of matching name, such as 登录服务器
 * with 登录服务器完毕, or the dialogs with their click events.
 */
package com.e4a.runtime.components.impl.android.rongcloud;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

/**
 * 融云IM-接口
 */
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.ACCESS_NETWORK_STATE,android.permission.ACCESS_WIFI_STATE,android.permission.WRITE_SETTINGS,android.permission.READ_PHONE_STATE,android.permission.WAKE_LOCK,android.permission.RECORD_AUDIO,android.permission.GET_TASKS,android.permission.MODIFY_AUDIO_SETTINGS,android.permission.VIBRATE,android.permission.CAMERA")
@SimpleObject
@SimpleComponent
public interface ChatComponent extends Component {


    @SimpleFunction
    void 置服务器端地址(String address);

    /**
     * Takes a user ID, nickname and image file name, and returns a String array directly rather
     * than raising an event.
     */
    @SimpleFunction
    String[] 获取令牌(String userId, String nickName, String imgFileName);

    @SimpleFunction
    void 登录服务器(String token);

    @SimpleFunction
    void 注销登录(boolean cleanDatabase);

    @SimpleFunction
    void 启动好友聊天界面(String userId, String title) ;

    @SimpleFunction
    void 启动客服聊天界面(String userId, String title) ;

    @SimpleFunction
    void 启动群组聊天界面(String groupId, String title);

    @SimpleFunction
    void 启动会话列表界面() ;

    @SimpleFunction

    void 启动好友选择界面() ;

    @SimpleFunction
    void 启动聊天室界面( String id, String title);

    @SimpleFunction
    void 启动讨论组界面( String id, String title)  ;

    /**
     * These four setters each take a u96c6u5408 collection instead of individual fields. Only
     * 同步群组信息 has a matching completion event, 同步群组信息完毕.
     */
    @SimpleFunction
    void 设置用户信息(u96c6u5408 集合)  ;

    @SimpleFunction
    void 设置好友信息(u96c6u5408 集合)  ;

    @SimpleFunction
    void 设置群组信息(u96c6u5408 集合)  ;

    @SimpleFunction
    void 同步群组信息(u96c6u5408 集合)  ;

    /**
     * The result arrives through 获取用户信息完毕, which carries a success flag along with the ID, name
     * and portrait.
     */
    @SimpleFunction
    void 获取用户信息(String userId) ;

    @SimpleFunction
    void 加入群组(String groupId, String title);

    @SimpleFunction
    void 退出群组(String groupId);

    /**
     * Several send, count and clear functions share this leading int parameter, and 发送消息完毕 is the
     * only send-completion event declared.
     */
    @SimpleFunction
    void 发送文本消息(int type, String targetId, String content, String pushContent);

    @SimpleFunction
    void 发送图文消息(int type, String targetId, String title, String contentText, String imageUrl, String extras);

    @SimpleFunction
    void 发送小灰条通知消息(int type, String targetId, String message, String extra);

    @SimpleFunction
    void 发送申请添加好友消息(String senderUserId, String targetUserId, String message, String extra);

    @SimpleFunction
    void 发送同意添加好友消息(String senderUserId, String targetUserId, String message, String extra);

    @SimpleFunction
    void 发送拒绝添加好友消息(String senderUserId, String targetUserId, String message, String extra);

    @SimpleFunction
    void 发送自定义消息(String targetId, String contentText, String extra);

    /**
     * Unlike the other senders, this function and the two ban functions return a boolean directly.
     */
    @SimpleFunction
    boolean 发送系统消息(String targetId, String message, String pushContent, String content);

    @SimpleFunction
    boolean 封禁用户(String id, int day);

    @SimpleFunction
    boolean 解封用户(String id);

    @SimpleFunction
    int 取未读消息数量(int type, String targetIds);

    @SimpleFunction
    int 取全部未读消息数量();

    @SimpleFunction
    void 删除消息(int id);

    @SimpleFunction
    void 清空消息(int type, String targetIds);

    @SimpleFunction
    void 删除会话(int type, String targetIds);

    @SimpleFunction
    void 清空会话();

    /**
     * Menu items are passed as one String, and the chosen index comes back through 选项对话框被单击.
     */
    @SimpleFunction
    void 显示选项对话框(String title, String menuItems, String cancel);

    /**
     * cancelable is passed as a plain flag, and the pressed button arrives as an int in 询问对话框被单击.
     */
    @SimpleFunction
    void 显示询问对话框(String title, String message, String yes, String no, boolean cancelable);


    @SimpleEvent
    void 登录服务器完毕(boolean success);

    @SimpleEvent
    void 连接状态改变(int status);

    /**
     * Carries the remaining-message count and the message ID together with the target and sender,
     * and objectName as a String.
     */
    @SimpleEvent
    void 收到消息(int type, int LeftMessageCount, String targetId, int messageId, String senderId, String objectName);

    @SimpleEvent
    void 用户头像被单击(int conversationType, String targetId, String provider, String path);

    @SimpleEvent
    void 聊天消息被单击(int type, int msgID, String targetId, String messageContent);

    @SimpleEvent
    void 同步群组信息完毕(boolean success);

    @SimpleEvent
    void 加入群组完毕(boolean success);

    @SimpleEvent
    void 退出群组完毕(boolean success);

    @SimpleEvent
    void 发送消息完毕(boolean success);

    @SimpleEvent
    void 获取用户信息完毕(boolean success, String id, String name, String portrait);

    @SimpleEvent
    void 选项对话框被单击(int which);

    @SimpleEvent
    void 询问对话框被单击(int which);
}
