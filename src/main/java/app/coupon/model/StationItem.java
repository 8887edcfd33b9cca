/*
 * Serializable station entry for showStations. Its isSelect starts false and stationName starts
 * empty.
 */
package app.coupon.model;

import java.io.Serializable;

public class StationItem implements Serializable {
    public StationItem() {
    }

    public Integer stationId = null;
    public String stationName = "";
    public boolean isSelect = false;
}
