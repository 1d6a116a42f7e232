/*
 * Details of one order: payment method, status, type and price. The int codes read 0 when absent,
 * which matches no documented value. orderPrice is a string.
 */
package com.synenix.sys.api.bean;

public class OrderDetails {

    public String id;

    /**
     * 支付方式：2微信，1支付宝，3余额 integer
     */
    public int payType;
    public String payTime;

    /**
     * 支付状态：1待支付，2已支付 integer
     */
    public int payStatus;
    public String payNum;
    public String userName;
    public String orderName;
    public String orderNum;
    /**
     * 订单类型（1课程或活动，2会员，3线下功能）integer
     */
    public int orderType;
    public String orderPrice;
    public String createTime;

    public String curriculumId;
}
