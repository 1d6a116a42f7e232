/*
 * An equipment tool category with code, name and sort order, plus an embedded ActionType.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;

public class ActionTool implements Serializable {

    public String id;
    public String typeCode;
    public String typeName;
    public int typeSort;
    public ActionType actionType;

}
