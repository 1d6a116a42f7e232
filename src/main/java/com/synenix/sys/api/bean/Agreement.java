/*
 * Title and content strings of one notice.
 */
package com.synenix.sys.api.bean;

public class Agreement {

    public String noticeTitle;
    public String noticeContent;
}
