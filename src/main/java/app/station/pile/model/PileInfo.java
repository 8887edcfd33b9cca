/*
 * Describes one charging pile as the pile adapters render it: its name, type, standard, power,
 * voltage, current fee period and guns.
 */
package app.station.pile.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description: 充电桩
 */
public class PileInfo implements Serializable {
    public DictItem typeDict = new DictItem();
    public DictItem pileParkStatusDict;
    public String ratVolt = "";
    public DictItem nationalStandardDict;
    public String power = "";//功率
    public ArrayList<GunStatus> gunStatus = null;//充电枪状态
    public String name;//充电桩名称
    public String type;//充电桩类型，（直流、交流、二轮车）
    public DictItem pileStatusDict = new DictItem();//充电桩状态
    public boolean openStatus = false;
    /**
     * When null, the list layout hides the price text and its detail arrow.
     */
    public FeePeriod feeVo = null;//充电桩分时收费
    public int pileId = -1;
}
