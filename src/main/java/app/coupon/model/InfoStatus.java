/*
 * Serializable holder for an item's share count, like count and like state as ints, along with its
 * body text.
 */
package app.coupon.model;

import java.io.Serializable;

public class InfoStatus implements Serializable {
    public InfoStatus() {
    }

    public int infoBeingShared;// 信息转发量
    public int infoBeingLiked;// 信息点赞量
    public int infoBeingLikedState;// 信息点赞状态
    public String infoBody;
}
