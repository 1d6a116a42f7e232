/*
 * Picker wheel fields, each carrying the unit suffix that the dialogs append to labels and strip
 * before parsing.
 */
package com.app.library.widget.dialog.date;

public enum DateTimeType {
    YEAR("年"),
    MONTH("月"),
    DAY("日"),
    HOUR("时"),
    MINUTE("分"),
    SECOND("秒");

    public String name;

    DateTimeType(String name) {
        this.name = name;
    }
}
