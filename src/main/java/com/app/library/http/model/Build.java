/*
 * Static entry points for building and sending requests. get, postJson and postFrom each create a
 * Config whose media type marks the request kind. call turns that media type into an OkHttp Call
 * through the matching Network builder, and enqueue wraps the Call in a RequestTask, optionally
 * tied to a lifecycle, then submits it. Every method is synchronized on the class.
 */
package com.app.library.http.model;

import androidx.lifecycle.Lifecycle;

import com.app.library.http.callback.Listener;
import com.app.library.http.code.Network;
import com.app.library.http.life.LifeObserver;
import com.app.library.http.task.request.RequestTask;

import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.MediaType;

public final class Build {

    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    public static final MediaType MEDIA_TYPE_FORM = MediaType.parse("application/x-www-form-urlencoded");

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    public static synchronized MediaType guessMimeType(String filename) {

        // Every '#' is removed before the lookup. A name whose extension the JDK file name map
        // does not know yields MEDIA_TYPE_STREAM, and a null filename throws here.
        filename = filename.replace("#", "");
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = fileNameMap.getContentTypeFor(filename);
        return (contentType == null) ? MEDIA_TYPE_STREAM : MediaType.parse(contentType);
    }

    public static synchronized Config get(final String url) {
        return new Config().setUrl(url).setMediaType(MEDIA_TYPE_PLAIN);
    }

    public static synchronized Config postJson(final String url) {
        return new Config().setUrl(url).setMediaType(MEDIA_TYPE_JSON);
    }

    public static synchronized Config postFrom(final String url) {
        return new Config().setUrl(url).setMediaType(MEDIA_TYPE_FORM);
    }

    public static synchronized Call call(Config config) {

        // Dispatch compares with equals against the three constants. Any other media type set
        // through setMediaType reaches the exception below, and a null media type throws
        // NullPointerException on the first check.
        if (config.getMediaType().equals(MEDIA_TYPE_PLAIN)) return Network.buildGetRequest(config);

        if (config.getMediaType().equals(MEDIA_TYPE_FORM)) return Network.buildFormPostRequest(config);

        if (config.getMediaType().equals(MEDIA_TYPE_JSON)) return Network.buildJsonPostRequest(config);

        throw new IllegalArgumentException("Internal error: not support request...");
    }

    public static synchronized <T> RequestTask<T> enqueue(Call call, Listener<T> listener, Lifecycle... lifecycles) {

        RequestTask<T> requestTask;

        // Only the first lifecycle is observed and any further ones are ignored. With no
        // lifecycle, or a null array, the task gets a null observer.
        if (lifecycles != null && lifecycles.length > 0) {

            requestTask = new RequestTask<>(call, listener,new LifeObserver(lifecycles[0]));
        } else {

            requestTask = new RequestTask<>(call, listener,null);
        }
        return requestTask.submit();
    }
}
