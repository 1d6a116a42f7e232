/*
 * One wallet transaction: amount, order number, time and type.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.IconType;

public class MyWallet {
    public String id;
    public double profitMoney; //收益金额
    public String orderNum; //订单编号
    public String createTime; //获取时间

    // 收益类型：1课程收益，2提现，3购买 integer
    public int profitType;
    public String profitTypeName;
    /**
     * Not derived from profitType here, so callers must set it.
     */
    public IconType iconType;
}
