/*
 * Callback passed with the interval to RxClickProxy through RxView.addClick.
 */
package com.app.library.widget.rx;

public interface RxIAgain {
    void onCallAgain();
}
