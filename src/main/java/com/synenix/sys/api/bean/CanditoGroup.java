/*
 * Holds a tip and a week string.
 */
package com.synenix.sys.api.bean;

public class CanditoGroup {

    public String tip;
    public String week;

}
