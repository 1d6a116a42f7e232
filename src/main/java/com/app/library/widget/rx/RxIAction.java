/*
 * Click callback that RxView.addClick invokes with the clicked view.
 */
package com.app.library.widget.rx;

import android.view.View;

public interface RxIAction {
    void onClick(View v);
}
