/*
 * Describes one item near a station, with a picture URL, text and id, each defaulting to empty.
 */
package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 充电站相关
 */
public class StationPeripheral implements Serializable {
    public String picUrl = "";
    public String desc = "";
    public String id = "";
}
