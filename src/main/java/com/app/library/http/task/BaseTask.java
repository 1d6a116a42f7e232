/*
 * Root type for tasks that can be cancelled; each subclass decides what cancel stops.
 */
package com.app.library.http.task;

public abstract class BaseTask {

    public abstract void cancel();
}
