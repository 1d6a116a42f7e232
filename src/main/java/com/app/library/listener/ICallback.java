package com.app.library.listener;

/**
 * Single-method callback that hands back one result of type T, which may be null.
 */
public interface ICallback<T> {
    void onCallback(T t);
}
