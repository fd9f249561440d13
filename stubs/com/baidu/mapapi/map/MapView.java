/*
 * Stand-in for the Baidu Map SDK's MapView (not served by Maven Central; the real view renders
 * map tiles with native code). It draws no base map: a plain background, each marker as a red dot
 * with its title (a child view, so a marker shows and takes taps as a view does), the device
 * location as a blue dot and the info window's image, placed around the map's centre at its zoom
 * level. A tap goes to the info window, a marker (or the nearest within reach), or the map; a drag
 * moves the centre and is reported as a camera change.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private final Map<Marker, TextView> markerViews = new IdentityHashMap<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, so nothing is paused or resumed here; the Baidu MapView uses these
     * lifecycle calls to pause and resume its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Empty in this stub, so nothing is released; the Baidu MapView frees its map resources when
     * this is called.
     */
    public void onDestroy() {
    }

    /**
     * Ignored in this stub, so no scale bar is ever drawn; the Baidu MapView shows or hides its
     * scale control by this flag.
     */
    public void showScaleControl(boolean show) {
    }

    /**
     * Ignored in this stub, so no zoom buttons are ever drawn; the Baidu MapView shows or hides
     * its zoom controls by this flag.
     */
    public void showZoomControls(boolean show) {
    }

    /** Pixels per degree at the current zoom (256-pixel world at zoom 0). */
    private double scale() {
        // Latitude and longitude both turn into pixels linearly with this one factor, unlike the
        // Baidu map, which draws in a Mercator projection where a degree of latitude covers more
        // pixels farther from the equator.
        return 256 * Math.pow(2, map.mapStatus.zoom) / 360 * density / 2;
    }

    private float toX(LatLng point) {
        return (float) (getWidth() / 2f + (point.longitude - map.mapStatus.target.longitude) * scale());
    }

    private float toY(LatLng point) {
        return (float) (getHeight() / 2f - (point.latitude - map.mapStatus.target.latitude) * scale());
    }

    private LatLng toLatLng(float x, float y) {
        LatLng centre = map.mapStatus.target;
        return new LatLng(centre.latitude - (y - getHeight() / 2f) / scale(),
                centre.longitude + (x - getWidth() / 2f) / scale());
    }

    /** The map changed: a view for each marker added, none for one removed; all placed again. */
    void update() {
        for (Iterator<Map.Entry<Marker, TextView>> it = markerViews.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Marker, TextView> entry = it.next();
            if (!map.overlays.contains(entry.getKey())) {
                removeView(entry.getValue());
                it.remove();
            }
        }
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null && !markerViews.containsKey(overlay)) {
                final Marker marker = (Marker) overlay;
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(Color.rgb(0xD0, 0x30, 0x30));
                dot.setStroke(Math.round(2 * density), Color.WHITE);
                dot.setSize(Math.round(16 * density), Math.round(16 * density));
                TextView view = new TextView(getContext());
                view.setText(marker.title);
                view.setTextSize(12);
                view.setTextColor(Color.rgb(0x30, 0x30, 0x30));
                view.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null);
                view.setCompoundDrawablePadding(Math.round(2 * density));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        map.markerTapped(marker);
                    }
                });
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                markerViews.put(marker, view);
            }
        }
        requestLayout();
        invalidate();
    }

    /** Each marker's view with its dot on the marker's position. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<Marker, TextView> entry : markerViews.entrySet()) {
            TextView view = entry.getValue();
            int x = Math.round(toX(entry.getKey().position) - 8 * density);
            int y = Math.round(toY(entry.getKey().position) - view.getMeasuredHeight() / 2f);
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xE8, 0xEC, 0xE0));
        if (map.myLocationEnabled && map.locationData != null) {
            LatLng me = new LatLng(map.locationData.latitude, map.locationData.longitude);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(toX(me), toY(me), 8 * density, paint);
            paint.setColor(Color.rgb(0x20, 0x70, 0xE0));
            canvas.drawCircle(toX(me), toY(me), 6 * density, paint);
        }
    }

    /** The info window over the markers. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        InfoWindow window = map.infoWindow;
        if (window != null && window.bitmapDescriptor != null && window.bitmapDescriptor.bitmap != null) {
            canvas.drawBitmap(window.bitmapDescriptor.bitmap, infoLeft(window), infoTop(window), null);
        }
    }

    private float infoLeft(InfoWindow window) {
        return toX(window.position) - window.bitmapDescriptor.bitmap.getWidth() / 2f;
    }

    private float infoTop(InfoWindow window) {
        return toY(window.position) + window.yOffset - window.bitmapDescriptor.bitmap.getHeight();
    }

    /** A touch on the info window, or one that drags from a marker, is the map's. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            downY = lastY = event.getY();
            dragging = false;
            return onInfoWindow(event.getX(), event.getY());
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private boolean onInfoWindow(float x, float y) {
        InfoWindow window = map.infoWindow;
        if (window == null || window.bitmapDescriptor == null || window.bitmapDescriptor.bitmap == null) {
            return false;
        }
        float left = infoLeft(window);
        float top = infoTop(window);
        return x >= left && x <= left + window.bitmapDescriptor.bitmap.getWidth()
                && y >= top && y <= top + window.bitmapDescriptor.bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    LatLng centre = toLatLng(getWidth() / 2f - (event.getX() - lastX),
                            getHeight() / 2f - (event.getY() - lastY));
                    map.dragTo(centre, !dragging);
                    dragging = true;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.changeFinished();
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tap(float x, float y) {
        if (onInfoWindow(x, y)) {
            map.infoWindowTapped();
            return;
        }
        Marker nearest = null;
        double best = 24 * density;
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null) {
                Marker marker = (Marker) overlay;
                double distance = Math.hypot(toX(marker.position) - x, toY(marker.position) - y);
                if (distance <= best) {
                    best = distance;
                    nearest = marker;
                }
            }
        }
        if (nearest != null) {
            map.markerTapped(nearest);
        } else {
            map.mapTapped(toLatLng(x, y));
        }
    }
}
