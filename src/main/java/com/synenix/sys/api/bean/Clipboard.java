/*
 * Wraps one content string.
 */
package com.synenix.sys.api.bean;

public class Clipboard {

    public String content;

    public Clipboard() {

    }

    public Clipboard(String content) {
        this.content = content;
    }
}
