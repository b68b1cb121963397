/*
 * Bridges a scripting runtime to the RongIM chat SDK: it starts the SDK, sends commands to an app
 * server and forwards SDK callbacks as named runtime events. Server calls post a "|*|"-joined
 * command string under the form key "data" to the static server address and treat a JSON "code" of
 * "200" as success. 登录服务器 must succeed before the connection-status and receive-message listeners
 * exist. Received messages are packed into a Bundle and posted through the Handler field, so 收到消息
 * fires on the thread that built the component. Conversation-type ints 1 to 6 are mapped to SDK
 * enums by gettype.
 */
package com.e4a.runtime.components.impl.android.rongcloud;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import com.e4a.runtime.variants.StringVariant;
import com.e4a.runtime.variants.Variant;

import io.rong.imkit.RongIM;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ProfileNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatComponentImpl extends ComponentImpl implements ChatComponent {

	/**
	 * Holds the receive listener built by 监听消息到达 after each successful login, and the same object
	 * is passed to RongIM; 注销登录 sets this field to null.
	 */
	private RongIM.OnReceiveMessageListener listener;
	/**
	 * Static, so one address is shared by every instance; it stays empty until 置服务器端地址 is called,
	 * and 获取令牌, 封禁用户, 解封用户 and 发送系统消息 all post to it.
	 */
	private static String 服务器端地址 = "";
	/**
	 * Taken from the global context when the instance is built; both overlay dialogs add and
	 * remove their views through this same manager.
	 */
	private final WindowManager WM = (WindowManager)u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getSystemService(Context.WINDOW_SERVICE);

	public ChatComponentImpl(ComponentContainer container) {
		super(container);
		// Each new instance runs 初始化 again, so the SDK init and the conversation behavior listener
		// are redone on every construction.
		初始化();
	}

	private void 初始化() {
		RongIM.init(u5e94u7528u64cdu4f5c.获取全局应用());
		// Page-level click hooks; both handlers only forward data as events and return false.
		RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener(){//会话页面监听器
			@Override
			public boolean onClickUserPortrait(Context context,RongIMClient.ConversationType conversationType,RongIMClient.UserInfo userInfo){
				// The conversation type is passed on as its int value, so the script sees the same
				// 1 to 6 numbering that gettype accepts.
				用户头像被单击(conversationType.getValue(), userInfo.getUserId(), userInfo.getName(), userInfo.getPortraitUri());
				return false;
			}
			@Override
			public boolean onClickMessage(Context context, RongIMClient.Message message){
				// Clicked content is reduced to a type code: text 1, image 2, voice 3, rich
				// content 4, anything else 5.
				RongIMClient.MessageContent messageContent = message.getContent();
				if (messageContent instanceof TextMessage){//文本消息
					TextMessage textMessage = (TextMessage) messageContent;
					聊天消息被单击(message.getMessageId(), 1, textMessage.getContent(), textMessage.getExtra());
				}else if (messageContent instanceof ImageMessage){//图片消息
					ImageMessage imageMessage = (ImageMessage) messageContent;
					// 尚未上传完（或上传失败）的图片还没有网络地址
					聊天消息被单击(message.getMessageId(), 2, imageMessage.getRemoteUri() == null ? "" : imageMessage.getRemoteUri().toString(), imageMessage.getExtra());
				}else if (messageContent instanceof VoiceMessage){//语音消息
					VoiceMessage voiceMessage = (VoiceMessage) messageContent;
					// For voice, the local or stored URI from getUri is what the script receives
					// as content.
					聊天消息被单击(message.getMessageId(), 3, voiceMessage.getUri().toString(), voiceMessage.getExtra());
				}else if (messageContent instanceof RichContentMessage){//图文消息
					RichContentMessage richContentMessage = (RichContentMessage) messageContent;
					聊天消息被单击(message.getMessageId(), 4, richContentMessage.getContent(), richContentMessage.getExtra());
				}else {
					// Unknown content types still raise the event, but with empty content and
					// empty extra so the script always gets four arguments.
					聊天消息被单击(message.getMessageId(), 5, "", "");
				}
				return false;
			}
		});
		try {
			// Registration is needed so the SDK recognizes CustomMessage content, which the
			// receive listener later matches with instanceof; if it throws, only a stack trace is
			// printed and init goes on.
			RongIM.registerMessageType(CustomMessage.class);
		} catch (AnnotationNotFoundException e) {
			e.printStackTrace();
		}

	}


	@Override
	public void 显示选项对话框(final String 标题,final String 选项一内容,final String 选项二内容) {
        // Full-screen, translucent, centered window that covers the whole screen, so the dialog
        // layout itself has to supply any dimming or margins.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSLUCENT;
        // A system-alert window type needs the overlay permission on Android; without it
        // WM.addView fails.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // The layout is looked up by name and type at run time, so a missing resource name only
        // shows up when the dialog is opened.
        final View dialogView = LayoutInflater.from(u4e0au4e0bu6587u64cdu4f5c.取全局上下文()).inflate(u7cfbu7edfu76f8u5173u7c7b.取资源索引("e4a_dialog_select", "layout"), null); 
        // The view is attached before its texts and listeners are set; the fields below are filled
        // on the already-shown overlay.
        WM.addView(dialogView, params);

        EditText titleView = dialogView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_select_title_e4a", "id"));
        titleView.setText(标题);
       
        TextView firstItemView = dialogView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_select_item1_e4a", "id"));
        firstItemView.setText(选项一内容);
        // Option indexes are fixed: the first item reports 0 and the second reports 1, and each
        // click removes the overlay after the event is dispatched.
        firstItemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              	选项对话框被单击(0);
                WM.removeView(dialogView);
            }
        });
        
        TextView secondItemView = dialogView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_select_item2_e4a", "id"));
        secondItemView.setText(选项二内容);
        secondItemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                选项对话框被单击(1);
                WM.removeView(dialogView);
            }
        });
        
        
        
        // The title field is focused so it receives key events; Back removes the overlay without
        // any click event, and other keys return false so normal handling continues.
        titleView.setFocusable(true);
        titleView.requestFocus();
        titleView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        WM.removeView(dialogView);
                        return true;
                }
                return false;
            }
        });

	}

	@Override
	public void 选项对话框被单击(final int 选项索引) {
		// Fired from the option clicks above; the only argument is the 0-based option index.
		EventDispatcher.dispatchEvent(this, "选项对话框被单击", 选项索引);
	}

	@Override
	public void 显示询问对话框(final String 标题,final String 内容,final String 第一个按钮标题,final String 第二个按钮标题,final boolean 显示第二个按钮) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // Same overlay setup as the option dialog, but with a question layout holding title,
        // content and two buttons.
        final View dialogView = LayoutInflater.from(u4e0au4e0bu6587u64cdu4f5c.取全局上下文()).inflate(u7cfbu7edfu76f8u5173u7c7b.取资源索引("e4a_dialog_question", "layout"), null); 

        WM.addView(dialogView, params);

        EditText titleView = dialogView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_title_e4a", "id"));
        titleView.setText(标题);
       
        TextView contentView = dialogView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_content_e4a", "id"));
        contentView.setText(内容);
        
        TextView okView = dialogView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_ok_e4a", "id"));
        okView.setText(第一个按钮标题);
        // The first button always reports index 0 and closes the overlay.
        okView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              	询问对话框被单击(0);
                WM.removeView(dialogView);
            }
        });
        
        TextView cancelView = dialogView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_cancel_e4a", "id"));
        // Hiding uses GONE so the hidden button takes no space; its text and click listener are
        // still set below.
        if (显示第二个按钮)
        {
        	cancelView.setVisibility(View.VISIBLE);
        }
        else
        {
       		cancelView.setVisibility(View.GONE);
		}
        cancelView.setText(第二个按钮标题);
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The second button reports index 1; when 显示第二个按钮 is false it cannot be clicked
                // because it is not shown.
                询问对话框被单击(1);
                WM.removeView(dialogView);
            }
        });
        
        
        
        titleView.setFocusable(true);
        titleView.requestFocus();
        // As in the option dialog, Back closes the overlay and dispatches no 询问对话框被单击 event.
        titleView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        WM.removeView(dialogView);
                        return true;
                }
                return false;
            }
        });


	}

	@Override
	public void 询问对话框被单击(final int 按钮索引) {
		EventDispatcher.dispatchEvent(this, "询问对话框被单击", 按钮索引);
	}

	@Override
	public void 用户头像被单击(final int 会话类型,final String 用户ID,final String 用户昵称,final String 头像地址) {
		// Raised from onClickUserPortrait with the conversation type int, user id, name and
		// portrait URI.
		EventDispatcher.dispatchEvent(this, "用户头像被单击", 会话类型, 用户ID, 用户昵称, 头像地址);
	}

	@Override
	public void 聊天消息被单击(final int 消息ID,final int 消息类型,final String 消息内容,final String 消息标记) {
		// Raised from onClickMessage with the message id, the 1 to 5 type code, content and extra.
		EventDispatcher.dispatchEvent(this, "聊天消息被单击", 消息ID, 消息类型, 消息内容, 消息标记);
	}

	@Override
	public void 置服务器端地址(String path) {
		// Because the field is static, changing it here redirects server calls for every instance.
		服务器端地址 = path;
	}

	@Override
	public String[] 获取令牌(final String 用户ID,final String 昵称,final String 头像地址) {
		// The command name is joined directly to the first field and the rest are separated by
		// "|*|"; for id "u1", nickname "Tom" and portrait "p.png" the payload is
		// "getTokenu1|*|Tom|*|p.png".
		String 数据 = "getToken" + 用户ID + "|*|" + 昵称 + "|*|" + 头像地址;
		u54c8u5e0cu8868 内容 = new u54c8u5e0cu8868();
		StringVariant data = StringVariant.getStringVariant(数据);
		内容.加入项目("data", data);
		// The payload is sent as the single form item "data" with UTF-8 encoding, and the response
		// text is parsed as JSON below.
		String 结果 = u7f51u7edcu64cdu4f5c.发送网络数据3(服务器端地址, 内容, "UTF-8", 10000);
		
		// The code is read as a string, so only the exact text "200" counts as success.
		String 代码 = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "code", 1);
		
		// Element 0 holds the token and element 1 the user id; on any other code both are empty
		// strings, so callers test for "" rather than null.
		String[] result = new String[2];
		if(代码.equals("200")){
			result[0] = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "token", 1);
			result[1] = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "userId", 1);
		}else{
			result[0] = "";
			result[1] = "";
		}
		return result;
	}

	@Override
	public boolean 封禁用户(final String 用户ID,final int 封禁时长) {
		// The duration is turned into text; user "u1" with 60 gives "userBlocku1|*|60".
		String 数据 = "userBlock" + 用户ID + "|*|" + Integer.toString(封禁时长);
		u54c8u5e0cu8868 内容 = new u54c8u5e0cu8868();
		StringVariant data = StringVariant.getStringVariant(数据);
		内容.加入项目("data", data);
        String 结果 = u7f51u7edcu64cdu4f5c.发送网络数据3(服务器端地址, 内容, "UTF-8", 10000);
        String 代码 = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "code", 1);
        
        // True only when the server's code is "200"; any other code returns false.
        if(代码.equals("200")){
        	return true;
        }else{
        	return false;
        }	
	}

	@Override
	public boolean 解封用户(final String 用户ID) {
		// Only one field, so no separator: user "u1" gives "userUnBlocku1".
		String 数据 = "userUnBlock" + 用户ID;
		u54c8u5e0cu8868 内容 = new u54c8u5e0cu8868();
		StringVariant data = StringVariant.getStringVariant(数据);
		内容.加入项目("data", data);
        String 结果 = u7f51u7edcu64cdu4f5c.发送网络数据3(服务器端地址, 内容, "UTF-8", 10000);
        String 代码 = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "code", 1);
        
        if(代码.equals("200")){
        	return true;
        }else{
        	return false;
        }
	}

	@Override
	public boolean 发送系统消息(final String 发送用户ID,final String 接收用户ID,final String 消息内容,final String 消息标记) {
		// Four fields are joined in order: sender, receiver, content, extra; a "|*|" inside any
		// field would be indistinguishable from a separator.
		String 数据 = "messageSystemPublish" + 发送用户ID + "|*|" + 接收用户ID + "|*|" + 消息内容 + "|*|" + 消息标记;
		u54c8u5e0cu8868 内容 = new u54c8u5e0cu8868();
		StringVariant data = StringVariant.getStringVariant(数据);
		内容.加入项目("data", data);
        String 结果 = u7f51u7edcu64cdu4f5c.发送网络数据3(服务器端地址, 内容, "UTF-8", 10000);
        String 代码 = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "code", 1);
        
        if(代码.equals("200")){
        	return true;
        }else{
        	return false;
        }

	}

	@Override
	public void 登录服务器(final String 令牌) {
		try {
			// The token comes from the server, for example element 0 returned by 获取令牌.
			RongIM.connect(令牌, new RongIMClient.ConnectCallback() {
				//连接成功
				@Override
				public void onSuccess(String s) {
					// The success event fires first, then the two listeners are set, so status and
					// incoming-message events only start after a successful connect; each later
					// successful connect sets them again.
					登录服务器完毕(true);
					监听连接状态();//设置连接状态变化监听器
					监听消息到达();//设置消息到达监听器
				}
				//连接出错
				@Override
				public void onError(RongIMClient.ConnectCallback.ErrorCode errorCode) {
					// Connect errors report false, and no listeners are set in that case.
					登录服务器完毕(false);
				}
			});
		}catch (Exception e){
			// An exception thrown while calling connect is reported the same way as a connect
			// error.
			登录服务器完毕(false);
		}
	}

	@Override
	public void 登录服务器完毕(final boolean 登录结果) {
		EventDispatcher.dispatchEvent(this, "登录服务器完毕", 登录结果);
	}

	private void 监听连接状态() {
		RongIM.getInstance().setConnectionStatusListener(new RongIM.ConnectionStatusListener() {
			@Override
			public void onChanged(RongIM.ConnectionStatusListener.ConnectionStatus connectionStatus) {
				// Only the status's int value reaches the script.
				连接状态改变(connectionStatus.getValue());
			}
		});
	}

	@Override
	public void 连接状态改变(final int 连接状态) {
		EventDispatcher.dispatchEvent(this, "连接状态改变", 连接状态);
	}

	private void 监听消息到达() {
		//设置新消息监听
		listener = new RongIM.OnReceiveMessageListener(){
			@Override
			public void onReceived(RongIMClient.Message message,int left) {
				RongIMClient.MessageContent messageContent = message.getContent();
				RongIMClient.ConversationType mConversationType = message.getConversationType();//会话类型
				//ConversationType:
				//PRIVATE-【1】:当前会话为用户间私聊
				//DISCUSSION-【2】:当前会话为多人讨论组
				//GROUP-【3】:当前会话为群组
				//CHATROOM-【4】:当前会话为聊天室
				//CUSTOMER_SERVICE-【5】:当前会话为客服
				//SYSTEM-【6】:当前会话为系统消息
				int type = mConversationType.getValue();//会话类型
				String userId = message.getSenderUserId();//发送人id
				int messageId = message.getMessageId();//消息id
				// Type codes: text 1, image 2, voice 3, rich content 4, contact 5, profile 6,
				// command 7, information 8, custom 9, anything else 10.
				if (messageContent instanceof TextMessage){//文本消息
					TextMessage textMessage = (TextMessage) messageContent;
					sendMessage(messageId, type, userId, 1, textMessage.getContent(), textMessage.getExtra());
				}else if (messageContent instanceof ImageMessage){//图片消息
					ImageMessage imageMessage = (ImageMessage) messageContent;
					sendMessage(messageId, type, userId, 2, imageMessage.getRemoteUri().toString(), imageMessage.getExtra());
				}else if (messageContent instanceof VoiceMessage){//语音消息
					VoiceMessage voiceMessage = (VoiceMessage) messageContent;
					sendMessage(messageId, type, userId, 3, voiceMessage.getUri().toString(), voiceMessage.getExtra());
				}else if (messageContent instanceof RichContentMessage){//图文消息
					RichContentMessage richContentMessage = (RichContentMessage) messageContent;
					sendMessage(messageId, type, userId, 4, richContentMessage.getContent(), richContentMessage.getExtra());
				}else if (messageContent instanceof ContactNotificationMessage){//联系人消息
					ContactNotificationMessage contactMessage = (ContactNotificationMessage) messageContent;
					sendMessage(messageId, type, userId, 5, contactMessage.getMessage(), contactMessage.getExtra());
					// For contact, profile, command and custom messages the conversation with the
					// sender is removed right away, while the event is only queued, so the removal
					// happens before 收到消息 reaches the script.
					删除会话(type, userId);
				}else if (messageContent instanceof ProfileNotificationMessage){//资料消息
					ProfileNotificationMessage profileMessage = (ProfileNotificationMessage) messageContent;
					sendMessage(messageId, type, userId, 6, profileMessage.getData(), profileMessage.getExtra());
					删除会话(type, userId);
				}else if (messageContent instanceof CommandNotificationMessage){//命令消息
					CommandNotificationMessage commantMessage = (CommandNotificationMessage) messageContent;
					// Command messages use the command name as content and the command data as
					// extra.
					sendMessage(messageId, type, userId, 7, commantMessage.getName(), commantMessage.getData());
					删除会话(type, userId);
				}else if (messageContent instanceof InformationNotificationMessage){//通知消息
					InformationNotificationMessage infoMessage = (InformationNotificationMessage) messageContent;
					sendMessage(messageId, type, userId, 8, infoMessage.getMessage(), infoMessage.getExtra());
				}else if (messageContent instanceof CustomMessage){//自定义消息
					CustomMessage customMessage = (CustomMessage) messageContent;
					sendMessage(messageId, type, userId, 9, customMessage.getMessage(), customMessage.getExtra());
					删除会话(type, userId);
				}else {//其他消息类型
					// For unknown content the SDK object name becomes the content and the
					// message-level extra is used.
					sendMessage(messageId, type, userId, 10, message.getObjectName(), message.getExtra());
				}
			}
		};
		// Replaces whatever receive listener the SDK held before.
		RongIM.getInstance().setReceiveMessageListener(listener);
		
	}

	/**
	 * Packs one received message into a Bundle; what is set to 1840, the only code the handler
	 * acts on.
	 */
	private void sendMessage(final int 消息ID,final int 会话类型,final String 发送人ID,final int 消息类型,final String 消息内容,final String 消息标记){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("messageId", 消息ID);
		bundle.putInt("type", 会话类型);
		bundle.putString("userId", 发送人ID);
		bundle.putInt("messagetype", 消息类型);
		bundle.putString("content", 消息内容);
		bundle.putString("extra", 消息标记);
		msg.setData(bundle);
		msg.what = 1840;
		handler.sendMessage(msg);
	}
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this component, so
	 * that thread must have a Looper or construction throws.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any what other than 1840 is ignored.
			switch (msg.what) {
				case 1840:
					int messageId = msg.getData().getInt("messageId");
					int type = msg.getData().getInt("type");
					String userId = msg.getData().getString("userId");
					int messagetype = msg.getData().getInt("messagetype");
					String content = msg.getData().getString("content");
					String extra = msg.getData().getString("extra");
					// Runs on the handler's thread with the values unpacked from the Bundle in the
					// same order they were packed.
					收到消息(messageId, type, userId, messagetype, content, extra);
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void 收到消息(final int 消息ID,final int 会话类型,final String 发送人ID,final int 消息类型,final String 消息内容,final String 消息标记) {
		EventDispatcher.dispatchEvent(this, "收到消息", 消息ID, 会话类型, 发送人ID, 消息类型, 消息内容, 消息标记);
	}

	@Override
	public void 注销登录(final boolean 退出后仍接收消息推送) {
		// Does nothing when the SDK has no instance; otherwise the flag is passed to disconnect
		// unchanged.
		if (RongIM.getInstance() != null){
			listener = null;
			//退出连接服务器
			RongIM.getInstance().disconnect(退出后仍接收消息推送);
		}

	}
	@Override
	public void 启动好友聊天界面(final String 用户ID,final String 界面标题) {
		if (RongIM.getInstance() != null){
			// Every start method below uses the main activity context and silently does nothing
			// when the SDK instance is null.
			RongIM.getInstance().startPrivateChat(mainActivity.getContext(), 用户ID, 界面标题);
		}

	}

	@Override
	public void 启动客服聊天界面(final String 客服ID,final String 界面标题) {
		if (RongIM.getInstance() != null){
			RongIM.getInstance().startCustomerServiceChat(mainActivity.getContext(), 客服ID, 界面标题);
		}

	}

	@Override
	public void 启动群组聊天界面(final String 群组ID,final String 界面标题) {
		if (RongIM.getInstance() != null){
			RongIM.getInstance().startGroupChat(mainActivity.getContext(), 群组ID, 界面标题);
		}

	}

	@Override
	public void 启动会话列表界面() {
		if (RongIM.getInstance() != null){
			RongIM.getInstance().startConversationList(mainActivity.getContext());
		}

	}

	@Override
	public void 启动好友选择界面() {
		if (RongIM.getInstance() != null){
			RongIM.getInstance().startFriendSelect(mainActivity.getContext());
		}
	}

	@Override
	public void 启动聊天室界面(final String 聊天室ID,final String 界面标题) {
		if (RongIM.getInstance() != null){
			RongIM.getInstance().startChatroom(mainActivity.getContext(), 聊天室ID, 界面标题);
		}
	}

	@Override
	public void 启动讨论组界面(final String 讨论组ID,final String 界面标题) {
		if (RongIM.getInstance() != null){
			RongIM.getInstance().startDiscussionChat(mainActivity.getContext(), 讨论组ID, 界面标题);
		}
	}

	@Override
	public void 设置用户信息(final u96c6u5408 用户信息) {
		// The provider keeps the passed collection and reads it again on every lookup, so it
		// reflects the collection's contents at lookup time.
		final u96c6u5408 信息 = 用户信息;
		RongIM.setGetUserInfoProvider(new RongIM.GetUserInfoProvider() {
			@Override
			public RongIMClient.UserInfo getUserInfo(String userId) {
				RongIMClient.UserInfo user = null;
				// Linear scan; each item must be a String array of {id, name, portrait}. For
				// entries ["u1","Tom","a.png"] and ["u2","Ann","b.png"], asking for "u2" returns
				// Ann's info; no match returns null.
				for (int i = 0; i < 信息.取项目总数(); i++) {
					Variant item = 信息.取项目(i);
					// An item that is not a String array makes this cast throw ClassCastException;
					// arrays not of length 3 are skipped.
					String info[] = (String[]) item.getArray();
					if (info.length == 3)
					{
						if (info[0].equals(userId)) {
							user = new RongIMClient.UserInfo(info[0],info[1],info[2]);
							break;
						}
					}
				}
				return user;
			}
		}, false);
	}

	@Override
	public void 设置好友信息(final u96c6u5408 好友信息) {
		final u96c6u5408 信息 = 好友信息;
		RongIM.setGetFriendsProvider(new RongIM.GetFriendsProvider() {
			@Override
			public List<RongIMClient.UserInfo> getFriends() {
				// A new list is built on every call, keeping only the 3-element entries in
				// collection order.
				List<RongIMClient.UserInfo> list = new ArrayList<>();
				for (int i = 0; i < 信息.取项目总数(); i++) {
					Variant item = 信息.取项目(i);
					String[] info = (String[]) item.getArray();
					if (info.length == 3)
					{
						RongIMClient.UserInfo user = new RongIMClient.UserInfo(info[0], info[1], info[2]);
						list.add(user);
					}
				}
				return list;
			}
		});

	}

	@Override
	public void 设置群组信息(final u96c6u5408 群组信息) {
		final u96c6u5408 信息 = 群组信息;
		RongIM.setGetGroupInfoProvider(new RongIM.GetGroupInfoProvider(){
			@Override
			public RongIMClient.Group getGroupInfo(String groupId) {
				// Same scan rule as the user provider: the first 3-element entry whose id matches
				// wins, otherwise null is returned.
				RongIMClient.Group group = null;
				for (int i = 0; i < 信息.取项目总数(); i++) {
					Variant item = 信息.取项目(i);
					String[] info = (String[]) item.getArray();
					//群组成员：群id，群名，群logo
					if (info.length == 3)
					{
						if (info[0].equals(groupId)) {
							String name = info[1];
							String logo = info[2];
							group = new RongIMClient.Group(groupId, name, logo);
							break;
						}
					}
				}
				return group;
			}
		});
	}

	@Override
	public void 同步群组信息(final u96c6u5408 群组信息) {
		if (RongIM.getInstance() != null){
			final u96c6u5408 信息 = 群组信息;
			// Unlike the providers, this reads the collection once, now, and sends a snapshot list
			// to the SDK.
			List<RongIMClient.Group> groups = new ArrayList<>();

			for (int i = 0; i < 信息.取项目总数(); i++) {
				Variant item = 信息.取项目(i);
				String info[] = (String[]) item.getArray();
				if (info.length == 3)
				{
					//群组成员：群id，群名，群logo
					RongIMClient.Group group = new RongIMClient.Group(info[0], info[1], info[2]);
					groups.add(group);
				}
			}
			// The result arrives later through the callback as 同步群组信息完毕; nothing is dispatched
			// when the SDK instance is null.
			RongIM.getInstance().syncGroup(groups, new RongIM.OperationCallback() {
				//同步成功
				@Override
				public void onSuccess() {
					同步群组信息完毕(true);
				}
				//同步失败
				@Override
				public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
					同步群组信息完毕(false);
				}
			});
		}

	}

	@Override
	public void 同步群组信息完毕(final boolean 同步结果) {
		EventDispatcher.dispatchEvent(this, "同步群组信息完毕", 同步结果);
	}

	@Override
	public void 加入群组(final String 群组ID,final String 群组名称) {
		if (RongIM.getInstance() != null){
			// The outcome is only reported through 加入群组完毕; the error code is dropped.
			RongIM.getInstance().joinGroup(群组ID, 群组名称, new RongIM.OperationCallback() {
				//成功
				@Override
				public void onSuccess() {
					加入群组完毕(true);
				}
				//失败
				@Override
				public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
					加入群组完毕(false);
				}
			});
		}

	}

	@Override
	public void 加入群组完毕(final boolean 加入结果) {
		EventDispatcher.dispatchEvent(this, "加入群组完毕", 加入结果);
	}

	@Override
	public void 退出群组(final String 群组ID) {
		if (RongIM.getInstance() != null){
			// The outcome is only reported through 退出群组完毕 as true or false.
			RongIM.getInstance().quitGroup(群组ID, new RongIM.OperationCallback() {
				//成功
				@Override
				public void onSuccess() {
					退出群组完毕(true);
				}
				//失败
				@Override
				public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
					退出群组完毕(false);
				}
			});
		}

	}

	@Override
	public void 退出群组完毕(final boolean 退出结果) {
		EventDispatcher.dispatchEvent(this, "退出群组完毕", 退出结果);
	}
	private RongIMClient.ConversationType gettype(int 会话类型){
		RongIMClient.ConversationType type;
		//ConversationType:
		//PRIVATE-【1】:当前会话为用户间私聊
		//DISCUSSION-【2】:当前会话为多人讨论组
		//GROUP-【3】:当前会话为群组
		//CHATROOM-【4】:当前会话为聊天室
		//CUSTOMER_SERVICE-【5】:当前会话为客服
		//SYSTEM-【6】:当前会话为系统消息
		switch (会话类型) {
			case 1:
				type = RongIMClient.ConversationType.PRIVATE;
				break;
			case 2:
				type = RongIMClient.ConversationType.DISCUSSION;
				break;
			case 3:
				type = RongIMClient.ConversationType.GROUP;
				break;
			case 4:
				type = RongIMClient.ConversationType.CHATROOM;
				break;
			case 5:
				type = RongIMClient.ConversationType.CUSTOMER_SERVICE;
				break;
			case 6:
				type = RongIMClient.ConversationType.SYSTEM;
				break;
			default:
				type = RongIMClient.ConversationType.PRIVATE;
				break;
		}
		return type;
	}

	@Override
	public void 发送文本消息(final int 会话类型,final String 目标ID,final String 消息内容,final String 消息标记) {
		// Each send method checks the instance first; when it is null nothing is sent and no
		// 发送消息完毕 event fires.
		if (RongIM.getInstance() == null){
			return;
		}
		RongIMClient.ConversationType type = gettype(会话类型);
		TextMessage message = new TextMessage(消息内容);
		message.setExtra(消息标记);
		发送消息(type, 目标ID, message);
	}

	@Override
	public void 发送图文消息(final int 会话类型,final String 目标ID,final String 消息标题,final String 消息内容,final String 图片地址,final String 消息标记) {
		if (RongIM.getInstance() == null){
			return;
		}
		RongIMClient.ConversationType type = gettype(会话类型);
		// Constructor order is title, content, image address.
		RichContentMessage message = new RichContentMessage(消息标题,消息内容,图片地址);
		message.setExtra(消息标记);
		发送消息(type, 目标ID, message);
	}

	@Override
	public void 发送小灰条通知消息(final int 会话类型,final String 目标ID,final String 消息内容,final String 消息标记) {
		if (RongIM.getInstance() == null){
			return;
		}
		RongIMClient.ConversationType type = gettype(会话类型);
		InformationNotificationMessage message = new InformationNotificationMessage(消息内容);
		message.setExtra(消息标记);
		发送消息(type, 目标ID, message);
	}

	@Override
	public void 发送申请添加好友消息(final String 本人ID,final String 目标ID,final String 消息内容,final String 消息标记) {
		if (RongIM.getInstance() == null){
			return;
		}
		// Friend request, accept and reject differ only in the operation string; each is sent in a
		// PRIVATE conversation to the target id.
		ContactNotificationMessage message = ContactNotificationMessage.obtain(
				"Request", 本人ID, 目标ID, 消息内容);
		message.setExtra(消息标记);
		发送消息(RongIMClient.ConversationType.PRIVATE, 目标ID, message);
	}

	@Override
	public void 发送同意添加好友消息(final String 本人ID,final String 目标ID,final String 消息内容,final String 消息标记) {
		if (RongIM.getInstance() == null){
			return;
		}
		ContactNotificationMessage message = ContactNotificationMessage.obtain(
				"AcceptResponse", 本人ID, 目标ID, 消息内容);
		message.setExtra(消息标记);
		发送消息(RongIMClient.ConversationType.PRIVATE, 目标ID, message);
	}

	@Override
	public void 发送拒绝添加好友消息(final String 本人ID,final String 目标ID,final String 消息内容,final String 消息标记) {
		if (RongIM.getInstance() == null){
			return;
		}
		ContactNotificationMessage message = ContactNotificationMessage.obtain(
				"RejectResponse", 本人ID, 目标ID, 消息内容);
		message.setExtra(消息标记);
		发送消息(RongIMClient.ConversationType.PRIVATE, 目标ID, message);
	}

	@Override
	public void 发送自定义消息(final String 目标ID,final String 消息内容,final String 消息标记) {
		if (RongIM.getInstance() == null){
			return;
		}
		// Always sent as PRIVATE; the extra goes into the CustomMessage constructor rather than
		// through setExtra.
		CustomMessage message = new CustomMessage(消息内容,消息标记);
		发送消息(RongIMClient.ConversationType.PRIVATE, 目标ID, message);
	}

	/**
	 * 发消息
	 * @param type	类型
	 * @param targetId	收消息人的id
	 * @param content 消息内容
	 */
	private void 发送消息(RongIMClient.ConversationType type, String targetId, RongIMClient.MessageContent content){
		// One completion event per send; only the boolean is passed on, not the message id given
		// to the callback.
		RongIM.getInstance().sendMessage(type, targetId, content, new RongIMClient.SendMessageCallback() {
			@Override
			public void onSuccess(int messageId) {
				发送消息完毕(true);
			}
			
			@Override
			public void onProgress(int messageId, int percent) {
				
			}
			
			@Override
			public void onError(int messageId, RongIMClient.SendMessageCallback.ErrorCode errorCode) {
				发送消息完毕(false);
			}
		});
	}
	@Override
	public void 发送消息完毕(final boolean 发送结果) {
		EventDispatcher.dispatchEvent(this, "发送消息完毕", 发送结果);
	}

	@Override
	public void 删除会话(final int 会话类型,final String 目标ID) {
		if (RongIM.getInstance() == null){
			return;
		}
		RongIMClient.ConversationType type = gettype(会话类型);
		// Called directly by scripts and also by the receive listener for contact, profile,
		// command and custom messages.
		RongIM.getInstance().getRongIMClient().removeConversation(type, 目标ID);
	}

	@Override
	public void 清空会话() {
		if (RongIM.getInstance() == null){
			return;
		}
		//指定单聊、讨论组等等
		RongIMClient.ConversationType[] types = {
				RongIMClient.ConversationType.PRIVATE,//【1】:当前会话为用户间私聊
				RongIMClient.ConversationType.DISCUSSION,//【2】:当前会话为多人讨论组
				RongIMClient.ConversationType.GROUP,//【3】:当前会话为群组
				RongIMClient.ConversationType.CHATROOM,//【4】:当前会话为聊天室
				RongIMClient.ConversationType.CUSTOMER_SERVICE,//【5】:当前会话为客服
				RongIMClient.ConversationType.SYSTEM//【6】:当前会话为系统消息
		};
		RongIM.getInstance().getRongIMClient().clearConversations(types);
	}

	@Override
	public int 取未读消息数量(final int 会话类型,final String 目标ID) {
		if (RongIM.getInstance() == null){
			return 0;
		}
		RongIMClient.ConversationType type = gettype(会话类型);
		// Returns 0 when the SDK instance is null, which looks the same as having no unread
		// messages.
		return RongIM.getInstance().getRongIMClient().getUnreadCount(type, 目标ID);
	}

	@Override
	public int 取全部未读消息数量() {
		if (RongIM.getInstance() == null){
			return 0;
		}
		return RongIM.getInstance().getRongIMClient().getTotalUnreadCount();
	}

	@Override
	public void 清空消息(final int 会话类型,final String 目标ID) {
		if (RongIM.getInstance() == null){
			return;
		}
		RongIMClient.ConversationType type = gettype(会话类型);
		// Clears the messages of one conversation, chosen by the same 1 to 6 type mapping.
		RongIM.getInstance().getRongIMClient().clearMessages(type, 目标ID);
	}

	@Override
	public void 删除消息(final int 消息ID) {
		if (RongIM.getInstance() == null){
			return;
		}
		// The single id is wrapped in a one-element array because deleteMessages takes an array.
		int [] id = {消息ID};
		RongIM.getInstance().getRongIMClient().deleteMessages(id);
	}

	@Override
	public void 获取用户信息(final String 用户ID) {
		if (RongIM.getInstance() == null){
			return;
		}
		// The result is asynchronous and comes back only as 获取用户信息完毕.
		RongIM.getInstance().getRongIMClient().getUserInfo(用户ID, new RongIMClient.GetUserInfoCallback() {
			@Override
			public void onSuccess(RongIMClient.UserInfo userInfo) {
				获取用户信息完毕(true, userInfo.getUserId(), userInfo.getName(), userInfo.getPortraitUri());
			}

			@Override
			public void onError(RongIMClient.GetUserInfoCallback.ErrorCode errorCode) {
				// On error the event still carries four arguments, with empty strings for id, name
				// and portrait.
				获取用户信息完毕(false,"","","");
			}
		});
	}

	@Override
	public void 获取用户信息完毕(final boolean 获取结果,final String 用户ID,final String 昵称,final String 头像) {
		// Arguments are the success flag, user id, name and portrait, in that order.
		EventDispatcher.dispatchEvent(this, "获取用户信息完毕", 获取结果, 用户ID, 昵称, 头像);
	}
}
