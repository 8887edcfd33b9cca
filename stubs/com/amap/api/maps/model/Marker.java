// Stand-in for AMap's Marker (map SDK not served): a mark on the map at one position.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
