/*
 * Order list entry that joins course display fields with payment and order codes; the price is
 * text and the avatar an untyped Object.
 */
package com.synenix.sys.api.bean;

public class OrderItem {

        public String id;
        public String curriculumName;
        public String dictLabel;
        public int payStatus; //支付状态：1待支付，2已支付 integer
        public int orderType; //订单类型：1课程或活动，2会员，3线下功能 integer
        public String curriculumPrice;
        public String curriculumCoverImage;
        public String videoLength;
        public Object memberImageUrl;
        public String nickName;
        public String certificateName;
}
