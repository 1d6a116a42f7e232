/*
 * Describes a purchase with order and course ids plus pay, order and member type enums. The nested
 * Order holds the app id, prepay id, timestamp, nonce and signature strings of a payment request.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.MemberType;
import com.synenix.sys.api.enums.OrderType;
import com.synenix.sys.api.enums.PayType;

import java.io.Serializable;

public class PayOrder implements Serializable {

    public String orderId;
    public String curriculumId;
    public PayType payType;
    public OrderType orderType;
    public MemberType memberType;

    public static class Order {
        public String appid;
        public String prepayid;
        public String packages;

        public String timeStamp;
        public String nonceStr;
        public String signType;
        public String paySign;
    }
}
