/*
 * Describes one advertising banner: pic defaults to empty and every numeric setting stays null
 * until supplied.
 */
package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 广告信息
 */
public class BannerInfo implements Serializable {
    public String pic = "";//banner图片地址
    public Integer infoId = null;
    public Integer floatEffective = null;
    public Integer width = null;
    public Integer height = null;
    public Integer infoType = null;
    public Integer showFreq = null;
}
