package com.app.library.http.task.request;

import java.io.File;

import okhttp3.MediaType;

/**
 * One file part of a multipart form: the file, the name sent with it and its content type.
 */
public class FileWrapper {

    public final File file;

    public final String fileName;

    public final MediaType contentType;

    public FileWrapper(File file, String fileName, MediaType contentType) {

        this.file = file;
        this.fileName = fileName;
        this.contentType = contentType;
    }
}
