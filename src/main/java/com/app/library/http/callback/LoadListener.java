/*
 * Listener callbacks extended with connection details and integer progress for downloads.
 */
package com.app.library.http.callback;

public abstract class LoadListener<T> extends Listener<T>
{
    /**
     * 已连接
     */
    public abstract void connected(final long time, final long contentLength);

    /**
     * @param progress 下载进度
     */
    public abstract void onProgress(final int progress);

}
