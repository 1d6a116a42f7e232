/*
 * Single-method callback that receives one value of type T.
 */
package com.app.library.adapter.rcv;

public interface RcvChange<T> {
    void onChange(T t);
}
