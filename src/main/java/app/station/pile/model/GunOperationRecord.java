/*
 * Records one operation on a gun: its mode code, the equipment name and a time string.
 */
package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 枪操作记录
 */
public class GunOperationRecord implements Serializable {
    public Integer gunOrtMode = null;
    public String equipmentName = "";
    public String time = "";
}
