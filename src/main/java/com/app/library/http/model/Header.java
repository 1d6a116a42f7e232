/*
 * Keeps headers in a process-wide static ConcurrentHashMap shared by all callers. Adding an
 * existing key replaces its value, and a null key or value throws. getParameter returns the map's
 * live entry view, so later additions and removals show through it.
 */
package com.app.library.http.model;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Header {

    private static final Map<String, Object> HEADERS = new ConcurrentHashMap<>();

    public static void add(String key, Object value) {

        HEADERS.put(key, value);
    }

    public static void remove(String key) { HEADERS.remove(key); }

    public static Set<Map.Entry<String, Object>> getParameter() { return HEADERS.entrySet(); }
}
