/*
 * Holds the action type and tool lists plus a default position in each, and is Serializable.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;
import java.util.List;

public class ActionClassify implements Serializable {

    public List<ActionType> actionTypeList;
    public List<ActionTool> actionToolList;
    /**
     * Plain int indexes, so both positions are 0 until set, and nothing here checks them against
     * the list sizes.
     */
    public int defSelectActionTypePosition;
    public int defSelectActionToolPosition;

}
