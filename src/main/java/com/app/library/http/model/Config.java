/*
 * Mutable description of one request, built by chained setters that return this. It holds the URL,
 * a media type that Build.call uses to choose the request kind, and a Param created once per
 * Config, which callers fill through getParam.
 */
package com.app.library.http.model;

import okhttp3.MediaType;

public final class Config {

    private String url;

    private MediaType mediaType;

    private final Param param;

    public Config() {

        this.param = new Param();
    }

    public Config setUrl(String url) {
        this.url = url;
        return this;
    }

    public Config setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public Param getParam() {
        return param;
    }

}
