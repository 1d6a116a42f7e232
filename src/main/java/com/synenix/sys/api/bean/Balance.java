/*
 * Three money amounts held as double, so they are binary floating point and may not match decimal
 * cents exactly.
 */
package com.synenix.sys.api.bean;

public class Balance {

    public double actualBalance;
    public double profitMoney;
    public double reflectMoney;
}
