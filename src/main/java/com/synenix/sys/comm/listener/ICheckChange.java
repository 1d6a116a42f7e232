/*
 * Declares a listener that is notified, with no arguments, of a start and a stop.
 */
package com.synenix.sys.comm.listener;

public interface ICheckChange {

    void onStart();

    void onStop();
}
