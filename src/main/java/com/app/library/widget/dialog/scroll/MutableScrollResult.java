/*
 * Pairs the picks from the two wheels that are confirmed together in RxMutableScrollDialog.
 */
package com.app.library.widget.dialog.scroll;

public class MutableScrollResult {
    public ScrollResult result1;
    public ScrollResult result2;

    public MutableScrollResult(ScrollResult result1, ScrollResult result2) {
        this.result1 = result1;
        this.result2 = result2;
    }
}
