/*
 * Holds one wheel pick: its position in the data array and that text.
 */
package com.app.library.widget.dialog.scroll;

public class ScrollResult {
    public int index;
    public String content;

    public ScrollResult(int index, String content) {
        this.index = index;
        this.content = content;
    }
}
