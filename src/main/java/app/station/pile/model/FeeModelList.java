/*
 * Groups three optional lists of fee tiers; each list stays null until it is filled in.
 */
package app.station.pile.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description: 收费列表
 */
public class FeeModelList implements Serializable {
    public ArrayList<FeeTier> acFeeModel = null; //交流
    public ArrayList<FeeTier> dcFeeModel = null; //直流
    public ArrayList<FeeTier> feeModel = null; //收费标准，时间分段
}
