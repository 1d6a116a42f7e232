/*
 * Names a plan, its folder and the actions in it; each ActionList gives an action id, remarks, and
 * untyped aerobic and combination data.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class TemplatePlan {

    public String planName;
    public String userFolderId;

    public List<ActionList> actionInfoReqList;


    public static class ActionList {


        public Object actionAerobicReq;
        public List<Object> actionCombinationReqList;
        public String actionId;
        public String actionRemarks;
    }

}
