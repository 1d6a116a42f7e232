/*
 * Same tool-and-type pairing as ActionContent, but the actions come as an ActionList split into
 * items and groups.
 */
package com.synenix.sys.api.bean;

/**
 * 记录器数据
 */
public class ActionContentOld {

    public ActionTool actionTool;
    public ActionType actionType;
    public ActionList actionList;

}
