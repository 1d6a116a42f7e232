/*
 * Declares the keypad control contract: bind a view and an ISoftKeyboardEvent listener, open or
 * close the keypad, and report errors and keyboard state changes.
 */
package com.synenix.sys.model.action.widget.listener;

import android.view.View;

public interface ISoftKeyboard {

    void observerEvent(
            View view,
            ISoftKeyboardEvent event);

    void openSoftKeyboard();

    void closeSoftKeyboard();

    void onError(String msg);

    void onSoftKeyboardChange(boolean updateStatus);
}
