package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 收费标准
 */
public class FeePeriod implements Serializable {
    public String thisPeriodTime = "";//当前时间段
    public String thisPeriodFee = "";//当前时间段费用
    public String nextPeriodTime = "";//下一个时间段
    public String nextPeriodFee = "";//下一个时间段费用
}
