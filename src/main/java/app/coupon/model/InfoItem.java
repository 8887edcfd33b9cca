/*
 * Serializable news item passed to showInfos. Its share count, like count, like state and times
 * are kept as strings, unlike InfoStatus, which holds the counts and state as ints.
 */
package app.coupon.model;

import java.io.Serializable;

public class InfoItem implements Serializable {
    public InfoItem() {
    }

    public int infoId;
    public String infoHead;
    public String infoBody;
    public int infoType;
    public String infoTypeDesc;//信息种类描述
    public String infoEndTime;//信息结束时间
    public String infoStartTime;//信息开始时间
    public String infoPublishTime;//信息发布时间
    public String infoBeingShared;
    // 信息转发量
    public String infoBeingLiked;
    // 信息点赞量
    public String infoBeingLikedState;
    // 信息点赞状态
    public String infoPic;
}
