/*
 * An action type category with code, name, sort order and a tipNum count.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;

public class ActionType implements Serializable {

    public String id;
    public String typeCode;
    public String typeName;
    public int tipNum;
    public int typeSort;
}
