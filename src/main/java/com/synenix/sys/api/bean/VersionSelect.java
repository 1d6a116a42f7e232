/*
 * Holds one selectable option with an id, a url of any type, a title and a detail, all set by its
 * constructor.
 */
package com.synenix.sys.api.bean;

public class VersionSelect {

    public String id;
    public Object url;
    public String title;
    public String detail;

    public VersionSelect(String id, Object url, String title, String detail) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.detail = detail;
    }
}
