/*
 * INIT asks all three wheels to redraw; the others each name one wheel.
 */
package com.app.library.widget.dialog.area;

public enum AreaType {
    INIT, PROVINCE, CITY, COUNTY
}
