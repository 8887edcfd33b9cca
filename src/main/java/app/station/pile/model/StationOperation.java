/*
 * Pairs a station id with an operation type string; both default to empty.
 */
package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 充电站操作
 */
public class StationOperation implements Serializable {
    public String stationId = "";
    public String optType = "";
}
