package com.app.library.compress;

import android.content.Context;

import java.io.File;

/**
 * 描述: 图片压缩入口, 设置文件和大小后交给Engine压缩
 */
public class Compressor {

    private final Builder builder;

    /**
     * The output file goes into the app's cache directory, named by the current time, so each
     * compression writes a new file and the input is never overwritten.
     */
    public Compressor(Context context) {
        this.builder = new Builder();
        this.builder.outFile = new File(context.getCacheDir(),
                String.format("compress_%s.jpg", System.currentTimeMillis()));
    }

    /**
     * 设置需要压缩的文件
     */
    public Compressor setFile(File file) {
        builder.inputFile = file;
        return this;
    }

    /**
     * 设置压缩的目标大小, 单位kb
     */
    public Compressor setSize(long size) {
        builder.maxSize = size;
        return this;
    }

    /**
     * 开始压缩
     * <p>
     * onStart runs when the work is subscribed, on the calling thread. Engine delivers the result
     * or the error on the main thread.
     */
    public void compress(final IListener listener) {
        new Engine(builder).compress()
                .doOnSubscribe(disposable -> listener.onStart())
                .subscribe(listener::onSuccess, listener::onError);
    }
}
