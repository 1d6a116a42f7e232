/*
 * One comment with author avatar, name, text and time; EventEvaluationList wraps a list of them in
 * one Serializable object.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论
 */
public class Evaluation implements Serializable {
    public String memberImageUrl; //用户头像位置
    public String nickName; //用户名字
    public String commentContext; //评论内容
    public String createTime; //评论时间

    public static class EventEvaluationList implements Serializable {
        public List<Evaluation> dataList;

        /**
         * Keeps the given list reference as is.
         */
        public EventEvaluationList(List<Evaluation> dataList) {
            this.dataList = dataList;
        }
    }
}
