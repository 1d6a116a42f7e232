/*
 * Identifies one action record by an int id and an optional RecordType.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.RecordType;

import java.io.Serializable;

public class ActionRecord implements Serializable {

    public int recordId;
    public RecordType recordType;

    public ActionRecord() {
    }

    /**
     * recordType stays null with this constructor. The no-arg constructor also leaves recordId at
     * 0, so an id of 0 cannot be told apart from unset.
     */
    public ActionRecord(int recordId) {
        this.recordId = recordId;
    }

    public ActionRecord(int recordId, RecordType recordType) {
        this.recordId = recordId;
        this.recordType = recordType;
    }
}
