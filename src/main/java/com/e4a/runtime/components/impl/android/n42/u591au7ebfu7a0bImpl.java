/*
 * Runs user work and network requests on background threads and raises their events back on the
 * thread that owns the handler. 启动线程 raises 线程开始, runs 线程过程 on a new thread, then posts code 0 or
 * 1. Each 开始 request method starts its own thread and posts its result with a code from 3 to 9,
 * through 发送结果 or directly for the byte result. The handler stores each message's address in 事件网址
 * before dispatching, so 取事件网址 read during an event returns that event's address.
 */
package com.e4a.runtime.components.impl.android.n42;

import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;

/**
 * 线程过程 runs on a background thread; every other event comes back through the handler on the
 * thread that created the component, the network ones with the address of their request.
 */
public class u591au7ebfu7a0bImpl extends ComponentImpl implements u591au7ebfu7a0b {

	public u591au7ebfu7a0bImpl(ComponentContainer container) {
		super(container);
	}

	/**
	 * Passed unchanged to every network call, and read inside each worker thread only when that
	 * thread reaches the call.
	 */
	private int 超时时间 = 10000;
	/**
	 * Set from every message before dispatch; messages that carry no url, such as progress and
	 * thread end, reset it to an empty string.
	 */
	private String 事件网址 = "";
	private Thread 线程 = null;
	/**
	 * Written by 取消线程 on the caller's thread and read by the worker after 线程过程 returns; volatile
	 * makes that write visible across the two threads.
	 */
	private volatile boolean 已取消 = false;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the component, so
	 * every dispatch below runs there. The codes are 0 for end, 1 for cancelled, 2 for progress
	 * with the value in arg1, 3 to 8 for string results and 9 for a byte array.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			事件网址 = msg.getData().getString("url", "");
			String result = msg.getData().getString("result");
			switch (msg.what) {
			case 0:
				线程结束();
				break;
			case 1:
				线程取消();
				break;
			case 2:
				EventDispatcher.dispatchEvent(u591au7ebfu7a0bImpl.this, "线程进度", msg.arg1);
				break;
			case 3:
				取网页源码完毕(result);
				break;
			case 4:
				取网页源码2完毕(result);
				break;
			case 5:
				发送网络数据完毕(result);
				break;
			case 6:
				发送网络数据2完毕(result);
				break;
			case 7:
				发送网络数据3完毕(result);
				break;
			case 8:
				发送网络数据4完毕(result);
				break;
			case 9:
				取网络文件完毕(msg.getData().getByteArray("result"));
				break;
			}
		}
	};

	@Override
	public void 启动线程() {
		// Reset before the new thread starts, so a cancel from the previous run does not mark this
		// one cancelled.
		已取消 = false;
		// Raised on the calling thread before the worker exists, so it always comes before 线程过程.
		线程开始();
		线程 = new Thread(new Runnable() {
			public void run() {
				线程过程();
				// Example: if 取消线程 is called while 线程过程 is still running, 已取消 is true here and
				// 线程取消 is raised instead of 线程结束. One of the two follows once 线程过程 returns.
				handler.sendEmptyMessage(已取消 ? 1 : 0);
			}
		});
		线程.start();
	}

	@Override
	public void 取消线程() {
		// Does nothing when no thread was started or the thread has finished. interrupt only sets
		// the thread's interrupt flag and wakes blocking waits; 线程过程 keeps running unless its
		// handler checks the flag.
		if (线程 != null && 线程.isAlive()) {
			已取消 = true;
			线程.interrupt();
		}
	}

	//抛出事件
	public void 线程开始() {
		EventDispatcher.dispatchEvent(this, "线程开始");
	}

	//抛出事件，在后台线程上
	public void 线程过程() {
		EventDispatcher.dispatchEvent(this, "线程过程");
	}

	//抛出事件，可在后台线程上调用，事件回到组件所在线程
	public void 线程进度(int 进度) {
		// arg1 carries the progress value and arg2 is unused.
		handler.sendMessage(handler.obtainMessage(2, 进度, 0));
	}

	//抛出事件
	public void 线程取消() {
		EventDispatcher.dispatchEvent(this, "线程取消");
	}

	//抛出事件
	public void 线程结束() {
		EventDispatcher.dispatchEvent(this, "线程结束");
	}

	@Override
	public void 置超时时间(int 时间) {
		超时时间 = 时间;
	}

	@Override
	public void 开始取网页源码(final String 网址, final String 编码) {
		// Each call starts its own thread, so several requests can be in flight and their events
		// arrive in completion order; 取事件网址 tells them apart.
		new Thread(new Runnable() {
			public void run() {
				发送结果(3, 网址, u7f51u7edcu64cdu4f5c.取网页源码(网址, 编码, 超时时间));
			}
		}).start();
	}

	@Override
	public void 开始取网页源码2(final String 网址, final String 编码) {
		new Thread(new Runnable() {
			public void run() {
				发送结果(4, 网址, u7f51u7edcu64cdu4f5c.取网页源码(网址, 编码, 超时时间));
			}
		}).start();
	}

	@Override
	public void 开始发送网络数据(final String 网址, final String 数据, final String 编码) {
		new Thread(new Runnable() {
			public void run() {
				发送结果(5, 网址, u7f51u7edcu64cdu4f5c.发送网络数据(网址, 数据, 编码, 超时时间));
			}
		}).start();
	}

	//类型 0: GET，参数接在网址后；其它: POST，参数为提交的数据
	@Override
	public void 开始发送网络数据2(final String 网址, final int 类型, final String 参数, final String 编码) {
		new Thread(new Runnable() {
			public void run() {
				String hh;
				if (类型 == 0) {
					// Example: 网址 "A" with 参数 "x=1" fetches "A?x=1", and an empty 参数 fetches "A"
					// unchanged. The event still reports "A", without the parameters.
					hh = u7f51u7edcu64cdu4f5c.取网页源码(参数.equals("") ? 网址 : 网址 + "?" + 参数, 编码, 超时时间);
				} else {
					hh = u7f51u7edcu64cdu4f5c.发送网络数据(网址, 参数, 编码, 超时时间);
				}
				发送结果(6, 网址, hh);
			}
		}).start();
	}

	@Override
	public void 开始发送网络数据3(final String 网址, final u54c8u5e0cu8868 表, final String 编码) {
		new Thread(new Runnable() {
			public void run() {
				发送结果(7, 网址, u7f51u7edcu64cdu4f5c.发送网络数据3(网址, 表, 编码, 超时时间));
			}
		}).start();
	}

	@Override
	public void 开始发送网络数据4(final String 网址, final String 数据, final String 编码) {
		new Thread(new Runnable() {
			public void run() {
				发送结果(8, 网址, u7f51u7edcu64cdu4f5c.发送网络数据(网址, 数据, 编码, 超时时间));
			}
		}).start();
	}

	@Override
	public void 开始取网络文件(final String 网址) {
		new Thread(new Runnable() {
			public void run() {
				Message msg = handler.obtainMessage(9);
				msg.getData().putString("url", 网址);
				// The bytes use the same "result" key as the string results; code 9 is what makes
				// the handler read them back as a byte array.
				msg.getData().putByteArray("result", u7f51u7edcu64cdu4f5c.取网络文件(网址, 超时时间));
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public String 取事件网址() {
		return 事件网址;
	}

	/**
	 * Used by every string-result request. The address and the result travel in the message's
	 * Bundle, and the handler unpacks them on its own thread.
	 */
	private void 发送结果(int what, String 网址, String 结果) {
		Message msg = handler.obtainMessage(what);
		msg.getData().putString("url", 网址);
		msg.getData().putString("result", 结果);
		handler.sendMessage(msg);
	}

	//抛出事件
	public void 取网页源码完毕(String 源码) {
		EventDispatcher.dispatchEvent(this, "取网页源码完毕", 源码);
	}

	//抛出事件
	public void 取网页源码2完毕(String 源码) {
		EventDispatcher.dispatchEvent(this, "取网页源码2完毕", 源码);
	}

	//抛出事件
	public void 发送网络数据完毕(String 返回数据) {
		EventDispatcher.dispatchEvent(this, "发送网络数据完毕", 返回数据);
	}

	//抛出事件
	public void 发送网络数据2完毕(String 返回数据) {
		EventDispatcher.dispatchEvent(this, "发送网络数据2完毕", 返回数据);
	}

	//抛出事件
	public void 发送网络数据3完毕(String 返回数据) {
		EventDispatcher.dispatchEvent(this, "发送网络数据3完毕", 返回数据);
	}

	//抛出事件
	public void 发送网络数据4完毕(String 返回数据) {
		EventDispatcher.dispatchEvent(this, "发送网络数据4完毕", 返回数据);
	}

	//抛出事件
	public void 取网络文件完毕(byte[] 二进制内容) {
		EventDispatcher.dispatchEvent(this, "取网络文件完毕", (Object) 二进制内容);
	}
}
