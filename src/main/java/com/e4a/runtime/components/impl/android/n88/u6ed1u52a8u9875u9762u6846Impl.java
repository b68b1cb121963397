/*
 * Shows a row of pages that the user slides sideways. A page is either an image loaded through the
 * shared image loader or the view of another component. The pages list is the single source for
 * the pager adapter, and every change to it is followed by notifyDataSetChanged. Pager callbacks
 * and a tap detector are turned into component events. A per-address counter retries failed image
 * loads up to a set number of times. The image loader is set up on first use with default values
 * unless 初始化下载引擎 was called first.
 */
package com.e4a.runtime.components.impl.android.n88;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages slid sideways in a ViewPager: image pages loaded from a file or an address, or the view
 * of another component.
 */
public class u6ed1u52a8u9875u9762u6846Impl extends ViewComponent implements u6ed1u52a8u9875u9762u6846,
		ViewPager.OnPageChangeListener {

	/**
	 * Holds the actual page views; the adapter adds and removes these same objects in the pager.
	 */
	private List<View> pages;
	private PageAdapter pageAdapter;
	private int 图片显示方式 = 0;
	/**
	 * While true, sliding is blocked but taps are still reported.
	 */
	private boolean 禁止 = false;
	private GestureDetector mGestureDetector;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Extra load attempts allowed after the first failure for one address.
	 */
	private int 重试次数 = 1;
	/**
	 * Failed attempts per address; an entry is removed once its retries are used up.
	 */
	private Map<String, Integer> 重试计数 = new HashMap<String, Integer>();

	public class SlideViewPager extends ViewPager {
		public SlideViewPager(Context context) {
			super(context);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			// Every touch also goes to the tap detector, so taps on any kind of page are seen.
			mGestureDetector.onTouchEvent(ev);
			return super.dispatchTouchEvent(ev);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			// Never intercepts while sliding is forbidden, so child pages keep their own touches.
			return !禁止 && super.onInterceptTouchEvent(ev);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			// While sliding is forbidden the touch is taken without moving, so taps still arrive.
			return 禁止 || super.onTouchEvent(ev);
		}
	}

	public u6ed1u52a8u9875u9762u6846Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		Context context = mainActivity.getContext();
		// Created before the pager because SlideViewPager.dispatchTouchEvent uses it on every
		// touch.
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				页面被单击(((ViewPager) getView()).getCurrentItem());
				// dispatchTouchEvent ignores this result, so the tap never stops the pager or the
				// page from getting the touch.
				return false;
			}
		});
		SlideViewPager view = new SlideViewPager(context);
		pages = new ArrayList<View>();
		pageAdapter = new PageAdapter();
		view.setAdapter(pageAdapter);
		view.setOnPageChangeListener(this);
		return view;
	}

	public void onPageSelected(int position) {
		页面被选择(position);
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		页面被滑动(position, positionOffset, positionOffsetPixels);
	}

	public void onPageScrollStateChanged(int state) {
		// 1 slide started (dragging), 2 slide ended (idle), 3 sliding on its own (settling)
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			滑动状态改变(1);
		} else if (state == ViewPager.SCROLL_STATE_IDLE) {
			滑动状态改变(2);
		} else {
			滑动状态改变(3);
		}
	}

	/**
	 * The connect timeout is given in seconds and multiplied by 1000 to get milliseconds; the read
	 * timeout keeps the library default.
	 */
	public void 初始化下载引擎(int 线程数量, int 连接超时, int 重试次数) {
		Context context = u4e0au4e0bu6587u64cdu4f5c.取全局上下文();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(线程数量)
				.threadPriority(Thread.MAX_PRIORITY)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.imageDownloader(new BaseImageDownloader(context, 连接超时 * 1000,
						BaseImageDownloader.DEFAULT_HTTP_READ_TIMEOUT))
				.build();
		// The shared ImageLoader takes the configuration only if nothing initialised it before.
		ImageLoader.getInstance().init(config);
		// The same shared instance is kept, whatever configuration it ended up with.
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		this.重试次数 = 重试次数;
	}

	public void 清空下载缓存() {
		// Does nothing before the loader has been set up.
		if (options != null && imageLoader != null) {
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
		}
	}

	private void 置显示方式(ImageView page) {
		// 0 智能缩放: the whole picture, in proportion; 1 高级缩放: fills the page, in proportion.
		page.setScaleType(图片显示方式 == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
	}

	public void 置页面图片显示方式(int 图片显示方式) {
		this.图片显示方式 = 图片显示方式;
		for (View page : pages) {
			if (page instanceof ImageView) {
				置显示方式((ImageView) page);
			}
		}
	}

	public void 添加页面(String 网址) {
		// First use sets up the loader with 3 threads, a 15 s connect timeout and 1 retry.
		if (imageLoader == null) {
			初始化下载引擎(3, 15, 1);
		}
		ImageView page = new ImageView(mainActivity.getContext());
		置显示方式(page);
		// A plain path is given the file scheme the loader needs.
		String uri = 网址.startsWith("/") ? "file://" + 网址 : 网址;
		// The image loads in the background; the page is added at once and fills in when loading
		// finishes.
		imageLoader.displayImage(uri, page, options, listener);
		添加(page);
	}

	public void 添加页面2(Object 容器) {
		// The argument must be a view component; a view can have only one parent, so it is
		// detached from its old layout before it becomes a page.
		View page = ((ViewComponent) 容器).getView();
		// The component's view leaves the layout it was put in and becomes the page.
		if (page.getParent() != null) {
			((ViewGroup) page.getParent()).removeView(page);
		}
		添加(page);
	}

	private void 添加(View page) {
		pages.add(page);
		// Without this call the pager does not pick up the new page.
		pageAdapter.notifyDataSetChanged();
	}

	SimpleImageLoadingListener listener = new SimpleImageLoadingListener() {
		@Override
		public void onLoadingFailed(String url, View view, FailReason failReason) {
			// With 重试次数 = 1, the first failure stores 1 and retries, and the second failure
			// reaches 2, gives up and clears the entry.
			Integer 次数 = 重试计数.get(url);
			次数 = 次数 == null ? 1 : 次数 + 1;
			if (次数 <= 重试次数) {
				重试计数.put(url, 次数);
				imageLoader.displayImage(url, (ImageView) view, options, this);
			} else {
				重试计数.remove(url);
			}
		}
	};

	public void 删除页面(int 页面索引) {
		// Indexes are zero-based and must be in range; the adapter then drops the removed view
		// from the pager.
		pages.remove(页面索引);
		pageAdapter.notifyDataSetChanged();
	}

	public void 清空页面() {
		pages.clear();
		pageAdapter.notifyDataSetChanged();
	}

	public int 取页面数() {
		return pages.size();
	}

	/**
	 * The index is capped at the last page: with 5 pages, 9 becomes 4. This one animates; 置现行页面2
	 * jumps without animation.
	 */
	public void 置现行页面(int 页面索引) {
		((ViewPager) getView()).setCurrentItem(Math.min(页面索引, pages.size() - 1), true);
	}

	public void 置现行页面2(int 页面索引) {
		((ViewPager) getView()).setCurrentItem(Math.min(页面索引, pages.size() - 1), false);
	}

	public int 取现行页面() {
		return ((ViewPager) getView()).getCurrentItem();
	}

	public void 禁止滑动(boolean 禁止) {
		// Takes effect on the next touch, through the two touch overrides in SlideViewPager.
		this.禁止 = 禁止;
	}

	public void 页面被选择(int 当前页) {
		EventDispatcher.dispatchEvent(this, "页面被选择", 当前页);
	}

	public void 页面被单击(int 当前页) {
		EventDispatcher.dispatchEvent(this, "页面被单击", 当前页);
	}

	public void 页面被滑动(int 页面, float 偏移值, int 像素偏移量) {
		EventDispatcher.dispatchEvent(this, "页面被滑动", 页面, 偏移值, 像素偏移量);
	}

	public void 滑动状态改变(int 状态) {
		EventDispatcher.dispatchEvent(this, "滑动状态改变", 状态);
	}

	private class PageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// Read live from pages, so it must agree with the list at every notifyDataSetChanged.
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page object is its own key, which isViewFromObject and getItemPosition rely on.
			View page = pages.get(position);
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view stays in pages, so it can be added again when the user slides back.
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// A deleted page is dropped; the others move to their new index.
			int position = pages.indexOf(object);
			return position < 0 ? POSITION_NONE : position;
		}
	}
}
