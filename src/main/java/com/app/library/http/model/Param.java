/*
 * Holds per-request parameters in four separate insertion-ordered maps for URL, header, body and
 * file values. Adding a key again replaces its value but keeps its original position. Getters
 * return the live maps, so changes made through them affect the request. Nothing here is
 * synchronized.
 */
package com.app.library.http.model;

import com.app.library.http.task.request.FileWrapper;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

public final class Param {

    private final Map<String, Object> urlParameter;

    private final Map<String, Object> headerParameter;

    private final Map<String, Object> bodyParameter;

    private final Map<String, FileWrapper> fileParameter;

    public Param() {

        this.urlParameter = new LinkedHashMap<>();

        this.headerParameter = new LinkedHashMap<>();

        this.bodyParameter = new LinkedHashMap<>();

        this.fileParameter = new LinkedHashMap<>();
    }

    public void addUrlParameter(String key, Object value) {

        this.urlParameter.put(key, value);
    }

    public void addHeaderParameter(String key, Object value) { this.headerParameter.put(key, value); }

    public void addBodyParameter(String key, Object value) {

        this.bodyParameter.put(key, value);
    }

    public void addFileParameter(String key, File value) {

        // The file's MIME type is guessed from its name alone through Build.guessMimeType. The
        // file is not checked for existence here, and a null file throws.
        String filename = value.getName();
        MediaType mediaType = Build.guessMimeType(filename);
        FileWrapper wrapper = new FileWrapper(value, filename, mediaType);
        this.fileParameter.put(key, wrapper);
    }

    public Map<String, Object> getUrlParameter() {
        return urlParameter;
    }

    public Map<String, Object> getHeaderParameter() { return headerParameter; }

    public Map<String, Object> getBodyParameter() {
        return bodyParameter;
    }

    public Map<String, FileWrapper> getFileParameter() {
        return fileParameter;
    }
}
