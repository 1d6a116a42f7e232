/*
 * Pairs a numeric plan id with a food date held as text.
 */
package com.synenix.sys.api.bean;

public class PlanDate {

    public int planId;

    public String foodDate;
}
