/*
 * Lists the add, update and delete kinds passed to record callbacks.
 */
package com.synenix.sys.model.action.widget.listener;

public enum EventType {
    ADD,
    UPDATE,
    DELETE
}
