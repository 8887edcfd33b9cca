package app.station.pile.model;

import java.io.Serializable;

/**
 * description: 订单信息
 */
public class OrderInfo implements Serializable {
    /**
     * 订单id
     */
    public Integer orderId = null;
    /**
     * 订单类型
     */
    public Integer orderType = null;
    /**
     * 消费名称
     */
    public String consName = null;
    /**
     * 订单状态
     */
    public Integer orderStatus = null;
    /**
     * 剩余soc
     */
    public String SOC = null;
}
