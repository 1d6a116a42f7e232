/*
 * One history entry: a folder name, a completion date held as a String, and its Record list.
 */
package com.synenix.sys.api.bean;

import java.util.List;

public class ActionHistory {

    public String folderName;
    public String completeDate;
    public List<Record> records;

}
