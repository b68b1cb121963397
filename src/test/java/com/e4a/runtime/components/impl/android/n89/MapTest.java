/*
 * Exercises the map component against records seeded into MapKit, which the geocoding, weather,
 * bus and nearby searches answer from. Each test builds a full activity through an
 * ActivityController so that pause and resume can be driven, then creates the map, starts
 * recording its events and idles the main looper. The tests expect a touch at the view centre to
 * resolve to the seeded place at 116.397428, 39.90923, so markers are placed there and clicks
 * report those coordinates. Positions are fed in through the shadow LocationManager, and dialogs
 * the component shows are answered through ShadowAlertDialog.
 */
package com.e4a.runtime.components.impl.android.n89;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.MapKit;
import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
	/**
	 * Static, so the seed records are added by the first test's setUp only and are not added again
	 * by later test methods.
	 */
	private static boolean seeded;
	/**
	 * Running clock for simulated fixes. Each fix advances it by 5 s, so every location is newer
	 * than the one before.
	 */
	private long time;
	private ActivityController<mainActivity> c;
	private u9ad8u5fb7u5730u56feImpl m;
	private List<String> ev;
	private View v;

	@Before
	public void setUp() throws Exception {
		if (!seeded) {
			seeded = true;
			MapKit.add("{type:place,name:天安门,city:北京市,province:北京市,district:东城区,street:东长安街,address:天安门广场,lng:116.397428,lat:39.90923}");
			MapKit.add("{type:line,id:L1,name:'1路',city:北京市,firstBus:'05:00',stations:[{id:S1,name:老山},{id:S2,name:四惠}]}");
			MapKit.add("{type:station,id:S3,name:天安门东,city:北京市,lng:116.4,lat:39.908}");
			MapKit.add("{type:weather,city:北京市,province:北京市,weather:晴,temperature:25,windDirection:东南,windPower:3,humidity:'40%'}");
		}
		c = Robolectric.buildActivity(mainActivity.class).setup();
		m = new u9ad8u5fb7u5730u56feImpl(c.get());
		ev = TestSupport.record(m);
		v = m.getView();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String last() {
		return ev.get(ev.size() - 1);
	}

	/**
	 * Down at time 0, a move at 5 ms and the up at `ms`. A 50 ms gesture counts as a click and a
	 * 2000 ms one as a long press. A `toX` different from `x` makes it a drag.
	 */
	private void touch(float x, float y, float toX, long ms) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, toX, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, ms, MotionEvent.ACTION_UP, toX, y, 0));
	}

	private void fix(double lng, double lat) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLongitude(lng);
		l.setLatitude(lat);
		l.setTime(time += 5000);
		// The elapsed-realtime stamp is the same millisecond count converted to nanoseconds, so
		// both clocks agree for each fix.
		l.setElapsedRealtimeNanos(time * 1000000);
		shadowOf(c.get().getSystemService(LocationManager.class)).simulateLocation(l);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void zoomStaysWithin3To19() {
		// Levels are clamped to 3..19. Setting 25 gives 19, and zooming in from 19 stays at 19.
		// Setting 1 gives 3, and zooming out from 3 stays at 3. The first event, the map-loaded
		// one, comes from setUp.
		m.置缩放级别(25);
		m.放大视图();
		m.置缩放级别(1);
		m.缩小视图();
		assertEquals("[地图加载完毕[], 视图被改变[19.0], 视图被改变[19.0], 视图被改变[3.0], 视图被改变[3.0]]", ev.toString());
	}

	@Test
	public void overlaysKeepTheirIdsAndTouchesRaiseEvents() {
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		String k = m.添加标记(116.397428, 39.90923, "天安门", "广场", 0, false);
		// A line gets an id of its own. Deleting a line by the marker's id must therefore leave
		// the marker in place, so the next click still hits it.
		assertNotEquals(k, m.画线条(116, 39, 117, 40, 0, 0, 0));
		m.删除线条(k);
		touch(x, y, x, 50);
		assertEquals("标记被单击[" + k + ", 天安门, 广场, false]", last());
		m.删除标记(k);
		touch(x, y, x, 50);
		assertEquals("地图被单击[116.397428, 39.90923]", last());
		touch(x, y, x, 2000);
		assertEquals("地图被长按[116.397428, 39.90923]", last());
		String k2 = m.添加标记2(116.397428, 39.90923, "门", "", 0, true);
		// Touching 40 px above the marker lands on its info window rather than on the marker
		// itself.
		touch(x, y - 40, x, 50);
		assertEquals("标记信息窗口被单击[" + k2 + ", 门, ]", last());
		// Dragging the draggable marker 100 px to the right moves it east, to a longitude that
		// begins 116.53.
		touch(x, y, x + 100, 50);
		assertTrue(last().startsWith("标记被拖动完毕[" + k2 + ", 116.53"));
	}

	@Test
	public void geofenceFollowsPositionsWhileResumed() {
		// Event trace: 0 is map loaded. The first fix, which lies inside the 500 m fence, gives 1
		// enter[true] and 2 located. The second, still inside, gives only 3 located. The third,
		// 116.43, is outside, giving 4 enter[false] and 5 located. While paused, a fix adds
		// nothing and the count stays 6. After resume, re-entering raises event 6.
		m.添加地理围栏(116.397428, 39.90923, 500);
		fix(116.4, 39.91);
		assertEquals("进出围栏[true]", ev.get(ev.size() - 2));
		assertEquals("定位完毕[116.4, 39.91, 北京市, 北京市, 东城区, 东长安街]", last());
		fix(116.401, 39.91);
		fix(116.43, 39.91);
		assertEquals("进出围栏[false]", ev.get(4));
		c.pause();
		fix(116.4, 39.91);
		assertEquals(6, ev.size());
		c.resume();
		fix(116.4, 39.91);
		assertEquals("进出围栏[true]", ev.get(6));
	}

	@Test
	public void searchesRaiseTheirAnswers() {
		m.地址查询坐标("北京市", "天安门");
		assertEquals("地址查询坐标完毕[true, 116.397428, 39.90923]", last());
		// The same place name in a city with no seeded record fails, and the coordinates come back
		// as zeros.
		m.地址查询坐标("上海市", "天安门");
		assertEquals("地址查询坐标完毕[false, 0.0, 0.0]", last());
		m.坐标查询地址(116.398, 39.9095);
		assertEquals("坐标查询地址完毕[true, 天安门广场]", last());
		assertEquals("东城区", m.取地区());
		m.获取天气();
		assertEquals("获取天气完毕[北京市, 北京市, 晴, 25, 东南, 3, 40%]", last());
		m.查询公交站点("北京市", "天安门");
		assertEquals(39.908, m.取站点纬度(0), 0);
		m.查询公交线路("北京市", "1");
		assertEquals("公交线路查询完毕[1]", last());
		assertEquals("老山 四惠 05:00", m.取线路首站点(0) + " " + m.取线路末站点(0) + " " + m.取线路首班车时间(0));
		// Picking the first line in the dialog raises the line-clicked event and loads that line's
		// two stations.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("[公交线路被单击[L1, 1路], 公交站点查询完毕2[2]]", ev.subList(ev.size() - 2, ev.size()).toString());
		assertEquals("四惠", m.取站点名称2(1));
		m.搜索周边地点("天安", 1000, "北京市");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("周边地点列表被单击[116.397428, 39.90923, 天安门广场]", last());
	}

	@Test
	public void routeNeedsBothPoints() {
		// With no end point chosen yet, the route search fails at once, with all four coordinates
		// 0.
		m.开始搜索路线(0, "北京市");
		assertEquals("搜索路线完毕[false, 0.0, 0.0, 0.0, 0.0]", last());
		m.开始选择终点();
		// In end-point selection mode, a centre tap sets the end to the seeded place. The route
		// then runs from the given start to those coordinates.
		touch(v.getWidth() / 2f, v.getHeight() / 2f, v.getWidth() / 2f, 50);
		m.开始搜索路线2("116.3", "39.9", 1, "北京市");
		assertEquals("搜索路线完毕[true, 116.3, 39.9, 116.397428, 39.90923]", last());
	}

	@Test
	public void distanceIsComputed() {
		// Beijing to Shanghai is expected to be about 1068 km, within 5 km either way.
		assertEquals(1068, m.计算两点距离(116.397428, 39.90923, 121.473701, 31.230416) / 1000, 5);
	}

	@Test
	public void screenshotIsSavedToTheFile() {
		File f = new File(c.get().getCacheDir(), "map.png");
		m.保存截图(f.getPath());
		assertTrue(f.length() > 0);
		// Passing a directory instead of a file path makes the save fail, which raises the false
		// result.
		m.保存截图(c.get().getCacheDir().getPath());
		assertEquals("[截图完毕[true], 截图完毕[false]]", ev.subList(ev.size() - 2, ev.size()).toString());
	}
}
