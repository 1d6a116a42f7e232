/*
 * Pairs a DietGroup header with its DietChild items. The no-argument form starts with a new
 * DietGroup and an empty mutable list.
 */
package com.synenix.sys.api.bean;

import com.app.library.adapter.rcv.bean.RcvData;

import java.util.ArrayList;
import java.util.List;

public class DietResult extends RcvData<DietGroup, DietChild> {

    public DietResult() {
        super(new DietGroup(), new ArrayList<>());
    }

    public DietResult(DietGroup group, List<DietChild> child) {
        super(group, child);
    }
}
