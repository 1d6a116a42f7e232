/*
 * Callback that both picker dialogs call with the confirmed Date.
 */
package com.app.library.widget.dialog.date;

import java.util.Date;

public abstract class DateTimeResult {
    public abstract void onResult(Date date);
}
