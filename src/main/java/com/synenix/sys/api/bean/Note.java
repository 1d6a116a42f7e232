/*
 * Two constructors fill either the top and training notes or the single note; the other fields
 * stay null.
 */
package com.synenix.sys.api.bean;

/**
 * 笔记
 */
public class Note {

    public String topNote;  // 计划顶部备注
    public String trainingNote; // 动作完成备注
    public String note; // 笔记

    public Note(String topNote, String trainingNote) {
        this.topNote = topNote;
        this.trainingNote = trainingNote;
    }

    public Note(String note) {
        this.note = note;
    }
}
