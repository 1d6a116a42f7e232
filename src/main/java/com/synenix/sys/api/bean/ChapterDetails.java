/*
 * One chapter detail block with text, images and sort order, plus an OperateType tag.
 */
package com.synenix.sys.api.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.synenix.sys.api.enums.OperateType;

public class ChapterDetails {

    public String id;
    public String chapterId;
    public String introduceFonts;
    public String introduceImages;
    public int sort;
    /**
     * Excluded from fastjson serialization, so type does not appear in JSON that fastjson writes
     * from this object.
     */
    @JSONField(serialize = false)
    public OperateType type;

    public ChapterDetails() {
    }

    /**
     * Sets only the operation type, leaving the content fields null and sort at 0.
     */
    public ChapterDetails(OperateType type) {
        this.type = type;
    }
}
