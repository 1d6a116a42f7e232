/*
 * Pairs an ActionItem with an ActionGroup in one Serializable holder. Nothing requires either
 * field to be set, so both may be null.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;

public class ActionMutable implements Serializable {
    public ActionItem actionItem;
    public ActionGroup actionGroup;

    public ActionMutable() {
    }

    public ActionMutable(ActionItem actionItem, ActionGroup actionGroup) {
        this.actionItem = actionItem;
        this.actionGroup = actionGroup;
    }
}
