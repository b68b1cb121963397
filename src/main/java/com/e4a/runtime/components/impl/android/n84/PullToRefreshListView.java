/*
 * A ListView with a pull-down refresh header and a load-more footer, driven by a small state
 * machine. onTouchEvent tracks the pull distance and reveals the header by changing its top
 * padding. Releasing past the header height switches the list to refreshing and calls onRefresh.
 * Stopping a scroll with the footer in view calls onLoadMore. Callers must report the end of each
 * operation with onRefreshComplete or onLoadMoreComplete, because new pulls and loads are blocked
 * until then. 显示标签 is the single place that turns the state and language into label text,
 * progress-bar visibility and header padding.
 */
package com.e4a.runtime.components.impl.android.n84;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新列表框的列表：顶部的下拉刷新头部和底部的加载更多尾部。头部显示时占位置 0，隐藏时被移除，不再计入位置。
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Header states: 完成 is idle, 下拉 is pulled but not far enough, 释放 is far enough to refresh on
	 * release, and 刷新中 is refreshing.
	 */
	private static final int 完成 = 0;
	private static final int 下拉 = 1;
	private static final int 释放 = 2;
	private static final int 刷新中 = 3;

	private OnRefreshListener refreshListener;
	private final LinearLayout 头部;
	private final LinearLayout 尾部;
	private final ProgressBar 刷新进度;
	private final ProgressBar 加载进度;
	private final TextView 下拉刷新标签;
	private final TextView 刷新时间标签;
	private final TextView 加载更多标签;
	private final int 头部高度;
	private int 状态 = 完成;
	/**
	 * True from the moment onLoadMore is called until onLoadMoreComplete; it blocks another load.
	 */
	private boolean 加载中 = false;
	/**
	 * Both flags record whether the view is attached to the list, so add and remove are never
	 * called twice.
	 */
	private boolean 头部可见 = true;
	private boolean 尾部可见 = true;
	private boolean 英文 = false;
	/**
	 * The y position where the pull started; -1 means no pull is being tracked.
	 */
	private float 起点 = -1;

	public PullToRefreshListView(Context context) {
		super(context);
		// At a density of 2.0, 60 dp gives 120 px.
		头部高度 = 取相对像素(60);

		// 头部：进度条和两行标签，上内边距为负的高度时收起
		头部 = new LinearLayout(context);
		头部.setOrientation(LinearLayout.VERTICAL);
		LinearLayout 头部内容 = new LinearLayout(context);
		头部内容.setGravity(Gravity.CENTER);
		刷新进度 = new ProgressBar(context);
		刷新进度.setVisibility(View.GONE);
		头部内容.addView(刷新进度, new LinearLayout.LayoutParams(取相对像素(30), 取相对像素(30)));
		LinearLayout 标签 = new LinearLayout(context);
		标签.setOrientation(LinearLayout.VERTICAL);
		下拉刷新标签 = new TextView(context);
		刷新时间标签 = new TextView(context);
		标签.addView(下拉刷新标签);
		标签.addView(刷新时间标签);
		头部内容.addView(标签);
		头部.addView(头部内容, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 头部高度));
		// A negative top padding equal to the header's height pushes it fully out of view.
		头部.setPadding(0, -头部高度, 0, 0);
		// Added as not selectable; while shown it takes list position 0.
		addHeaderView(头部, null, false);

		// 尾部：进度条和加载更多标签
		尾部 = new LinearLayout(context);
		尾部.setGravity(Gravity.CENTER);
		尾部.setMinimumHeight(取相对像素(50));
		加载进度 = new ProgressBar(context);
		加载进度.setVisibility(View.GONE);
		尾部.addView(加载进度, new LinearLayout.LayoutParams(取相对像素(25), 取相对像素(25)));
		加载更多标签 = new TextView(context);
		尾部.addView(加载更多标签);
		addFooterView(尾部, null, false);

		显示标签();
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/** 刷新完毕：收起头部，记下刷新时间。 */
	public void onRefreshComplete() {
		状态 = 完成;
		// Formatted with the device's default locale and time zone.
		刷新时间标签.setText((英文 ? "Last updated: " : "最近更新: ")
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		显示标签();
	}

	/** 加载完毕：尾部恢复为加载更多。 */
	public void onLoadMoreComplete() {
		加载中 = false;
		显示标签();
	}

	public void 设置下拉刷新可见性(boolean 可见) {
		if (可见 && !头部可见) {
			addHeaderView(头部, null, false);
		} else if (!可见 && 头部可见) {
			removeHeaderView(头部);
		}
		头部可见 = 可见;
	}

	public void 设置加载更多可见性(boolean 可见) {
		if (可见 && !尾部可见) {
			addFooterView(尾部, null, false);
		} else if (!可见 && 尾部可见) {
			removeFooterView(尾部);
		}
		尾部可见 = 可见;
	}

	public void 设置下拉刷新标签字体颜色(int 颜色) {
		下拉刷新标签.setTextColor(颜色);
	}

	public void 设置刷新时间标签字体颜色(int 颜色) {
		刷新时间标签.setTextColor(颜色);
	}

	public void 设置加载更多标签字体颜色(int 颜色) {
		加载更多标签.setTextColor(颜色);
	}

	/** 2 为英文，其它为中文。 */
	public void 设置语言类型(int 类型) {
		// Any other value selects Chinese; the labels update at once.
		英文 = 类型 == 2;
		显示标签();
	}

	private void 显示标签() {
		String[] 文字 = 英文
				? new String[] {"Pull to refresh", "Release to refresh", "Refreshing...", "Load more", "Loading..."}
				: new String[] {"下拉刷新", "松开刷新", "正在刷新...", "加载更多", "正在加载..."};
		// Both 下拉 and 完成 show the pull-to-refresh text.
		下拉刷新标签.setText(状态 == 刷新中 ? 文字[2] : 状态 == 释放 ? 文字[1] : 文字[0]);
		刷新进度.setVisibility(状态 == 刷新中 ? View.VISIBLE : View.GONE);
		// Fully shown while refreshing and hidden when idle; while pulling, the padding set in
		// onTouchEvent is kept.
		头部.setPadding(0, 状态 == 刷新中 ? 0 : 状态 == 完成 ? -头部高度 : 头部.getPaddingTop(), 0, 0);
		加载更多标签.setText(加载中 ? 文字[4] : 文字[3]);
		加载进度.setVisibility(加载中 ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While refreshing, or with the header removed, touches go straight to the list.
		if (头部可见 && 状态 != 刷新中) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull only starts at the top of the list; otherwise tracking waits until a move
				// reaches the top.
				起点 = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (起点 < 0 && getFirstVisiblePosition() == 0) {
					起点 = ev.getY();
				}
				// 拉下的距离按一半计，拉满头部高度后松开即刷新
				int 距离 = 起点 < 0 ? 0 : (int) ((ev.getY() - 起点) / 2);
				// The distance is half the finger travel: with a 120 px header, a 150 px drag
				// gives 75, padding -45 and state 下拉, while 260 px gives 130 and state 释放.
				if (距离 > 0) {
					状态 = 距离 >= 头部高度 ? 释放 : 下拉;
					头部.setPadding(0, 距离 - 头部高度, 0, 0);
				} else if (状态 != 完成) {
					状态 = 完成;
				}
				显示标签();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				起点 = -1;
				// Only a release from 释放 refreshes; anything short of it hides the header again.
				状态 = 状态 == 释放 ? 刷新中 : 完成;
				显示标签();
				if (状态 == 刷新中 && refreshListener != null) {
					refreshListener.onRefresh();
				}
				break;
			}
		}
		// The list still scrolls normally while the header is being pulled.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/** 滚动停下时尾部露出，即开始加载。 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads only when the footer is the last visible row and the list holds at least one data
		// row beyond the header and footer.
		if (scrollState == SCROLL_STATE_IDLE && 尾部可见 && !加载中 && 状态 != 刷新中
				&& getLastVisiblePosition() == getCount() - 1 && getCount() > getHeaderViewsCount() + 1) {
			加载中 = true;
			显示标签();
			if (refreshListener != null) {
				refreshListener.onLoadMore();
			}
		}
	}

	private int 取相对像素(int dp) {
		// Rounds to the nearest pixel: 25 dp at density 1.5 gives 37.5 + 0.5 = 38.
		return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
	}
}
