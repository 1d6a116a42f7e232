/*
 * Logs each HTTP request and its response through Logger as an OkHttp interceptor, then passes the
 * response on. Before chain.proceed it logs the protocol, the body's content type and length, the
 * request headers, the method, the URL and, for textual bodies, the body text. After the call
 * returns it logs the final URL, status code, message and headers. A textual response body is read
 * fully, logged, and replaced by a new body built from the same text, so code after this
 * interceptor can still read the content.
 */
package com.app.library.http.intercept;

import com.app.library.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class Intercept implements Interceptor {

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Uses the charset named in the content type and falls back to UTF-8 when the type is null or
     * names none.
     */
    private Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return charset == null ? UTF8 : charset;
    }

    private boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type().equals("text")) return true;
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("x-www-form-urlencoded") || subtype.contains("json") || subtype.contains("xml") || subtype.contains("html");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Connection connection = chain.connection();

        // When chain.connection() returns null, the log shows HTTP/1.1 instead.
        Logger.d(String.format("\n请求协议:%s", (connection != null ? connection.protocol() : Protocol.HTTP_1_1).toString()) );
        Request request = chain.request();

        RequestBody requestBody = request.body();
        StringBuilder requestInfo = new StringBuilder();
        if (requestBody != null && requestBody.contentType() != null) {
            requestInfo.append("Content-Type:").append(requestBody.contentType()).append("\n");
        }
        // A content length of -1 means the length is unknown, so no line is written for it.
        if (requestBody != null && requestBody.contentLength() != -1) {
            requestInfo.append("Content-Length:").append(requestBody.contentLength()).append("\n");
        }
        Headers headers = request.headers();
        for (int i = 0, len = headers.size(); i < len; i++) {
            requestInfo.append(headers.name(i)).append(":").append(headers.value(i)).append("\n");
        }
        // Every appended line ends in a newline, so any non-empty builder ends with one; removing
        // it keeps the log free of a trailing blank line.
        if (requestInfo.lastIndexOf("\n") != -1) {
            requestInfo.deleteCharAt(requestInfo.length() - 1);
        }

        Logger.d(String.format("请求头:\n%s", requestInfo.toString()) );
        Logger.d(String.format("请求方式:%s", request.method()) );
        Logger.d(String.format("请求链接:%s", request.url().toString()) );

        if (requestBody != null && isPlaintext(requestBody.contentType())) {
            // The body is written into an in-memory Buffer and decoded with its declared charset
            // only for logging. The request later passed to proceed is the original one.
            Request cloneRequest = request.newBuilder().build();
            RequestBody cloneRequestBody = cloneRequest.body();
            if (cloneRequestBody != null) {
                Buffer buffer = new Buffer();
                cloneRequestBody.writeTo(buffer);
                String parameter = buffer.readString(getCharset(cloneRequestBody.contentType()));
                buffer.close();
                Logger.d(String.format("请求参数:%s", parameter) );
            }
        }
        // An IOException from the rest of the chain propagates from here, and nothing about the
        // response is logged.
        Response response = chain.proceed(request);

        Logger.d(String.format("\n响应链接:%s", response.request().url().toString()) );

        int code = response.code();
        Logger.d(String.format("响应码:%s", code) );

        String msg = response.message();
        Logger.d(String.format("响应描述:%s", msg) );

        Headers resHeaders = response.headers();
        StringBuilder responseInfo = new StringBuilder();
        for (int i = 0, len = resHeaders.size(); i < len; i++) {
            responseInfo.append(resHeaders.name(i)).append(":").append(resHeaders.value(i)).append("\n");
        }
        if (responseInfo.length() > 0) {
            responseInfo.deleteCharAt(responseInfo.length() - 1);
        }
        Logger.d(String.format("响应头:\n%s", responseInfo.toString()) );

        // 1xx, 204 and 304 responses carry no body
        boolean noContentBody = (code >= 100 && code < 200) || (code == 204) || (code == 304);
        // Returning here skips the body entirely, so these responses pass through untouched.
        if (noContentBody) return response;

        ResponseBody responseBody = response.body();
        if (responseBody == null) return response;
        if (isPlaintext(responseBody.contentType())) {

            MediaType mediaType = responseBody.contentType();
            Buffer buffer = new Buffer();
            // The whole stream is pulled into memory before decoding, so a large textual body is
            // held in full while it is logged.
            buffer.readFrom(responseBody.byteStream());
            String rspData = buffer.readString(getCharset(mediaType));
            buffer.close();

            Logger.d(String.format("响应正文:%s", rspData) );

            // the original body stream was consumed, so hand a fresh copy downstream
            responseBody = ResponseBody.create(rspData.getBytes(getCharset(mediaType)), mediaType);
            response = response.newBuilder().body(responseBody).build();
        }
        return response;
    }
}
