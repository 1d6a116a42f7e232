/*
 * Describes an action swap in two shapes. The first constructor records a position and the source
 * action's id, type and tool. The second records the chosen replacement's id, name and url. Each
 * constructor leaves the other group null. Replace pairs a source id with a target id.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;

public class ReplaceAction implements Serializable {

    /**
     * When the second constructor is used this stays 0, so a 0 can't tell an unset position from
     * the first position.
     */
    public int position;
    public String actionId;
    public String actionTypeId;
    public String actionToolId;

    public String replaceActionId;
    public String replaceActionName;
    public String replaceActionUrl;



    public ReplaceAction(int position, String actionId, String actionTypeId, String actionToolId) {
        this.position = position;
        this.actionId = actionId;
        this.actionTypeId = actionTypeId;
        this.actionToolId = actionToolId;
    }

    public ReplaceAction(String replaceActionId, String replaceActionName, String replaceActionUrl) {
        this.replaceActionId = replaceActionId;
        this.replaceActionName = replaceActionName;
        this.replaceActionUrl = replaceActionUrl;
    }

    public static class Replace {
        public Replace(String sourceActionId, String targetActionId) {
            this.sourceActionId = sourceActionId;
            this.targetActionId = targetActionId;
        }

        public String sourceActionId;
        public String targetActionId;
    }
}
