/*
 * Week menu entry: a WeekType and its selection state, both set by the constructor.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.WeekType;

public class Menu {
    public WeekType weekType;
    public boolean isSelected;

    public Menu(WeekType weekType, boolean isSelected) {
        this.weekType = weekType;
        this.isSelected = isSelected;
    }
}
