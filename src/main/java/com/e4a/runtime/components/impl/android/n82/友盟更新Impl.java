/*
 * Bridges the update agent library to script events and queries. 初始化 must run first: it sets the
 * app key, channel and Wi-Fi-only flag and registers dialog and download listeners that turn
 * library codes into this component's event numbers. 检测更新 checks with the library's own popup.
 * 检测更新2 checks without the popup and stores the response in Info when an update is found. 显示更新对话框,
 * 开始下载 and the 取 getters read that shared Info, so they do nothing or return an empty string until
 * a check has reported 检测更新2完毕(1).
 */
package com.e4a.runtime.components.impl.android.n82;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateConfig;
import com.umeng.update.UpdateResponse;

import java.text.DecimalFormat;

public class 友盟更新Impl extends ComponentImpl implements 友盟更新 {
	
	/**
	 * Set only by 检测更新2 when an update is found and never cleared, so a later check that finds no
	 * update leaves the earlier response in place.
	 */
	private UpdateResponse Info = null;

	public 友盟更新Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 初始化(String appkey,String channel,boolean isWifi) {
		UpdateConfig.setAppkey(appkey);
		UpdateConfig.setChannel(channel);
		UmengUpdateAgent.setUpdateOnlyWifi(isWifi);
		
		UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener()
		{
			 @Override
			    public void onClick(int status) {
			        // Library codes are remapped to the interface's button numbers: 5 becomes 1, 6
			        // becomes 3 and 7 becomes 2. Other codes raise no event.
			        switch (status) {
			        case 5:
			        	更新对话框被单击(1);
			            break;
			        case 6:
			        	更新对话框被单击(3);
			            break;
			        case 7:
			        	更新对话框被单击(2);
			            break;
			        default:
			            break;
			        }
			    }
		});
		
		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener(){
			@Override
			public void OnDownloadStart() {
				//下载即将开始
				下载开始();
			}

			@Override
			public void OnDownloadUpdate(int progress) {
				//下载进度
				下载进度改变(progress);
			}

			@Override
			public void OnDownloadEnd(int result, String file) {
				// Only results 0, 1 and 3 raise 下载完毕; failures pass an empty path, and any other
				// result raises nothing.
				switch (result) {
				case 0:
					下载完毕(false,"");
					break;
				case 1:
					// A final 100 is sent before 下载完毕, so on success progress ends at 100 whatever
					// value the last progress callback carried.
					下载进度改变(100);
					下载完毕(true,file);
					break;
				case 3:
					下载完毕(false,"");
					break;
					
	            default:
	               
	                break;
				}
			}
		});
		
	}
	
	
	
	
	
	@Override
	public void 检测更新() {
		UmengUpdateAgent.setUpdateAutoPopup(true);
		UmengUpdateAgent.forceUpdate(mainActivity.getContext());
	}
	
	
	
	@Override
	public void 检测更新2() {
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener(){
        @Override
        public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
            // Library statuses 0 to 3 become event values 1 to 4. Info is stored before the event,
            // so handlers of 检测更新2完毕(1) can read it at once.
            switch (updateStatus) {
            case 0: // has update
            	Info = updateInfo;
                检测更新2完毕(1);
                break;
            case 1: // has no update
            	检测更新2完毕(2);
                break;
            case 2: // none wifi
            	检测更新2完毕(3);
                break;
            case 3: // time out
            	检测更新2完毕(4);
                break;
           default:
        	   break;
            }
        }
    });
	// The listener is registered before the check starts so that the later result reaches
	// onUpdateReturned.
	UmengUpdateAgent.forceUpdate(mainActivity.getContext());
	}
	
	
	@Override
	public void 显示更新对话框() {
		if(Info != null)UmengUpdateAgent.showUpdateDialog(mainActivity.getContext(), Info);
	}
	
	@Override
	public void 开始下载() {
		if(Info == null) return;
		UmengUpdateAgent.startDownload(mainActivity.getContext(), Info);
	}
	
	
	
	@Override
	public String 取新版版本() {
		String text = "";
		if(Info != null)text = Info.version;
		return text;
	}
	
	
	@Override
	public String 取更新包大小() {
		String text = "";
		if(Info != null)text = Info.target_size;
		return text;
	}
	
	
	@Override
	public String 取增量更新包大小() {
		String text = "";
		if(Info != null)text = Info.size;
		return text;
	}
	
	
	@Override
	public String 转换文件大小(String fileSize) {
		String size = "";
		long fileS = 0;
		try {
			// A string that is not a whole number is returned unchanged, e.g. '12.5' stays '12.5'.
			fileS = Long.valueOf(fileSize);
		} catch (NumberFormatException e) {
			return fileSize;
		}

		

		// Thresholds are powers of 1024: '500' gives 500B, '1536' gives 1.50K, '1048576' gives
		// 1.00M and '3221225472' gives 3.00G. Negative values fall in the first branch, e.g. '-5'
		// gives -5B.
		if (fileS < 1024) {
			size = (int)fileS + "B";
		} else if (fileS < 1048576) {
			// '#0.00' always shows two decimals and at least one integer digit, and uses the
			// default locale's decimal separator.
			DecimalFormat df = new DecimalFormat("#0.00");
			size = df.format((float) fileS / 1024.0) + "K";
		} else if (fileS < 1073741824) {
			DecimalFormat df = new DecimalFormat("#0.00");
			size = df.format((float) fileS / 1048576.0) + "M";
		} else {
			DecimalFormat df = new DecimalFormat("#0.00");
			size = df.format((float) fileS / 1073741824.0) + "G";
		}
		return size;
	}
	
	@Override
	public String 取更新内容() {
		String text = "";
		if(Info != null)text = Info.updateLog;
		return text;
	}
	
	
	/**
	 * 检测更新2完毕<br>
	 * <br>定义可用参数-->参数1:int 检测结果<br>
	 * [1-有更新, 2-无更新, 3-非WiFi环境，4-连接超时]
	 */
	public void 检测更新2完毕(int 检测结果) {
		EventDispatcher.dispatchEvent(this, "检测更新2完毕",检测结果);
	}
	
	/**
	 * 更新对话框被单击<br>
	 * <br>定义可用参数-->参数1:int 按钮索引<br>
	 * [1-立即更新, 2-稍后再说, 3-忽略此版本]
	 */
	public void 更新对话框被单击(int 按钮索引) {
		EventDispatcher.dispatchEvent(this, "更新对话框被单击",按钮索引);
	}
	
	/**
	 * 下载开始<br>
	 */
	public void 下载开始() {
		EventDispatcher.dispatchEvent(this, "下载开始");
	}
	
	/**
	 * 下载进度改变<br>
	 * <br>定义可用参数-->参数1:int 当前进度<br>
	 */
	public void 下载进度改变(int 进度) {
		EventDispatcher.dispatchEvent(this, "下载进度改变",进度);
	}
	
	/**
	 * 下载完毕<br>
	 * <br>定义可用参数-->参数1:boolean 是否成功<br>
	 * <br>定义可用参数-->参数2:String 保存路径<br>
	 */
	public void 下载完毕(boolean issuc,String path) {
		EventDispatcher.dispatchEvent(this, "下载完毕",issuc,path);
	}
}
