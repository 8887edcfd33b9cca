/*
 * Holds the state of one charging gun; the pile adapters render each instance by passing it to a
 * gun view's setData.
 */
package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 枪状态
 */
public class GunStatus implements Serializable {
    public String gunNo = "";
    public Integer innerId = null;
    public DictItem gunParkStatusDict = null;
    public DictItem gunStatusDict = null;//枪状态
    public String qrCode = "";
    public String remark = "";
    public Integer gunOrtMode;
    public String SOC = "";
}
