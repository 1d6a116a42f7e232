/*
 * Describes one action by id, name and a url of any type, with value, count, unit and detail all
 * held as text.
 */
package com.synenix.sys.api.bean;

public class RMAction {

    public String actionId;
    public String actionName;
    public Object actionUrl;

    public String actionVal;
    public String actionCount;
    public String actionUnit;
    public String actionDetail;
}
