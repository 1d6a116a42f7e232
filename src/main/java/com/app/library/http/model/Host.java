package com.app.library.http.model;

/**
 * The one place the backend's address comes from. APIStore writes every request URL under the
 * app's fixed API host; Network swaps that host for the API base here, and APIStore.buildImgPath
 * takes the media base from here. Both are read on each use, so a test or harness can point the
 * app at a server at any time.
 * <p>
 * Lookup order: the system properties "synenix.api.url" / "synenix.media.url", then the values
 * given to {@link #set(String, String)}, then a server on this machine's port 8080.
 */
public final class Host
{
    /** The API host that APIStore's URLs are written under. */
    private static final String FIXED_API = "https://api.training-app.example:443/app";
    /** WeChat's OAuth host, which WXLoginViewModel exchanges the sign-in code with; it goes to the same base. */
    private static final String WECHAT_API = "https://api.weixin.qq.com";

    private static volatile String api = "http://127.0.0.1:8080/app";
    private static volatile String media = "http://127.0.0.1:8080/files/";

    private Host()
    {
    }

    /**
     * @param apiUrl   base of the API, e.g. "http://127.0.0.1:8080/app" (no trailing slash)
     * @param mediaUrl prefix of uploaded media, e.g. "http://127.0.0.1:8080/files/"
     */
    public static void set(String apiUrl, String mediaUrl)
    {
        api = apiUrl;
        media = mediaUrl;
    }

    public static String api()
    {
        return System.getProperty("synenix.api.url", api);
    }

    public static String media()
    {
        return System.getProperty("synenix.media.url", media);
    }

    /**
     * URLs under the fixed API host or WeChat's OAuth host get the API base; any other URL passes unchanged.
     */
    public static String resolve(String url)
    {
        if (url != null && url.startsWith(WECHAT_API)) return api() + url.substring(WECHAT_API.length());
        return url != null && url.startsWith(FIXED_API) ? api() + url.substring(FIXED_API.length()) : url;
    }
}
