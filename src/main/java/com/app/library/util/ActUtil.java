package com.app.library.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity栈管理
 */
public class ActUtil {

    /**
     * Every live activity in creation order. SuperActivity adds itself in onCreate and removes
     * itself in onDestroy.
     */
    private final List<Activity> activityStack = new LinkedList<>();

    private static class Holder {
        private static final ActUtil INSTANCE = new ActUtil();
    }

    private ActUtil() {
    }

    /**
     * 获取单例
     */
    public static ActUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 添加Activity到栈
     */
    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity并结束它
     * <p>
     * Called from onDestroy as well, so an activity that is already finishing or being recreated
     * for a configuration change is only removed.
     */
    public synchronized void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类的所有Activity
     */
    public synchronized void finishActivity(Class<?> cls) {
        // A copy is walked because finishActivity(Activity) removes from the stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束除指定类以外的所有Activity
     */
    public synchronized void finishAllActivityExceptActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
