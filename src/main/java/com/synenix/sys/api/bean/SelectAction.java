/*
 * Names a group of ActionItem entries and keeps their ids in one string; as it is Serializable,
 * writing it also needs serializable ActionItem values.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;
import java.util.List;

public class SelectAction implements Serializable {
    public String name;
    public List<ActionItem> dataList;
    public String actionIds;

    public SelectAction(String name, List<ActionItem> dataList, String actionIds) {
        this.name = name;
        this.dataList = dataList;
        this.actionIds = actionIds;
    }
}
