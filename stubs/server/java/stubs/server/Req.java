// Stand-in for the app's backend: one decoded request (query + JSON, form or multipart body).
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every value may arrive as a string (query, form) or a number (JSON); the getters accept both. */
public final class Req {

    final String route;
    /** The path argument of "member/getInfo/{id}" and "notice/getAppInfo/{type}". */
    final String arg;
    final JSONObject p = new JSONObject(true);
    /** The caller, from the token; null on open routes. */
    String uid;
    byte[] fileBytes;
    String fileName;

    private Req(String route, String arg) {
        this.route = route;
        this.arg = arg;
    }

    static Req parse(HttpExchange ex, String route, String arg) throws IOException {
        Req r = new Req(route, arg);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) r.form(query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return r;
        if (type.contains("json")) {
            Object json = JSON.parse(new String(body, StandardCharsets.UTF_8));
            if (json instanceof JSONObject) r.p.putAll((JSONObject) json);
        } else if (type.contains("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) r.multipart(body, m.group(1));
        } else {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void form(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = StubServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            p.put(k, eq < 0 ? "" : StubServer.decode(pair.substring(eq + 1)));
        }
    }

    /** Text parts become parameters; the (one) file part is kept as bytes and name. */
    private void multipart(byte[] body, String boundary) {
        // ISO-8859-1 maps bytes 1:1 to chars, so string offsets are byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) break;
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delimiter, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = all.substring(start, headEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            if (file.find()) {
                fileBytes = content;
                fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else if (name.find()) {
                p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    // ---------------------------------------------------------------- getters

    boolean has(String k) {
        Object v = p.get(k);
        return v != null && !String.valueOf(v).isEmpty() && !"null".equals(String.valueOf(v));
    }

    /** The value as text, or null when absent or empty. */
    String s(String k) {
        return has(k) ? String.valueOf(p.get(k)) : null;
    }

    /** The value as text; a missing one is a business error. */
    String need(String k) {
        if (!has(k)) throw new StubServer.Fail("缺少参数 " + k);
        return s(k);
    }

    int i(String k, int def) {
        return has(k) ? (int) Double.parseDouble(s(k)) : def;
    }

    double d(String k, double def) {
        return has(k) ? Double.parseDouble(s(k)) : def;
    }

    boolean flag(String k) {
        String v = s(k);
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    /** A JSON array parameter (also one sent as JSON text inside a form field). */
    JSONArray list(String k) {
        Object v = p.get(k);
        if (v instanceof JSONArray) return (JSONArray) v;
        if (v instanceof String && ((String) v).startsWith("[")) return JSON.parseArray((String) v);
        return new JSONArray();
    }

    /** A comma list parameter ("1,2,3") or a JSON list of ids, as strings. */
    java.util.List<String> ids(String k) {
        java.util.List<String> out = new java.util.ArrayList<>();
        Object v = p.get(k);
        if (v instanceof JSONArray) {
            for (Object o : (JSONArray) v) out.add(String.valueOf(o));
        } else if (has(k)) {
            for (String s : s(k).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    int current() {
        return Math.max(1, i("current", 1));
    }

    int size() {
        return Math.max(1, i("size", 20));
    }
}
