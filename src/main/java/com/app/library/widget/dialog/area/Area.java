/*
 * Pairs a picker level with the selected row index on it.
 */
package com.app.library.widget.dialog.area;

public class Area {
    public AreaType type;
    public int index;

    public Area(AreaType type, int index) {
        this.type = type;
        this.index = index;
    }
}
