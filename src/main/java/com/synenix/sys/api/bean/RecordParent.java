/*
 * Groups RecordChild entries under shared completion, started and note fields.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class RecordParent {

    public boolean isComplete;
    public boolean isStartTraining;

    public String note;
    public List<RecordChild> recordChildList;
}
