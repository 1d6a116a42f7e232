/*
 * Chart labels in two string lists, with the PartType they belong to.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.PartType;

import java.util.List;

public class ChartData {

    public List<String> xLabelList;
    public List<String> vLabelList;
    public PartType partType;
}
