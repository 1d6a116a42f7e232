/*
 * Links an action id with a remarks string.
 */
package com.synenix.sys.api.bean;

public class ActionTemplate {

    public String actionId;
    public String actionRemarks;
}
