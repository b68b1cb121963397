/*
 * Wraps a MapKit.MapView as a UI component. Public methods move the camera, switch map layers,
 * draw overlays, track location and send lookups to the map service, and each result comes back as
 * a named event through EventDispatcher. The stored camera fields are refreshed only by
 * onCameraChange, so the zoom and pan methods work from the last reported camera. Overlays are
 * kept in three ID-keyed maps that share one counter. The last address, bus-line and station
 * replies are cached in fields that the getter methods read by index, and each location fix drives
 * geofence transitions, optional recentring and a reverse lookup whose reply overwrites the cached
 * address.
 */
package com.e4a.runtime.components.impl.android.n89;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.MapKit;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

public class u9ad8u5fb7u5730u56feImpl extends ViewComponent implements u9ad8u5fb7u5730u56fe, MapKit.Listener
		, mainActivity.OnResumeListener, mainActivity.OnPauseListener, mainActivity.OnDestroyListener {

	// 地图状态：中心（初始为北京）、缩放级别（3到19）、定位模式（0 未定位）
	private double 中心经度 = 116.397428, 中心纬度 = 39.90923;
	/**
	 * Updated from onCameraChange; 放大视图 and 缩小视图 step it by 1 before 置缩放级别 clamps it.
	 */
	private float 缩放级别 = 10;
	/**
	 * Read by 定位改变: 3 recentres on every fix, 2 recentres on the first fix after 置定位模式, and any
	 * other value only reports the fix.
	 */
	private int 定位模式 = 0;
	/**
	 * 定位中 records whether updates are requested, so onPause and onResume can stop and restart them
	 * without losing it; 已定位 marks that a fix has arrived since the mode was last set.
	 */
	private boolean 定位中 = false, 已定位 = false;
	/**
	 * One listener instance is kept so that stopLocation receives the same object that
	 * startLocation registered.
	 */
	private final LocationListener 定位监听 = this::定位改变;
	/**
	 * Shared by all overlay kinds, so IDs do not repeat across lines, circles and markers within
	 * one component.
	 */
	private int 序号 = 0;
	private final Map<String, MapKit.Overlay> 标记表 = new LinkedHashMap<>(), 线条表 = new LinkedHashMap<>(), 圆圈表 = new LinkedHashMap<>();
	/** 每个围栏：经度, 纬度, 半径, 是否在内(1/0)。 */
	private final List<double[]> 围栏表 = new ArrayList<>();
	private int 选择点 = 0; // 1 起点, 2 终点
	/**
	 * Each holds {lng, lat} and stays null until the next map click after the matching 开始选择 call.
	 */
	private double[] 起点, 终点;
	/**
	 * Holds the single route line on the map; each route search removes it before drawing a new
	 * one.
	 */
	private MapKit.Overlay 路线;
	/**
	 * Holds the last reverse-lookup result; the address getters read from it and return empty text
	 * until a reply arrives.
	 */
	private JSONObject 地址 = new JSONObject();
	/**
	 * 线路 holds the last bus-line reply, 站点 the last station search, and 站点2 the stops of the line
	 * last tapped in the list.
	 */
	private JSONArray 线路 = new JSONArray(), 站点 = new JSONArray(), 站点2 = new JSONArray();

	public u9ad8u5fb7u5730u56feImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		mainActivity main = mainActivity.getContext();
		// The component itself is passed as the MapKit.Listener, so camera, click, marker and load
		// callbacks arrive at the methods below.
		MapKit.MapView view = new MapKit.MapView(main, this);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		view.lng = 中心经度;
		view.lat = 中心纬度;
		view.zoom = 缩放级别;
		// The view is resumed when it is created, and the three listeners registered next forward
		// later pause, resume and destroy calls to it.
		view.onResume();
		main.addOnResumeListener(this);
		main.addOnPauseListener(this);
		main.addOnDestroyListener(this);
		return view;
	}

	private MapKit.MapView 地图() {
		// Valid only after createView has run, because it casts whatever view the base class
		// holds.
		return (MapKit.MapView) getView();
	}

	// 生命周期：暂停时停止定位，恢复时继续，销毁时结束
	@Override
	public void onResume() {
		地图().onResume();
		// 定位中 stays true during a pause, so location that was requested before the pause is
		// restarted here.
		if (定位中) {
			MapKit.startLocation(地图().getContext(), 定位监听);
		}
	}

	@Override
	public void onPause() {
		地图().onPause();
		if (定位中) {
			MapKit.stopLocation(地图().getContext(), 定位监听);
		}
	}

	@Override
	public void onDestroy() {
		// 停止定位 clears 定位中 before the view is destroyed, so no further fixes are requested.
		停止定位();
		地图().onDestroy();
	}

	// 视图
	@Override
	public void 移动视图(double 经度, double 纬度) {
		// Keeps the current zoom; the stored centre changes only when onCameraChange reports the
		// move.
		地图().moveCamera(经度, 纬度, 缩放级别);
	}

	@Override
	public void 向左移动视图() {
		// Pans by a quarter of the view width, so a 1080-pixel-wide view moves 270 pixels.
		地图().pan(-地图().getWidth() / 4f, 0);
	}

	@Override
	public void 向右移动视图() {
		地图().pan(地图().getWidth() / 4f, 0);
	}

	@Override
	public void 向上移动视图() {
		地图().pan(0, -地图().getHeight() / 4f);
	}

	@Override
	public void 向下移动视图() {
		地图().pan(0, 地图().getHeight() / 4f);
	}

	@Override
	public void 放大视图() {
		// Example: at 缩放级别 19 this asks for 20, which 置缩放级别 clamps back to 19.
		置缩放级别(缩放级别 + 1);
	}

	@Override
	public void 缩小视图() {
		置缩放级别(缩放级别 - 1);
	}

	@Override
	public void 置缩放级别(float 级别) {
		// Clamps the level to 3..19 and recentres on the last reported centre; for example, 2.5
		// becomes 3.
		地图().moveCamera(中心经度, 中心纬度, Math.max(3, Math.min(19, 级别)));
	}

	@Override
	public void 置地图模式(int 类型) {
		// Any value other than 2 selects type 1.
		地图().mapType = 类型 == 2 ? 2 : 1;
		地图().invalidate();
	}

	@Override
	public void 显示交通状况(boolean 显示) {
		地图().traffic = 显示;
		地图().invalidate();
	}

	@Override
	public void 显示比例尺(boolean 显示) {
		地图().scale = 显示;
	}

	@Override
	public void 显示缩放按钮(boolean 显示) {
		地图().zoomButtons = 显示;
	}

	@Override
	public void 显示指南针(boolean 显示) {
		地图().compass = 显示;
	}

	@Override
	public void 显示定位按钮(boolean 显示) {
		地图().locationButton = 显示;
	}

	@Override
	public void 禁用手势(boolean 禁用) {
		地图().gestures = !禁用;
	}

	@Override
	public void 刷新地图() {
		地图().invalidate();
	}

	@Override
	public void 保存截图(String 保存路径) {
		Bitmap 图像 = 地图().screenshot();
		boolean 成功;
		// try-with-resources closes the stream even when compress fails, and an open error such as
		// a missing directory lands in the catch and reports false.
		try (FileOutputStream out = new FileOutputStream(保存路径)) {
			成功 = 图像.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			成功 = false;
		}
		截图完毕(成功);
	}

	// 定位与地理围栏
	@Override
	public void 置定位模式(int 类型) {
		定位模式 = 类型;
		// Clearing 已定位 lets mode 2 recentre again on the next fix.
		已定位 = false;
		开始定位();
	}

	@Override
	public void 添加地理围栏(double 经度, double 纬度, float 半径) {
		// The fourth slot, the inside flag, starts at 0, so a first fix inside the fence reports
		// an entry while a first fix outside reports nothing.
		围栏表.add(new double[] { 经度, 纬度, 半径, 0 });
		开始定位();
	}

	private void 开始定位() {
		if (!定位中) {
			定位中 = true;
			MapKit.startLocation(地图().getContext(), 定位监听);
		}
	}

	private void 停止定位() {
		if (定位中) {
			定位中 = false;
			MapKit.stopLocation(地图().getContext(), 定位监听);
		}
	}

	private void 定位改变(Location 位置) {
		double 经度 = 位置.getLongitude(), 纬度 = 位置.getLatitude();
		for (double[] 围栏 : 围栏表) {
			// Example: with a fence of radius 500 m and a fix 320 m from its centre, the fix is
			// inside; if the flag was 0 it becomes 1 and 进出围栏(true) fires.
			boolean 在内 = 计算两点距离(经度, 纬度, 围栏[0], 围栏[1]) <= 围栏[2];
			if (在内 != (围栏[3] == 1)) {
				围栏[3] = 在内 ? 1 : 0;
				进出围栏(在内);
			}
		}
		// 模式2只将中心定位一次并停止定位；模式3每次都定位中心；模式1只定位
		if (定位模式 == 3 || 定位模式 == 2 && !已定位) {
			移动视图(经度, 纬度);
		}
		已定位 = true;
		// Mode 2 stops updates after a fix only when no fences exist; while fences exist, updates
		// keep running so transitions can still be detected.
		if (定位模式 == 2 && 围栏表.isEmpty()) {
			停止定位();
		}
		// The fix is reported only after the reverse lookup replies, so the province, city,
		// district and street come from this fix's reply.
		查询地址(经度, 纬度, () -> 定位完毕(经度, 纬度, 取省份(), 取城市(), 取地区(), 取街道()));
	}

	@Override
	public float 计算两点距离(double 起点经度, double 起点纬度, double 终点经度, double 终点纬度) {
		float[] 结果 = new float[1];
		// Location.distanceBetween takes latitude first, so the longitude-first arguments are
		// swapped here; the result is in metres.
		Location.distanceBetween(起点纬度, 起点经度, 终点纬度, 终点经度, 结果);
		return 结果[0];
	}

	// 覆盖物：ID由序号生成，删除时按ID查找
	private String 加入(Map<String, MapKit.Overlay> 表, MapKit.Overlay 覆盖物, String 前缀) {
		// Example: with 序号 at 4, a new circle gets the ID "Circle5".
		覆盖物.id = 前缀 + (++序号);
		表.put(覆盖物.id, 覆盖物);
		地图().add(覆盖物);
		return 覆盖物.id;
	}

	private void 删除(Map<String, MapKit.Overlay> 表, String ID) {
		// An unknown or already removed ID, or an ID of another overlay kind, finds nothing and is
		// ignored.
		MapKit.Overlay 覆盖物 = 表.remove(ID);
		if (覆盖物 != null) {
			地图().remove(覆盖物);
		}
	}

	@Override
	public String 画线条(double 起点经度, double 起点纬度, double 终点经度, double 终点纬度, int 线条颜色, int 线条宽度, int 绘制等级) {
		MapKit.Overlay 线条 = new MapKit.Overlay(MapKit.Overlay.LINE, 起点经度, 起点纬度, 终点经度, 终点纬度);
		线条.color = 线条颜色;
		线条.width = 线条宽度;
		线条.z = 绘制等级;
		return 加入(线条表, 线条, "Polyline");
	}

	@Override
	public void 删除线条(String 线条ID) {
		删除(线条表, 线条ID);
	}

	@Override
	public String 画圆圈(double 经度, double 纬度, double 半径, float 线宽, int 线条颜色, int 填充颜色) {
		MapKit.Overlay 圆圈 = new MapKit.Overlay(MapKit.Overlay.CIRCLE, 经度, 纬度);
		圆圈.radius = 半径;
		圆圈.width = 线宽;
		圆圈.color = 线条颜色;
		圆圈.fill = 填充颜色;
		return 加入(圆圈表, 圆圈, "Circle");
	}

	@Override
	public void 删除圆圈(String 圆圈ID) {
		删除(圆圈表, 圆圈ID);
	}

	@Override
	public String 添加标记(double 经度, double 纬度, String 标题, String 摘要, int 样式, boolean 可拖动) {
		MapKit.Overlay 标记 = new MapKit.Overlay(MapKit.Overlay.MARKER, 经度, 纬度);
		标记.title = 标题;
		标记.snippet = 摘要;
		标记.style = 样式;
		标记.draggable = 可拖动;
		return 加入(标记表, 标记, "Marker");
	}

	/** 同添加标记，并立即显示信息窗口。 */
	@Override
	public String 添加标记2(double 经度, double 纬度, String 标题, String 摘要, int 样式, boolean 可拖动) {
		// The marker is already in 标记表 when 显示标记信息窗口 looks it up, so its window shows at once.
		String ID = 添加标记(经度, 纬度, 标题, 摘要, 样式, 可拖动);
		显示标记信息窗口(ID);
		return ID;
	}

	@Override
	public void 删除标记(String 标记ID) {
		删除(标记表, 标记ID);
	}

	@Override
	public void 删除所有标记() {
		// Iterates over a copy of the keys because 删除 removes entries from the map being iterated.
		for (String ID : new ArrayList<>(标记表.keySet())) {
			删除(标记表, ID);
		}
	}

	@Override
	public void 显示标记信息窗口(String 标记ID) {
		信息窗口(标记ID, true);
	}

	@Override
	public void 隐藏标记信息窗口(String 标记ID) {
		信息窗口(标记ID, false);
	}

	private void 信息窗口(String 标记ID, boolean 显示) {
		MapKit.Overlay 标记 = 标记表.get(标记ID);
		if (标记 != null) {
			标记.infoShown = 显示;
			地图().invalidate();
		}
	}

	// 地图回调
	@Override
	public void onCameraChange(double lng, double lat, float zoom) {
		// The stored camera is updated only here, and the zoom and route-search methods read these
		// fields back.
		中心经度 = lng;
		中心纬度 = lat;
		缩放级别 = zoom;
		视图被改变(zoom);
	}

	@Override
	public void onMapClick(double lng, double lat) {
		if (选择点 == 1) {
			起点 = new double[] { lng, lat };
		} else if (选择点 == 2) {
			终点 = new double[] { lng, lat };
		}
		// The selection lasts for exactly one click whether or not a point was being chosen, and
		// the click event fires either way.
		选择点 = 0;
		地图被单击(lng, lat);
	}

	@Override
	public void onMapLongClick(double lng, double lat) {
		地图被长按(lng, lat);
	}

	@Override
	public void onMarkerClick(MapKit.Overlay marker) {
		标记被单击(marker.id, marker.title, marker.snippet, marker.draggable);
	}

	@Override
	public void onInfoWindowClick(MapKit.Overlay marker) {
		标记信息窗口被单击(marker.id, marker.title, marker.snippet);
	}

	@Override
	public void onMarkerDragEnd(MapKit.Overlay marker) {
		标记被拖动完毕(marker.id, marker.points[0], marker.points[1]);
	}

	@Override
	public void onMapLoaded() {
		地图加载完毕();
	}

	// 查询：参数交给地图服务器，从其应答（{"list":[...]}）中取结果
	private static JSONObject 参数(Object... 键值) {
		JSONObject 参数 = new JSONObject();
		try {
			// Reads the arguments as key, value pairs, and a trailing key without a value is
			// ignored.
			for (int i = 0; i + 1 < 键值.length; i += 2) {
				// A NaN or infinite number makes put throw, which ends the loop, so that pair and
				// every later pair are left out; for example, ("lng", NaN, "lat", 39.9) gives an
				// empty object.
				参数.put((String) 键值[i], 键值[i + 1]);
			}
		} catch (JSONException e) {
			// 非数值（NaN）的参数不发送
		}
		return 参数;
	}

	private static JSONArray 结果(String 应答) {
		try {
			// A reply that is not JSON or has no "list" array gives an empty array, so callers see
			// zero results instead of an exception.
			return new JSONObject(应答).getJSONArray("list");
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	private static JSONObject 项(JSONArray 列表, int 索引位置) {
		// An out-of-range index or a non-object entry yields an empty object, so the getters
		// return empty text or their defaults instead of failing.
		JSONObject 项 = 列表.optJSONObject(索引位置);
		return 项 == null ? new JSONObject() : 项;
	}

	private void 显示列表(JSONArray 列表, IntConsumer 单击) {
		// No dialog is shown for an empty result.
		if (列表.length() == 0) {
			return;
		}
		String[] 名称 = new String[列表.length()];
		for (int i = 0; i < 名称.length; i++) {
			名称[i] = 项(列表, i).optString("name");
		}
		// The tapped row index is passed back, so each caller reads the same array it listed.
		new AlertDialog.Builder(mainActivity.getContext()).setItems(名称, (对话框, i) -> 单击.accept(i)).show();
	}

	@Override
	public void 地址查询坐标(String 城市, String 地址) {
		MapKit.request("geocode", 参数("city", 城市, "name", 地址), 应答 -> {
			JSONObject 位置 = 项(结果(应答), 0);
			// Success depends only on whether the first result has a "lng" key, and the
			// coordinates default to 0.
			地址查询坐标完毕(位置.has("lng"), 位置.optDouble("lng", 0), 位置.optDouble("lat", 0));
		});
	}

	private void 查询地址(double 经度, double 纬度, Runnable 完毕) {
		MapKit.request("regeocode", 参数("lng", 经度, "lat", 纬度, "radius", 1000), 应答 -> {
			// Every lookup overwrites the shared address, including lookups started by location
			// fixes, so the address getters reflect whichever reply arrived last.
			地址 = 项(结果(应答), 0);
			完毕.run();
		});
	}

	@Override
	public void 坐标查询地址(double 经度, double 纬度) {
		查询地址(经度, 纬度, () -> 坐标查询地址完毕(地址.has("address"), 地址.optString("address")));
	}

	@Override
	public void 搜索周边地点(String 关键词, int 半径, String 城市) {
		// Searches around the last reported camera centre, not the device location.
		MapKit.request("poi", 参数("name", 关键词, "radius", 半径, "city", 城市, "lng", 中心经度, "lat", 中心纬度), 应答 -> {
			JSONArray 地点 = 结果(应答);
			显示列表(地点, i -> 周边地点列表被单击(项(地点, i).optDouble("lng", 0), 项(地点, i).optDouble("lat", 0), 项(地点, i).optString("address")));
		});
	}

	@Override
	public void 获取天气() {
		// The city comes from the cached address, which is empty text until a reverse lookup has
		// replied.
		MapKit.request("weather", 参数("city", 取城市()), 应答 -> {
			JSONObject 天气 = 项(结果(应答), 0);
			获取天气完毕(天气.optString("province"), 天气.optString("city"), 天气.optString("weather"), 天气.optString("temperature"),
					天气.optString("windDirection"), 天气.optString("windPower"), 天气.optString("humidity"));
		});
	}

	@Override
	public void 查询公交线路(String 城市, String 线路名) {
		MapKit.request("busline", 参数("city", 城市, "name", 线路名), 应答 -> {
			// The cached lines are replaced before the count event, so handlers can read them with
			// the line getters.
			线路 = 结果(应答);
			公交线路查询完毕(线路.length());
			// 单击列表中的线路，取其途经站点
			显示列表(线路, i -> {
				公交线路被单击(取线路ID(i), 取线路名称(i));
				// 站点2 is replaced on each tap and is read by the getters whose names end in 2.
				站点2 = 途经站点(i);
				公交站点查询完毕2(站点2.length());
			});
		});
	}

	@Override
	public void 查询公交站点(String 城市, String 站点名) {
		MapKit.request("busstation", 参数("city", 城市, "name", 站点名), 应答 -> {
			站点 = 结果(应答);
			公交站点查询完毕(站点.length());
		});
	}

	// 路线：起点、终点由选择后的下一次单击地图确定
	@Override
	public void 开始选择起点() {
		选择点 = 1;
	}

	@Override
	public void 开始选择终点() {
		选择点 = 2;
	}

	@Override
	public void 开始搜索路线(int 模式, String 城市) {
		搜索路线(起点, 模式, 城市);
	}

	@Override
	public void 开始搜索路线2(String 起点经度, String 起点纬度, int 模式, String 城市) {
		try {
			// A start that cannot be parsed falls through to 搜索路线 with null, which reports failure
			// without sending a request.
			搜索路线(new double[] { Double.parseDouble(起点经度), Double.parseDouble(起点纬度) }, 模式, 城市);
		} catch (NumberFormatException e) {
			搜索路线(null, 模式, 城市);
		}
	}

	private void 搜索路线(double[] 起, int 模式, String 城市) {
		// Fails at once when either point is missing; the end point can only come from a map
		// click.
		if (起 == null || 终点 == null) {
			搜索路线完毕(false, 0, 0, 0, 0);
			return;
		}
		MapKit.request("route", 参数("mode", 模式, "city", 城市, "fromLng", 起[0], "fromLat", 起[1], "toLng", 终点[0], "toLat", 终点[1]), 应答 -> {
			JSONObject 路 = 项(结果(应答), 0);
			// The old route is removed before the reply is checked, so a failed search also clears
			// the previous route.
			if (路线 != null) {
				地图().remove(路线);
				路线 = null;
			}
			// Only "toLat" is checked, and any other missing coordinate reads as NaN through
			// optDouble.
			if (!路.has("toLat")) {
				搜索路线完毕(false, 0, 0, 0, 0);
				return;
			}
			double[] 点 = { 路.optDouble("fromLng"), 路.optDouble("fromLat"), 路.optDouble("toLng"), 路.optDouble("toLat") };
			// Draws a straight line in opaque blue between the two returned endpoints.
			路线 = new MapKit.Overlay(MapKit.Overlay.LINE, 点);
			路线.color = 0xFF1E88E5;
			地图().add(路线);
			搜索路线完毕(true, 点[0], 点[1], 点[2], 点[3]);
		});
	}

	// 上一次应答中的地址、线路和站点
	@Override
	public String 取省份() {
		return 地址.optString("province");
	}

	@Override
	public String 取城市() {
		return 地址.optString("city");
	}

	@Override
	public String 取地区() {
		return 地址.optString("district");
	}

	@Override
	public String 取小镇() {
		return 地址.optString("township");
	}

	@Override
	public String 取街道() {
		return 地址.optString("street");
	}

	@Override
	public String 取道路() {
		return 地址.optString("road");
	}

	@Override
	public String 取建筑() {
		return 地址.optString("building");
	}

	@Override
	public String 取近邻() {
		return 地址.optString("neighborhood");
	}

	private JSONArray 途经站点(int 索引位置) {
		// A line with no "stations" array yields an empty array.
		JSONArray 途经 = 项(线路, 索引位置).optJSONArray("stations");
		return 途经 == null ? new JSONArray() : 途经;
	}

	@Override
	public String 取线路ID(int 索引位置) {
		return 项(线路, 索引位置).optString("id");
	}

	@Override
	public String 取线路名称(int 索引位置) {
		return 项(线路, 索引位置).optString("name");
	}

	@Override
	public String 取线路首站点(int 索引位置) {
		return 项(途经站点(索引位置), 0).optString("name");
	}

	@Override
	public String 取线路末站点(int 索引位置) {
		// With no stations the index is -1, which 项 turns into an empty object, so the result is
		// empty text.
		return 项(途经站点(索引位置), 途经站点(索引位置).length() - 1).optString("name");
	}

	@Override
	public String 取线路首班车时间(int 索引位置) {
		return 项(线路, 索引位置).optString("firstBus");
	}

	@Override
	public String 取线路末班车时间(int 索引位置) {
		return 项(线路, 索引位置).optString("lastBus");
	}

	@Override
	public String 取站点ID(int 索引位置) {
		return 项(站点, 索引位置).optString("id");
	}

	@Override
	public String 取站点名称(int 索引位置) {
		return 项(站点, 索引位置).optString("name");
	}

	@Override
	public double 取站点经度(int 索引位置) {
		return 项(站点, 索引位置).optDouble("lng", 0);
	}

	@Override
	public double 取站点纬度(int 索引位置) {
		return 项(站点, 索引位置).optDouble("lat", 0);
	}

	@Override
	public String 取站点ID2(int 索引位置) {
		return 项(站点2, 索引位置).optString("id");
	}

	@Override
	public String 取站点名称2(int 索引位置) {
		return 项(站点2, 索引位置).optString("name");
	}

	@Override
	public double 取站点经度2(int 索引位置) {
		return 项(站点2, 索引位置).optDouble("lng", 0);
	}

	@Override
	public double 取站点纬度2(int 索引位置) {
		return 项(站点2, 索引位置).optDouble("lat", 0);
	}

	// 事件
	@Override
	public void 视图被改变(float 级别) {
		EventDispatcher.dispatchEvent(this, "视图被改变", 级别);
	}

	@Override
	public void 地图被单击(double 经度, double 纬度) {
		EventDispatcher.dispatchEvent(this, "地图被单击", 经度, 纬度);
	}

	@Override
	public void 地图被长按(double 经度, double 纬度) {
		EventDispatcher.dispatchEvent(this, "地图被长按", 经度, 纬度);
	}

	@Override
	public void 截图完毕(boolean 保存成功) {
		EventDispatcher.dispatchEvent(this, "截图完毕", 保存成功);
	}

	@Override
	public void 定位完毕(double 经度, double 纬度, String 省份, String 城市, String 地区, String 街道) {
		EventDispatcher.dispatchEvent(this, "定位完毕", 经度, 纬度, 省份, 城市, 地区, 街道);
	}

	@Override
	public void 地址查询坐标完毕(boolean 成功, double 经度, double 纬度) {
		EventDispatcher.dispatchEvent(this, "地址查询坐标完毕", 成功, 经度, 纬度);
	}

	@Override
	public void 坐标查询地址完毕(boolean 成功, String 地址) {
		EventDispatcher.dispatchEvent(this, "坐标查询地址完毕", 成功, 地址);
	}

	@Override
	public void 周边地点列表被单击(double 经度, double 纬度, String 地址) {
		EventDispatcher.dispatchEvent(this, "周边地点列表被单击", 经度, 纬度, 地址);
	}

	@Override
	public void 标记被单击(String 标记ID, String 标题, String 摘要, boolean 拖动) {
		EventDispatcher.dispatchEvent(this, "标记被单击", 标记ID, 标题, 摘要, 拖动);
	}

	@Override
	public void 标记信息窗口被单击(String 标记ID, String 标题, String 摘要) {
		EventDispatcher.dispatchEvent(this, "标记信息窗口被单击", 标记ID, 标题, 摘要);
	}

	@Override
	public void 标记被拖动完毕(String 标记ID, double 经度, double 纬度) {
		EventDispatcher.dispatchEvent(this, "标记被拖动完毕", 标记ID, 经度, 纬度);
	}

	@Override
	public void 地图加载完毕() {
		EventDispatcher.dispatchEvent(this, "地图加载完毕");
	}

	@Override
	public void 获取天气完毕(String 省份, String 城市, String 天气, String 气温, String 风向, String 风力, String 湿度) {
		EventDispatcher.dispatchEvent(this, "获取天气完毕", 省份, 城市, 天气, 气温, 风向, 风力, 湿度);
	}

	@Override
	public void 进出围栏(boolean 进出) {
		EventDispatcher.dispatchEvent(this, "进出围栏", 进出);
	}

	@Override
	public void 搜索路线完毕(boolean 是否成功, double 起点经度, double 起点纬度, double 终点经度, double 终点纬度) {
		EventDispatcher.dispatchEvent(this, "搜索路线完毕", 是否成功, 起点经度, 起点纬度, 终点经度, 终点纬度);
	}

	@Override
	public void 公交站点查询完毕(int 个数) {
		EventDispatcher.dispatchEvent(this, "公交站点查询完毕", 个数);
	}

	@Override
	public void 公交线路查询完毕(int 个数) {
		EventDispatcher.dispatchEvent(this, "公交线路查询完毕", 个数);
	}

	@Override
	public void 公交线路被单击(String ID, String 名称) {
		EventDispatcher.dispatchEvent(this, "公交线路被单击", ID, 名称);
	}

	@Override
	public void 公交站点查询完毕2(int 个数) {
		EventDispatcher.dispatchEvent(this, "公交站点查询完毕2", 个数);
	}
}
