/*
 * Unlike the Baidu SDK's MapView, which renders real map tiles in a Mercator projection, this view
 * paints everything itself on the Android canvas in a flat projection.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu map SDK's MapView, which no registry here serves. It draws no tiles: a
 * plain grid, a cross at the centre, each marker's icon with its foot at its position, and the
 * user's location as a dot, in a flat projection of the zoom level (256 px per 360 degrees at
 * zoom 0). Its content description tells the centre, zoom and markers in words.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable describe = new Runnable() {
        @Override
        public void run() {
            setContentDescription(describeMap());
        }
    };

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
        setContentDescription(describeMap());
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The stand-in has no zoom buttons to show or hide.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * Left empty here, while the Baidu MapView pauses and resumes its map rendering when onResume
     * and onPause are called.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only cancels the pending description update; the SDK's onDestroy also releases the map's
     * resources.
     */
    public void onDestroy() {
        mainHandler.removeCallbacks(describe);
    }

    void onMapChanged() {
        postInvalidate();
        mainHandler.removeCallbacks(describe);
        mainHandler.post(describe);
    }

    private String describeMap() {
        MapStatus status = map.getMapStatus();
        StringBuilder text = new StringBuilder(String.format(Locale.US, "地图 中心 %.6f,%.6f 缩放 %.0f",
                status.target.latitude, status.target.longitude, status.zoom));
        for (MarkerOptions marker : map.markers()) {
            if (marker.position != null)
                text.append(String.format(Locale.US, " 标记 %.6f,%.6f",
                        marker.position.latitude, marker.position.longitude));
        }
        MyLocationData location = map.shownLocation();
        if (location != null)
            text.append(String.format(Locale.US, " 我的位置 %.6f,%.6f", location.latitude, location.longitude));
        return text.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        MapStatus status = map.getMapStatus();
        double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, status.zoom));

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xD6, 0xD2, 0xC8));
        int step = 64;
        for (int x = (width / 2) % step; x < width; x += step)
            canvas.drawLine(x, 0, x, height, paint);
        for (int y = (height / 2) % step; y < height; y += step)
            canvas.drawLine(0, y, width, y, paint);

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
        canvas.drawLine(width / 2f - 16, height / 2f, width / 2f + 16, height / 2f, paint);
        canvas.drawLine(width / 2f, height / 2f - 16, width / 2f, height / 2f + 16, paint);

        List<MarkerOptions> markers = map.markers();
        for (MarkerOptions marker : markers) {
            if (marker.position == null)
                continue;
            float x = toX(marker.position, status.target, degreesPerPixel, width);
            float y = toY(marker.position, status.target, degreesPerPixel, height);
            if (marker.icon != null) {
                canvas.drawBitmap(marker.icon.bitmap, x - marker.icon.bitmap.getWidth() / 2f,
                        y - marker.icon.bitmap.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 12, paint);
            }
        }

        MyLocationData location = map.shownLocation();
        if (location != null) {
            LatLng here = new LatLng(location.latitude, location.longitude);
            float x = toX(here, status.target, degreesPerPixel, width);
            float y = toY(here, status.target, degreesPerPixel, height);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(0x40, 0x21, 0x96, 0xF3));
            canvas.drawCircle(x, y, Math.max(12, (float) (location.accuracy / 111320.0 / degreesPerPixel)), paint);
            paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
            canvas.drawCircle(x, y, 10, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(28);
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f", status.target.latitude, status.target.longitude),
                16, height - 16, paint);
    }

    private static float toX(LatLng point, LatLng center, double degreesPerPixel, int width) {
        return (float) (width / 2.0 + (point.longitude - center.longitude) / degreesPerPixel);
    }

    private static float toY(LatLng point, LatLng center, double degreesPerPixel, int height) {
        return (float) (height / 2.0 - (point.latitude - center.latitude) / degreesPerPixel);
    }
}
