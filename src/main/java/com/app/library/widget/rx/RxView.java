/*
 * Attaches a click action to a view and then wraps it with RxClickProxy through RxClickReflection.
 */
package com.app.library.widget.rx;

import android.view.View;

public class RxView {
    /**
     * 设置点击监听，并用RxClickProxy包装
     */
    public static void addClick(View view, RxIAction lambdaMethodParam) {
        // A null action still installs a listener, so the proxy has something to wrap; clicks then
        // do nothing.
        view.setOnClickListener((View view1) -> {
            if (lambdaMethodParam != null) {
                lambdaMethodParam.onClick(view1);
            }
        });
        RxClickReflection.setReflection(view);
    }

    /**
     * 设置点击监听，并用RxClickProxy包装
     *
     * @param millis 毫秒
     */
    public static void addClick(View view, RxIAction lambdaMethodParam, long millis) {
        // Same as the four-argument form, with no RxIAgain callback.
        addClick(view, lambdaMethodParam, millis, null);
    }

    /**
     * 设置点击监听，并用RxClickProxy包装
     *
     * @param millis 毫秒
     */
    public static void addClick(View view, RxIAction lambdaMethodParam, long millis, RxIAgain again) {
        view.setOnClickListener((View view1) -> {
            if (lambdaMethodParam != null) {
                lambdaMethodParam.onClick(view);
            }
        });
        // This must run after setOnClickListener above, so that the new listener is the one that
        // gets wrapped.
        RxClickReflection.setReflection(view, millis, again);
    }
}
