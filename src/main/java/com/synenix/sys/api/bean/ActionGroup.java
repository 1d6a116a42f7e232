/*
 * A named group of ActionItem entries with a click flag. actionImage is typed Object, so readers
 * must cast it.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;
import java.util.List;

public class ActionGroup implements Serializable {
    public String id;
    public String actionName;
    public Object actionImage;

    public boolean isClick;// 是否点击此动作

    public List<ActionItem> actionItems;

}
