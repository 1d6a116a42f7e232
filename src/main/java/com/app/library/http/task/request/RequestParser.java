/*
 * Turns an OkHttp outcome into callbacks on a RequestProxy. Failures are passed on, with
 * host-resolution errors given a localized message, and successful responses are read as text and
 * converted according to the listener's target type. The conversion depends on whether the target
 * is a plain Class or a parameterized type, and only parameterized targets whose parsed value is a
 * Result get their code checked. Every path that is not cancelled and has a proxy ends with
 * onFinish, after its success or failure callback.
 */
package com.app.library.http.task.request;

import com.alibaba.fastjson.TypeReference;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxState;
import com.app.library.http.adapter.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>Http请求结果解析</p>
 */
public final class RequestParser<T> {

    /**
     * Fragment of the unknown-host error message. Any failure whose message contains it is
     * reported with ERR_CHINESE instead.
     */
    private final static String ERR_ENGLISH = "No address associated with hostname";
    private final static String ERR_CHINESE = "网络连接失败";

    /**
     * 获取编码类型
     */
    private Charset getCharset(MediaType contentType) {
        // Example: "text/plain; charset=GBK" decodes as GBK, while a missing header, or one
        // without a charset, decodes as UTF-8.
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        return charset != null ? charset : StandardCharsets.UTF_8;
    }

    /**
     * onFailure
     */
    public void onFailure(RequestProxy<T> proxy, Call call, Exception e) {
        // Cancelled calls and a null proxy produce no callbacks at all, not even onFinish.
        if (call.isCanceled()) return;
        if (proxy == null) return;
        String msg = Objects.toString(e.getMessage(), "");
        // An exception without a message is read as an empty string, so the failure callback is
        // still posted.
        Objects.requireNonNull(msg);
        if (msg.contains(ERR_ENGLISH)) {
            RuntimeException exception = new RuntimeException(ERR_CHINESE);
            proxy.onFailure(exception);
        } else {
            proxy.onFailure(e);
        }
        proxy.onFinish();
    }

    /**
     * onResponse
     */
    public void onResponse(RequestProxy<T> proxy, Type rawType, Call call, Response response) {
        if (call.isCanceled()) return;
        if (proxy == null) return;
        try {
            // Only successful (2xx) responses are parsed. Any other status, or a null response, is
            // reported as one generic failure.
            if (response != null && response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    MediaType contentType = responseBody.contentType();
                    // The whole body is read into memory before decoding, so a large body is held
                    // entirely as a String.
                    Buffer buffer = new Buffer();
                    buffer.readFrom(responseBody.byteStream());
                    Charset charset = getCharset(contentType);
                    String string = buffer.readString(charset);
                    buffer.close();
                    response.code();
                    // A plain Class target picks its conversion by identity. String gets the raw
                    // text, the org.json types parse it directly, and any other class goes through
                    // Converter.
                    if (rawType instanceof Class) {
                        Class<?> clazz = (Class<?>) rawType;
                        if (clazz == String.class) {
                            proxy.onSuccess((T) string);
                        } else if (clazz == JSONObject.class) {
                            proxy.onSuccess((T) new JSONObject(string));
                        } else if (clazz == JSONArray.class) {
                            proxy.onSuccess((T) new JSONArray(string));
                        } else {
                            proxy.onSuccess(Converter.parseObject(string, (Type) clazz));
                        }
                    } else {
                        // For a parameterized target such as Result<User>, the text is parsed once
                        // to check the runtime class, then again as a wildcard Result to read code
                        // and msg.
                        Object objClass = Converter.parseObject(string, rawType);
                        if (objClass.getClass() == Result.class) {
                            Result<?> bean = Converter.parseObject(string, new TypeReference<Result<?>>() {
                            });
                            // Codes 200 and 20000 count as success, and the text is parsed a third
                            // time into the full target type. Any other code, for example 500,
                            // becomes a failure carrying msg.
                            if (bean.code == 200 || bean.code == 20000) {
                                proxy.onSuccess(Converter.parseObject(string, rawType));
                            } else {
                                Exception exception = new Exception(bean.msg);
                                proxy.onFailure(exception);
                            }
                            // Code 702 has already been reported as a failure above. It also posts
                            // an RxState on the bus, after the failure callback has been queued.
                            if (bean.code == 702) {
                                RxState rxState = new RxState(bean.code, bean.msg);
                                RxNotify.post(rxState);
                            }
                        } else {
                            RuntimeException exception = new RuntimeException("Missing judgment type");
                            proxy.onFailure(exception);
                        }
                    }
                } else {
                    RuntimeException exception = new RuntimeException("The responseBody is null");
                    proxy.onFailure(exception);
                }
            } else {
                // The body is closed on this path because it is never read.
                if (response != null && response.body() != null) {
                    response.body().close();
                }
                RuntimeException exception = new RuntimeException("The request could not be successfully received");
                proxy.onFailure(exception);
            }
            proxy.onFinish();
        } catch (Exception e) {
            proxy.onFailure(e);
            proxy.onFinish();
        }
    }

    /*
       tip:<p>判断泛型</p>
     */
    private void recursivelyCheckType(Type type) {
        // Walks type arguments depth first, printing each parameterized type before its arguments.
        // Example: Result<List<User>> prints Result<List<User>>, then List<User>, then User.
        if (type instanceof ParameterizedType) {
            System.out.println("ParameterizedType:" + type);
            ParameterizedType pt = (ParameterizedType) type;
            Type[] ts = pt.getActualTypeArguments();
            for (Type t : ts) {
                recursivelyCheckType(t);
            }
        } else {
            // 这里就一般的类或者一些变量
            System.out.println("Type:" + type);
        }
    }

}
