// Stand-in for AMap's AMap (map SDK not served): the markers of a MapView, which redraws on each change.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    final List<Marker> markers = new ArrayList<>();
    private final View view;

    AMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public List<Marker> getMapScreenMarkers() {
        // Returns all markers; AMap's own method returns only those in the visible area.
        return new ArrayList<>(markers);
    }
}
