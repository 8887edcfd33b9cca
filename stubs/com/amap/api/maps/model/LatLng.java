// Stand-in for AMap's LatLng (SDK not served): a latitude/longitude pair. The app passes false for
// isCheck, so the coordinates are kept as given.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * isCheck is ignored; the real class, given true, clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude, boolean isCheck) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
