/*
 * Holds one process-wide OkHttpClient, which is built lazily on the first client() call through a
 * holder class. The client uses fixed timeouts and a five-connection pool, follows redirects and
 * runs every request through Intercept. Cookies live in an in-memory map keyed by host, which
 * saveFromResponse and loadForRequest share under a lock, so they are lost when the process ends.
 */
package com.app.library.http.code;

import com.app.library.http.intercept.Intercept;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class Client
{

    public static synchronized OkHttpClient client()
    {
        return Holder.instance.client;
    }

    private static class Holder
    {
        /**
         * The JVM initialises Holder only when client() first reads it, so the Client is created
         * once and lazily without extra locking.
         */
        private static final Client instance = new Client();
    }

    private final OkHttpClient client;

    private final static int DEFAULT_CONNECT_TIME = 15;
    /**
     * 60 * 60 seconds gives a read timeout and a write timeout of one hour each.
     */
    private final static int DEFAULT_READ_TIME    = 60 * 60;
    private final static int DEFAULT_WRITE_TIME   = 60 * 60;

    //每个链接空闲的时间
    private final static int KEEP_ALIVE_DURATION = 5;
    //连接池的容量
    private final static int MAX_IDLE_CONNECTIONS = 5;

    public Client()
    {
        client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)      //设置连接超时时间
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS)            //获取响应数据超时时间
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)          //写入请求超时时间
                .connectionPool(new ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION, TimeUnit.MINUTES))//设置链接池,容量5个，空闲5分钟
                /**
                 * Cookie管理
                 */
                .cookieJar(createCookieJar())
                /**
                 * 拦截器
                 */
                .addInterceptor(new Intercept())
                //重定向
                .followRedirects(true)
                .build();

    }

    /**
     * Cookies are stored per host name. Both CookieJar methods lock on this map, since OkHttp may
     * call them from several threads.
     */
    private final Map<String, List<Cookie>> cookStore = new HashMap<>();

    private CookieJar createCookieJar()
    {
        return new CookieJar()
        {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies)
            {
                // Merges the cookies from this response into the host's list, replacing stored
                // cookies with the same name, domain and path.
                synchronized (cookStore)
                {
                    List<Cookie> merged = new ArrayList<>();
                    // Example: a stored list [a, b] and a response that sets b again give [a, new
                    // b]. The old b is dropped, a is kept, and the new cookies are appended after
                    // the kept ones.
                    List<Cookie> old = cookStore.get(url.host());
                    if (old != null)
                    {
                        for (Cookie c : old)
                        {
                            boolean replaced = false;
                            for (Cookie n : cookies)
                            {
                                if (n.name().equals(c.name()) && n.domain().equals(c.domain()) && n.path().equals(c.path()))
                                {
                                    replaced = true;
                                    break;
                                }
                            }
                            if (!replaced)
                            {
                                merged.add(c);
                            }
                        }
                    }
                    merged.addAll(cookies);
                    cookStore.put(url.host(), merged);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url)
            {
                List<Cookie> cookies;
                synchronized (cookStore)
                {
                    cookies = cookStore.get(url.host());
                }
                // Returns every cookie stored for the host as saved, with no expiry or path check,
                // or an empty list when none was saved.
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        };

    }

}
