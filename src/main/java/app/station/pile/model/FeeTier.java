package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 收费标准
 */
public class FeeTier implements Serializable {
    public String prcZxygz = "";//当前充电费（元/度）
    public String servPrice = "";//服务费（元/度）
    public String price = "";//合计（元/度）
    public String time = "";//时间段
    public boolean thisTime = false; //是否是当前时间段
}
