/*
 * Bundles a named set of ActionItem entries with either a cycle list or a list of ActionGroup
 * entries, depending on which constructor builds it.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActionFileSet implements Serializable {

    public String name;
    public ArrayList<String> cycles;
    public List<ActionItem> actionItems;
    public List<ActionGroup> actionGroups;

    public ActionFileSet() {
    }

    /**
     * Copies the cycles array into a fresh ArrayList, so later changes to the array do not show
     * here, and a null array gives an empty list. actionGroups stays null.
     */
    public ActionFileSet(String name, String[] cycles, List<ActionItem> actionItems) {
        this.name = name;
        this.actionItems = actionItems;
        this.cycles = new ArrayList<>();
        if (cycles != null) {
            Collections.addAll(this.cycles, cycles);
        }
    }

    /**
     * Leaves cycles null, unlike the array constructor, so code reading cycles must handle both
     * null and empty.
     */
    public ActionFileSet(String name, List<ActionItem> actionItems, List<ActionGroup> actionGroups) {
        this.name = name;
        this.actionItems = actionItems;
        this.actionGroups = actionGroups;
    }
}
