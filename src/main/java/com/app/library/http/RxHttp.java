/*
 * Fluent entry point for building and sending HTTP requests. Each static factory wraps a Config
 * from Build for a GET, JSON POST or form POST. The instance methods add URL, header, body and
 * file parameters to that Config and return this for chaining. submit hands the built call to
 * Build.enqueue with the listener and any lifecycles. Common headers go into the shared Header
 * store and apply to later requests, and downLoad returns a DownLoadTask instead of an RxHttp.
 */
package com.app.library.http;

import androidx.lifecycle.Lifecycle;

import com.app.library.http.callback.Listener;
import com.app.library.http.model.Build;
import com.app.library.http.model.Config;
import com.app.library.http.model.Header;
import com.app.library.http.task.BaseTask;
import com.app.library.http.task.load.DownLoad;
import com.app.library.http.task.load.DownLoadTask;

import java.io.File;

/**
 *

    RxHttp.get(" --- ").addUrlParameter(" --- ", " --- ").addUrlParameter(" --- ", " --- ").submit(new Listener<Jok>()
    {
        public void onStart()
        {
        }

        public void onSuccess(Jok jok)
        {
        }

        public void onFinish()
        {
        }

        public void onFailure(Exception e)
        {
        }

    }, getLifecycle());
 */
public final class RxHttp
{
    /**
     * 添加的公用header参数
     */
    public static synchronized void addHeader(String key, Object value)
    {
        // The header is kept in the shared Header store, so it is sent with every later request
        // that Network builds. A per-request header with the same key replaces it in createHeader.
        Header.add(key, value);

    }

    /**
     * 移除的公用header参数
     */
    public static synchronized void removeHeader(String key)
    {
        Header.remove(key);
    }


    public static synchronized RxHttp get(String url)
    {
        return new RxHttp(Build.get(url));
    }

    /**
     * JSON 格式提交
     */
    public static synchronized RxHttp postJson(String url)
    {
        return new RxHttp(Build.postJson(url));
    }

    /**
     * 表单格式提交
     */
    public static synchronized RxHttp postFrom(String url)
    {
        return new RxHttp(Build.postFrom(url));
    }


    public static synchronized DownLoadTask downLoad(String url, File savePath)
    {
        return new DownLoadTask(new DownLoad(url, savePath));
    }


    private final Config config;

    public RxHttp(Config config)
    {
        this.config = config;
    }

    /**
     * url参数
     */
    public RxHttp addUrlParameter(String key, Object value)
    {
        config.getParam().addUrlParameter(key, value);
        return this;
    }

    /**
     * 添加的header参数,不是公用的哦~
     */
    public RxHttp addHeaderParameter(String key, Object value)
    {
        config.getParam().addHeaderParameter(key, value);
        return this;
    }

    /**
     * 添加的body参数
     */
    public RxHttp addBodyParameter(String key, Object value)
    {
        config.getParam().addBodyParameter(key, value);
        return this;
    }

    /**
     * 要上传的文件
     */
    public RxHttp addFileParameter(String key, File value)
    {
        config.getParam().addFileParameter(key, value);
        return this;
    }

    /**
     * 发射请求
     */
    public <T> BaseTask submit(final Listener<T> listener, Lifecycle... lifecycle)
    {
        // All parameters must be added before this call, since Build.call receives the Config
        // here.
        return Build.enqueue(Build.call(config), listener, lifecycle);
    }

}
