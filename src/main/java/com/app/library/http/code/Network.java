/*
 * Turns a Config into an OkHttp Call on the shared Client. Each public build method resolves the
 * URL through Host, appends query parameters and merges common and per-request headers. It then
 * picks a body: none for a GET, a URL-encoded form or multipart body for a form post, or a JSON
 * document for a JSON post. createRequest makes the request a POST whenever a body is given.
 * Download requests skip all of this and only add a byte Range header.
 */
package com.app.library.http.code;

import com.app.library.http.adapter.Converter;
import com.app.library.http.model.Config;
import com.app.library.http.model.Header;
import com.app.library.http.model.Host;
import com.app.library.http.task.request.FileWrapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Network
{


    private static String asString(Object obj)
    {
        // A null value stays null rather than becoming the text "null". The header and form
        // builders skip null entries before calling this method.
        if (obj == null)
        {
            return null;
        }
        return obj.toString();
    }

    /**
     * 创建url
     */
    private static HttpUrl.Builder createHttpUrl(String url)
    {
        // HttpUrl.parse returns null for a URL it cannot read, so a bad or unresolved address
        // throws a NullPointerException here.
        return Objects.requireNonNull(HttpUrl.parse(Host.resolve(url))).newBuilder();
    }

    private static HttpUrl createHttpUrl(String url, Map<String, Object> urlParam)
    {
        HttpUrl.Builder builder = createHttpUrl(url);
        // Unlike header and form values, a null query value is not skipped. Any exception is
        // printed, and the URL is built with the parameters added so far.
        try
        {
            for (Map.Entry<String, Object> entry : urlParam.entrySet())
            {
                builder.addQueryParameter(entry.getKey(), asString(entry.getValue()));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * 创建header
     */
    private static Headers createHeader(Map<String, Object> headParam)
    {
        Headers.Builder builder = new Headers.Builder();
        try
        {
            //不能改变顺序
            Map<String, Object> temp = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : Header.getParameter())
            {
                temp.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Object> entry : headParam.entrySet())
            {
                temp.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Object> entry : temp.entrySet())
            {
                // OkHttp rejects a null header value, so such an entry is skipped.
                if (entry.getValue() == null)
                {
                    continue;
                }
                builder.add(entry.getKey(), asString(entry.getValue()));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * 创建FormRequestBody
     */
    private static RequestBody createFormRequestBody(Map<String, Object> bodyParam)
    {
        FormBody.Builder builder = new FormBody.Builder();
        try
        {
            for (Map.Entry<String, Object> entry : bodyParam.entrySet())
            {
                if (entry.getValue() == null)
                {
                    continue;
                }
                builder.add(entry.getKey(), asString(entry.getValue()));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * 创建FormRequestBody
     */
    private static RequestBody createFormRequestBody(Map<String, Object> bodyParam, Map<String, FileWrapper> fileParam)
    {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // This builder is used only when files are present, and it puts plain fields and files
        // into one multipart/form-data body.
        builder.setType(MultipartBody.FORM);

        try
        {

            for (Map.Entry<String, Object> entry : bodyParam.entrySet())
            {
                if (entry.getValue() == null)
                {
                    continue;
                }
                builder.addFormDataPart(entry.getKey(), asString(entry.getValue()));
            }

            for (Map.Entry<String, FileWrapper> entry : fileParam.entrySet())
            {
                String key = entry.getKey();
                FileWrapper fw = entry.getValue();
                // Each file part sends the wrapper's file with the wrapper's content type and file
                // name.
                RequestBody body = RequestBody.create(fw.file, fw.contentType);
                builder.addFormDataPart(key, fw.fileName, body);
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * 创建JsonRequestBody
     */
    @SuppressWarnings("all")
    private static RequestBody createJsonRequestBody(Map<String, Object> bodyParam, final MediaType type)
    {
        // The parameters are copied into an insertion-ordered map that keeps null values, and the
        // map is passed to Converter.toJSONString with the Config's media type.
        final Map<String, Object> temp = new LinkedHashMap<>();
        try
        {
            for (Map.Entry<String, Object> entry : bodyParam.entrySet())
            {
                temp.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return RequestBody.create(Converter.toJSONString(temp), type);
    }

    /**
     * 创建Request
     */
    private static Request createRequest(HttpUrl httpUrl, Headers header, RequestBody requestBody)
    {
        // Without a body, the builder keeps its default GET method; with a body, post makes the
        // request a POST.
        if (requestBody == null)
        {
            return new Request.Builder().url(httpUrl).headers(header).build();
        }
        return new Request.Builder().url(httpUrl).headers(header).post(requestBody).build();
    }


    /**
     * 创建一个get请求
     */
    public static Call buildGetRequest(final Config config)
    {
        //可以在下面完成签名的校验
        Request request = createRequest(createHttpUrl(config.getUrl(), config.getParam().getUrlParameter()),
                createHeader(config.getParam().getHeaderParameter()), null);

        // No body is passed, so createRequest leaves this as a GET carrying only the query
        // parameters and headers.
        return Client.client().newCall(request);
    }

    /**
     * 创建一个post请求
     */
    public static Call buildFormPostRequest(final Config config)
    {
        //可以在下面完成签名的校验
        Request request = createRequest(createHttpUrl(config.getUrl(), config.getParam().getUrlParameter()),
                createHeader(config.getParam().getHeaderParameter()),
                config.getParam().getFileParameter().isEmpty() ?
                        createFormRequestBody(config.getParam().getBodyParameter()) :
                        createFormRequestBody(config.getParam().getBodyParameter(),
                                config.getParam().getFileParameter()));

        // The body above is URL-encoded when no file was added and multipart otherwise, so adding
        // a single file also changes how the plain fields are sent.
        return Client.client().newCall(request);
    }

    public static Call buildJsonPostRequest(final Config config)
    {
        //可以在下面完成签名的校验
        Request request = createRequest(createHttpUrl(config.getUrl(), config.getParam().getUrlParameter()),
                createHeader(config.getParam().getHeaderParameter()),
                createJsonRequestBody(config.getParam().getBodyParameter(), config.getMediaType()));

        return Client.client().newCall(request);
    }

    /**
     * 创建一个下载请求 range 仅限get请求
     */
    public static Call buildDownloadRequest(final String url, final long start)
    {
        // The url is used as given, without Host.resolve or the common headers. A start of 1024
        // sends "RANGE: bytes=1024-", which asks for everything from byte 1024 onward, and HTTP
        // header names are case-insensitive.
        final Request request = new Request.Builder().addHeader("RANGE", "bytes=" + start + "-").url(url).build();
        return Client.client().newCall(request);
    }

}
