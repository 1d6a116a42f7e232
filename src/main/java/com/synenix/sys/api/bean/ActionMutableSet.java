/*
 * Wraps a list of ActionMutable pairs. The list constructor stores the reference it is given.
 */
package com.synenix.sys.api.bean;

import java.io.Serializable;
import java.util.List;

public class ActionMutableSet implements Serializable {
    public List<ActionMutable> data;

    public ActionMutableSet() {
    }

    public ActionMutableSet(List<ActionMutable> data) {
        this.data = data;
    }
}
