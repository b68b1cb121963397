// Stands in for the map SDK and its servers (renderer, search, geocoding, routes, bus lines, weather, location) behind n89's map component: a plain stand-in.
package com.amap.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class MapKit {
	/** What the servers answer from: JSON objects whose "type" is place, line, station or weather. */
	private static final List<JSONObject> data = new ArrayList<>();

	public interface Callback {
		void onAnswer(String answer);
	}

	public static void add(String json) throws JSONException {
		data.add(new JSONObject(json));
	}

	/**
	 * Answers a request (geocode, regeocode, poi, busline, busstation, weather, route) with {"list":[...]}: the data of its
	 * type whose name holds "name", in "city" and within "radius" metres of lng/lat when given; regeocode keeps the nearest.
	 * A route is one straight leg from fromLng/fromLat to toLng/toLat.
	 */
	public static void request(String service, JSONObject q, Callback callback) {
		JSONArray list = new JSONArray();
		if (service.equals("route")) {
			list.put(q);
		} else {
			String type = service.equals("busline") ? "line" : service.equals("busstation") ? "station"
					: service.equals("weather") ? "weather" : "place";
			JSONObject best = null;
			for (JSONObject d : data) {
				String city = q.optString("city");
				if (!d.optString("type").equals(type) || !d.optString("name").contains(q.optString("name"))
						|| (!city.isEmpty() || type.equals("weather")) && !city.equals(d.optString("city"))
						|| q.has("radius") && distance(q, d) > q.optDouble("radius")) {
					continue;
				}
				if (!service.equals("regeocode")) {
					list.put(d);
				} else if (best == null || distance(q, d) < distance(q, best)) {
					best = d;
				}
			}
			if (best != null) {
				list.put(best);
			}
		}
		callback.onAnswer("{\"list\":" + list + "}");
	}

	private static float distance(JSONObject a, JSONObject b) {
		float[] r = new float[1];
		Location.distanceBetween(a.optDouble("lat"), a.optDouble("lng"), b.optDouble("lat"), b.optDouble("lng"), r);
		return r[0];
	}

	/** Location hands on to the device's GPS provider. */
	public static void startLocation(Context context, LocationListener listener) {
		((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
				.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, listener, Looper.getMainLooper());
	}

	public static void stopLocation(Context context, LocationListener listener) {
		((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
	}

	public static class Overlay {
		public static final int MARKER = 0, LINE = 1, CIRCLE = 2;
		public final int kind;
		/** lng, lat pairs. */
		public double[] points;
		public String id, title, snippet;
		public double radius;
		public float width;
		public int color, fill, z, style;
		public boolean draggable, infoShown;

		public Overlay(int kind, double... points) {
			this.kind = kind;
			this.points = points;
		}
	}

	public interface Listener {
		void onCameraChange(double lng, double lat, float zoom);

		void onMapClick(double lng, double lat);

		void onMapLongClick(double lng, double lat);

		void onMarkerClick(Overlay marker);

		void onInfoWindowClick(Overlay marker);

		void onMarkerDragEnd(Overlay marker);

		void onMapLoaded();
	}

	/** The renderer: a plain flat map (linear projection, 256 px for the world at zoom 0) drawing its overlays. */
	public static class MapView extends View {
		public double lng, lat;
		public float zoom;
		public int mapType = 1;
		public boolean traffic, scale, zoomButtons, compass, locationButton, gestures = true, resumed, loaded;
		public final List<Overlay> overlays = new ArrayList<>();
		private final Listener listener;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private Overlay dragged;
		private float downX, downY, lastX, lastY;
		private boolean moved;

		public MapView(Context context, Listener listener) {
			super(context);
			this.listener = listener;
		}

		public void moveCamera(double lng, double lat, float zoom) {
			this.lng = lng;
			this.lat = lat;
			this.zoom = zoom;
			invalidate();
			listener.onCameraChange(lng, lat, zoom);
		}

		public void pan(float dx, float dy) {
			moveCamera(lngAt(getWidth() / 2f + dx), latAt(getHeight() / 2f + dy), zoom);
		}

		public void add(Overlay o) {
			overlays.add(o);
			invalidate();
		}

		public void remove(Overlay o) {
			overlays.remove(o);
			invalidate();
		}

		private double degreesPerPixel() {
			return 360 / (256 * Math.pow(2, zoom));
		}

		public double lngAt(float x) {
			return lng + (x - getWidth() / 2f) * degreesPerPixel();
		}

		public double latAt(float y) {
			return lat - (y - getHeight() / 2f) * degreesPerPixel();
		}

		public float xOf(double lng) {
			return (float) (getWidth() / 2f + (lng - this.lng) / degreesPerPixel());
		}

		public float yOf(double lat) {
			return (float) (getHeight() / 2f - (lat - this.lat) / degreesPerPixel());
		}

		private Overlay hit(float x, float y, boolean window) {
			for (int i = overlays.size() - 1; i >= 0; i--) {
				Overlay o = overlays.get(i);
				float dx = x - xOf(o.points[0]), dy = y - yOf(o.points[1]);
				if (o.kind == Overlay.MARKER && (window ? o.infoShown && Math.abs(dx) < 60 && dy > -64 && dy < -24
						: Math.hypot(dx, dy) < 24)) {
					return o;
				}
			}
			return null;
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			float x = e.getX(), y = e.getY();
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = x;
				downY = lastY = y;
				moved = false;
				dragged = hit(x, y, false);
				return true;
			case MotionEvent.ACTION_MOVE:
				moved |= Math.hypot(x - downX, y - downY) > 10;
				if (moved && dragged != null && dragged.draggable) {
					dragged.points = new double[] { lngAt(x), latAt(y) };
					invalidate();
				} else if (moved && dragged == null && gestures) {
					pan(lastX - x, lastY - y);
				}
				lastX = x;
				lastY = y;
				return true;
			case MotionEvent.ACTION_UP:
				Overlay window = hit(x, y, true);
				if (moved) {
					if (dragged != null && dragged.draggable) {
						listener.onMarkerDragEnd(dragged);
					}
				} else if (e.getEventTime() - e.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
					listener.onMapLongClick(lngAt(x), latAt(y));
				} else if (window != null) {
					listener.onInfoWindowClick(window);
				} else if (dragged != null) {
					listener.onMarkerClick(dragged);
				} else {
					listener.onMapClick(lngAt(x), latAt(y));
				}
				dragged = null;
				return true;
			}
			return false;
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			if (!loaded && w > 0 && h > 0) {
				loaded = true;
				listener.onMapLoaded();
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(mapType == 2 ? 0xFF2E4A2E : 0xFFEDE8DC);
			for (Overlay o : overlays) {
				float x = xOf(o.points[0]), y = yOf(o.points[1]);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(o.kind == Overlay.MARKER ? (o.style == 1 ? 0xFF1565C0 : 0xFFD32F2F) : o.fill);
				if (o.kind == Overlay.CIRCLE) {
					float r = (float) (o.radius / 111320 / degreesPerPixel());
					canvas.drawCircle(x, y, r, paint);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(o.width);
					paint.setColor(o.color);
					canvas.drawCircle(x, y, r, paint);
				} else if (o.kind == Overlay.LINE) {
					paint.setStrokeWidth(o.width > 0 ? o.width : Math.max(1, 22 - zoom));
					paint.setColor(o.color);
					for (int i = 2; i + 1 < o.points.length; i += 2) {
						canvas.drawLine(xOf(o.points[i - 2]), yOf(o.points[i - 1]), xOf(o.points[i]), yOf(o.points[i + 1]), paint);
					}
				} else {
					canvas.drawCircle(x, y, 12, paint);
					if (o.infoShown) {
						paint.setColor(0xFFFFFFFF);
						canvas.drawRect(x - 60, y - 64, x + 60, y - 24, paint);
						paint.setColor(0xFF000000);
						paint.setTextSize(16);
						canvas.drawText(o.title + "", x - 56, y - 40, paint);
					}
				}
			}
		}

		public Bitmap screenshot() {
			Bitmap b = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
			draw(new Canvas(b));
			return b;
		}

		public void onResume() {
			resumed = true;
		}

		public void onPause() {
			resumed = false;
		}

		public void onDestroy() {
			overlays.clear();
		}
	}
}
