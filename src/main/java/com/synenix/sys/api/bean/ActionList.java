/*
 * Holds single ActionItem entries and ActionGroup entries side by side in two lists.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class ActionList {

    public List<ActionItem> actionItems;
    public List<ActionGroup> actionGroups;
}
