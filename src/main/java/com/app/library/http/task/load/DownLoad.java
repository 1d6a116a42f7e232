package com.app.library.http.task.load;

import java.io.File;

/**
 * Immutable pair of a source URL and a destination file, which DownLoadTask reads when it is
 * constructed.
 */
public class DownLoad {

    private final String url;

    private final File savePath;

    public DownLoad(String url, File savePath) {

        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public File getSavePath() {
        return savePath;
    }
}
