// Stand-in for AMap's MapView (3D map SDK not served): a plain View without tiles. It draws one mark per
// marker of its AMap, placed by latitude and longitude inside the box around all the marks.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends android.view.View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8F5E9); // land
        paint.setColor(0xFFD32F2F); // marks
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        float r = 8 * getResources().getDisplayMetrics().density, w = getWidth() - 4 * r, h = getHeight() - 4 * r;
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            // A lone marker, or markers on one longitude, goes to mid-width; the real MapView
            // places marks by its camera projection over map tiles.
            double x = maxLng > minLng ? (p.longitude - minLng) / (maxLng - minLng) : 0.5;
            double y = maxLat > minLat ? (maxLat - p.latitude) / (maxLat - minLat) : 0.5;
            canvas.drawCircle((float) (2 * r + x * w), (float) (2 * r + y * h), r, paint);
        }
    }
}
