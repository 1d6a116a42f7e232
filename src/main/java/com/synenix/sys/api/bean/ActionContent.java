/*
 * Pairs one ActionTool and one ActionType with a flat list of ActionItem entries.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class ActionContent {

    public ActionTool actionTool;
    public ActionType actionType;
    public List<ActionItem> actionList;

}
