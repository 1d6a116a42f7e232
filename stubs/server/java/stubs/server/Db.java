// Stand-in for the app's backend: its in-memory tables (rows are JSON objects keyed by a numeric string id).
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class Db {

    private final Map<String, Map<String, JSONObject>> tables = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    private Map<String, JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores the row under a new id (or its own "id"), stamping createTime when absent. */
    synchronized JSONObject insert(String table, JSONObject row) {
        if (row.getString("id") == null) row.put("id", nextId());
        if (!row.containsKey("createTime")) row.put("createTime", StubServer.now());
        table(table).put(row.getString("id"), row);
        return row;
    }

    synchronized JSONObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    /** The row, which must exist and, when uid is given, belong to that user. */
    synchronized JSONObject own(String table, String id, String uid) {
        JSONObject row = get(table, id);
        if (row == null || uid != null && !uid.equals(row.getString("userId"))) {
            throw new StubServer.Fail("记录不存在");
        }
        return row;
    }

    synchronized boolean delete(String table, String id) {
        return id != null && table(table).remove(id) != null;
    }

    synchronized int deleteWhere(String table, Predicate<JSONObject> which) {
        List<JSONObject> gone = list(table, which);
        gone.forEach(r -> table(table).remove(r.getString("id")));
        return gone.size();
    }

    synchronized List<JSONObject> list(String table, Predicate<JSONObject> which) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table).values()) if (which.test(row)) out.add(row);
        return out;
    }

    /** Rows whose fields equal the given key/value pairs (values compared as text). */
    synchronized List<JSONObject> where(String table, Object... keyValues) {
        return list(table, row -> {
            for (int i = 0; i < keyValues.length; i += 2) {
                if (!Objects.equals(row.getString((String) keyValues[i]),
                        keyValues[i + 1] == null ? null : String.valueOf(keyValues[i + 1]))) return false;
            }
            return true;
        });
    }

    synchronized JSONObject first(String table, Object... keyValues) {
        List<JSONObject> rows = where(table, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One page (current from 1) of a list. */
    static <T> List<T> page(List<T> all, int current, int size) {
        int from = Math.min(all.size(), (current - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The {res:[...]} shape of RxArray / BodyArray. */
    static JSONObject res(List<?> rows) {
        JSONObject o = new JSONObject(true);
        o.put("res", rows);
        return o;
    }

    /** A copy of a row with the given fields only (absent ones left out). */
    static JSONObject pick(JSONObject row, String... fields) {
        JSONObject o = new JSONObject(true);
        for (String f : fields) if (row.containsKey(f)) o.put(f, row.get(f));
        return o;
    }
}
