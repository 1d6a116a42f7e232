/*
 * Describes a training item by cover, title, detail and tip, plus a list of Action entries that
 * each hold a url of any type, a name and a detail.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class TrainingAction {

    public Object actionCover;
    public String actionTitle;
    public String actionDetail;
    public String actionTip;

    public List<Action> actions;

    public static class Action {

        public Action(Object actionUrl, String actionName, String actionDetail) {
            this.actionUrl = actionUrl;
            this.actionName = actionName;
            this.actionDetail = actionDetail;
        }

        public Object actionUrl;
        public String actionName;
        public String actionDetail;
    }
}
