// Stand-in for the app's backend: the action library (seeded catalogue plus each user's custom and
// compose actions, pinning and remarks).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stubs.server.StubServer.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ActionRoutes {

    private final StubServer s;
    private final Db db;

    ActionRoutes(StubServer server) {
        s = server;
        db = server.db;
        s.route("actionType/listType", r -> Db.res(s.seed.getJSONArray("actionTypes")));
        s.route("actionType/listInstrument", r -> Db.res(s.seed.getJSONArray("tools")));
        s.route("action/selectAppSportActionList", r -> {
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            List<JSONObject> all = visible(r.uid);
            all.sort(Comparator.comparing((JSONObject a) -> !pinned(r.uid, a.getString("id"))));
            for (JSONObject a : all) {
                if (r.has("actionTypeId") && !r.s("actionTypeId").equals(a.getString("actionTypeId"))) continue;
                if (r.has("equipmentTypeId") && !r.s("equipmentTypeId").equals(a.getString("equipmentTypeId"))) continue;
                JSONObject group = groups.computeIfAbsent(a.getString("actionTypeId") + "|" + a.getString("equipmentTypeId"), k -> {
                    JSONObject g = Db.pick(a, "actionTypeId", "actionTypeName", "equipmentTypeId", "equipmentTypeName");
                    g.put("sportActionListVOList", new JSONArray());
                    return g;
                });
                JSONObject single = Db.pick(a, "id", "actionName", "actionImage", "actionIsCompose", "actionTypeId",
                        "actionTypeName", "equipmentTypeId", "equipmentTypeName", "childrenActionIds", "isCustom",
                        "isPlus", "recordId", "recordTypeName");
                JSONArray children = new JSONArray();
                for (JSONObject c : children(a, r.uid)) children.add(Db.pick(c, "id", "actionName", "isCustom", "isPlus"));
                single.put("sportActionListChildrenVOList", children);
                group.getJSONArray("sportActionListVOList").add(single);
            }
            return new ArrayList<>(groups.values());
        });
        s.route("action/selectAppSportActionManagementDetails", r -> {
            JSONObject a = action(r.need("actionId"), r.uid);
            if (a == null) throw new Fail("动作不存在");
            JSONObject d = detail(a, r.uid);
            JSONArray children = new JSONArray();
            for (JSONObject c : children(a, r.uid)) children.add(detail(c, r.uid));
            d.put("childrenActionDetailsVOList", children);
            return d;
        });
        s.route("action/addSportActionManagement", r -> {
            JSONObject a;
            if (r.has("id")) {
                a = db.own("action", r.s("id"), r.uid);
            } else {
                a = new JSONObject(true);
                a.put("userId", r.uid);
                a.put("isCustom", true);
                a.put("actionIsCompose", false);
                r.need("actionName");
                r.need("actionTypeId");
                db.insert("action", a);
            }
            for (String k : new String[]{"actionName", "actionTypeId", "equipmentTypeId", "recordId", "actionImage"}) {
                if (r.has(k)) a.put(k, r.s(k));
            }
            a.put("updateTime", StubServer.now());
            return a.getString("id");
        });
        s.route("action/addActionCombination", r -> {
            List<String> childIds = r.ids("childrenActionIds");
            if (childIds.size() < 2) throw new Fail("组合动作至少包含两个动作");
            JSONObject first = action(childIds.get(0), r.uid);
            for (String id : childIds) if (action(id, r.uid) == null) throw new Fail("动作不存在");
            JSONObject a = r.has("id") ? db.own("action", r.s("id"), r.uid) : new JSONObject(true);
            a.put("userId", r.uid);
            a.put("isCustom", true);
            a.put("actionIsCompose", true);
            a.put("actionName", r.need("actionName"));
            a.put("childrenActionIds", String.join(",", childIds));
            // Compose actions are listed under the catalogue's "组合" type, which the app checks by name.
            a.put("actionTypeId", idOf("actionTypes", "组合"));
            a.put("equipmentTypeId", first.getString("equipmentTypeId"));
            a.put("recordId", first.getString("recordId"));
            a.put("updateTime", StubServer.now());
            if (!a.containsKey("id")) db.insert("action", a);
            return a.getString("id");
        });
        s.route("action/delActionManager", r -> {
            JSONObject a = db.own("action", r.need("actionId"), r.uid);
            db.delete("action", a.getString("id"));
            db.deleteWhere("topping", t -> a.getString("id").equals(t.getString("actionId")));
            return null;
        });
        s.route("action/addSportActionTopping", r -> {
            topping(r).put("isTopping", true);
            return null;
        });
        s.route("action/cancelSportActionTopping", r -> {
            topping(r).put("isTopping", false);
            return null;
        });
        s.route("action/addSportActionToppingRemarks", r -> {
            topping(r).put("toppingRemarks", r.s("remarks"));
            return null;
        });
    }

    /** A seeded action or a custom one of this user, with type, tool and record names filled in. */
    JSONObject action(String id, String uid) {
        JSONObject a = null;
        for (Object o : s.seed.getJSONArray("actions")) {
            if (((JSONObject) o).getString("id").equals(id)) a = ((JSONObject) o).clone();
        }
        if (a == null) {
            JSONObject own = db.get("action", id);
            if (own == null || uid != null && !uid.equals(own.getString("userId"))) return null;
            a = own.clone();
        } else {
            a.put("isCustom", false);
            a.put("actionIsCompose", false);
        }
        a.put("isPlus", a.getBooleanValue("isPlus")); // the catalogue's mark, or the one stored with a custom action
        a.put("actionTypeName", name("actionTypes", a.getString("actionTypeId")));
        a.put("equipmentTypeName", name("tools", a.getString("equipmentTypeId")));
        a.put("recordTypeName", s.seed.getJSONObject("recordTypes").getString(String.valueOf(a.get("recordId"))));
        return a;
    }

    /** Body part of an action (a compose action counts as its first child's). */
    String bodyId(String actionId) {
        for (Object o : s.seed.getJSONArray("actions")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("id").equals(actionId)) return a.getString("bodyId");
        }
        JSONObject own = db.get("action", actionId);
        if (own == null) return null;
        if (own.getString("childrenActionIds") != null) return bodyId(own.getString("childrenActionIds").split(",")[0]);
        // A custom action counts for the body part named as its type.
        String type = name("actionTypes", own.getString("actionTypeId"));
        for (Object o : s.seed.getJSONArray("bodyParts")) {
            if (((JSONObject) o).getString("bodyName").equals(type)) return ((JSONObject) o).getString("id");
        }
        return null;
    }

    private List<JSONObject> visible(String uid) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : s.seed.getJSONArray("actions")) all.add(action(((JSONObject) o).getString("id"), uid));
        for (JSONObject own : db.where("action", "userId", uid)) all.add(action(own.getString("id"), uid));
        return all;
    }

    private List<JSONObject> children(JSONObject a, String uid) {
        List<JSONObject> out = new ArrayList<>();
        if (a.getString("childrenActionIds") == null) return out;
        for (String id : a.getString("childrenActionIds").split(",")) {
            JSONObject c = action(id, uid);
            if (c != null) out.add(c);
        }
        return out;
    }

    private JSONObject detail(JSONObject a, String uid) {
        JSONObject d = a.clone();
        JSONObject t = db.first("topping", "userId", uid, "actionId", a.getString("id"));
        d.put("isTopping", t != null && t.getBooleanValue("isTopping"));
        d.put("toppingRemarks", t == null ? null : t.getString("toppingRemarks"));
        d.put("isPlus", a.getBooleanValue("isPlus") ? 1 : 0);
        d.put("isTempCompose", false);
        d.put("actionState", 1);
        d.remove("bodyId");
        return d;
    }

    private boolean pinned(String uid, String actionId) {
        JSONObject t = db.first("topping", "userId", uid, "actionId", actionId);
        return t != null && t.getBooleanValue("isTopping");
    }

    private JSONObject topping(Req r) {
        String actionId = r.need("actionId");
        if (action(actionId, r.uid) == null) throw new Fail("动作不存在");
        JSONObject t = db.first("topping", "userId", r.uid, "actionId", actionId);
        if (t == null) {
            t = new JSONObject(true);
            t.put("userId", r.uid);
            t.put("actionId", actionId);
            db.insert("topping", t);
        }
        return t;
    }

    private String idOf(String catalogue, String typeName) {
        for (Object o : s.seed.getJSONArray(catalogue)) {
            if (((JSONObject) o).getString("typeName").equals(typeName)) return ((JSONObject) o).getString("id");
        }
        return null;
    }

    private String name(String catalogue, String id) {
        for (Object o : s.seed.getJSONArray(catalogue)) {
            if (((JSONObject) o).getString("id").equals(id)) return ((JSONObject) o).getString("typeName");
        }
        return null;
    }
}
