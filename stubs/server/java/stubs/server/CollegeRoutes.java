// Stand-in for the app's backend: college/social (dynamics, likes, comments, follows and fans).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stubs.server.StubServer.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class CollegeRoutes {

    private final StubServer s;
    private final Db db;

    CollegeRoutes(StubServer server) {
        s = server;
        db = server.db;
        // --- dynamics
        s.route("appCollegeData/insertAppSportCollege", r -> {
            if (!r.has("dynamicContent") && !r.has("dynamicOss")) throw new Fail("请输入内容");
            JSONObject d = new JSONObject(true);
            d.put("userId", r.uid);
            for (String k : new String[]{"dynamicContent", "dynamicOss", "dynamicCoverImg", "imageScale"}) d.put(k, r.s(k));
            d.put("ossIsVideo", r.flag("ossIsVideo"));
            return db.insert("dynamic", d).getString("id");
        });
        s.route("appCollegeData/selectDynamicList", r -> {
            int type = r.i("type", 1);
            Set<String> followed = db.where("follow", "userId", r.uid).stream()
                    .map(f -> f.getString("targetId")).collect(Collectors.toSet());
            List<JSONObject> rows = db.list("dynamic", d -> type != 2 || followed.contains(d.getString("userId")));
            if (type == 4) rows.removeIf(d -> certificate(d.getString("userId")) == null);
            Comparator<JSONObject> newest = Comparator.comparing((JSONObject d) -> d.getString("createTime"))
                    .thenComparing(d -> Long.parseLong(d.getString("id"))).reversed();
            rows.sort(type == 1 ? Comparator.comparing((JSONObject d) -> -likes(d).size()).thenComparing(newest) : newest);
            return Db.res(view(Db.page(rows, r.current(), r.size()), r.uid));
        });
        s.route("appCollegeData/selectAppSportUser", r -> {
            List<JSONObject> rows = db.where("dynamic", "userId", r.has("userId") ? r.s("userId") : r.uid);
            rows.sort(Comparator.comparing((JSONObject d) -> Long.parseLong(d.getString("id"))).reversed());
            return view(rows, r.uid);
        });
        s.route("appCollegeData/getAppSportDetail", r -> {
            JSONObject d = db.get("dynamic", r.need("dynamicId"));
            if (d == null) throw new Fail("动态不存在");
            return view(List.of(d), r.uid).get(0);
        });
        s.route("appCollegeData/favouriteDynamic", r -> {
            JSONObject d = db.get("dynamic", r.need("dynamicId"));
            if (d == null) throw new Fail("动态不存在");
            JSONObject like = db.first("like", "userId", r.uid, "dynamicId", d.getString("id"));
            if (like != null) return !db.delete("like", like.getString("id"));
            like = new JSONObject(true);
            like.put("userId", r.uid);
            like.put("dynamicId", d.getString("id"));
            like.put("ownerId", d.getString("userId"));
            db.insert("like", like);
            return true;
        });
        s.route("appCollegeData/pushComment", r -> {
            JSONObject d = db.get("dynamic", r.need("dynamicId"));
            if (d == null) throw new Fail("动态不存在");
            JSONObject c = new JSONObject(true);
            c.put("userId", r.uid);
            c.put("dynamicId", d.getString("id"));
            c.put("commentContext", r.need("commentContext"));
            return db.insert("comment", c).getString("id");
        });
        s.route("appCollegeData/selectDynamicCommentList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : db.where("comment", "dynamicId", r.need("dynamicId"))) {
                JSONObject e = author(c.getString("userId"));
                e.put("commentContext", c.getString("commentContext"));
                e.put("createTime", c.getString("createTime"));
                out.add(e);
            }
            return out;
        });
        // --- follows
        s.route("appCollegeData/followUser", r -> {
            String target = r.need("targetUserId");
            if (target.equals(r.uid)) throw new Fail("不能关注自己");
            if (db.get("user", target) == null) throw new Fail("用户不存在");
            JSONObject f = db.first("follow", "userId", r.uid, "targetId", target);
            if (f != null) return !db.delete("follow", f.getString("id"));
            follow(r.uid, target);
            return true;
        });
        s.route("user/detail/getUsersSubscribe", r ->
                db.first("follow", "userId", r.has("followId") ? r.s("followId") : r.uid, "targetId", r.need("userId")) != null);
        s.route("user/detail/getMySubscribeList", r -> {
            List<JSONObject> rows = db.where("follow", "userId", r.has("userId") ? r.s("userId") : r.uid);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : Db.page(rows, r.current(), r.size())) out.add(fan(f, f.getString("targetId"), r.uid));
            return Db.res(out);
        });
        s.route("user/detail/getMyFansList", r -> {
            List<JSONObject> rows = db.where("follow", "targetId", r.has("userId") ? r.s("userId") : r.uid);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : Db.page(rows, r.current(), r.size())) out.add(fan(f, f.getString("userId"), r.uid));
            return Db.res(out);
        });
        // tableId is the row of "the fan follows me": follow back, or stop following back.
        s.route("user/detail/followSubscribe", r -> {
            JSONObject f = fanRow(r);
            if (db.first("follow", "userId", r.uid, "targetId", f.getString("userId")) == null) follow(r.uid, f.getString("userId"));
            return null;
        });
        s.route("user/detail/cancelSubscribe", r -> {
            JSONObject f = fanRow(r);
            db.deleteWhere("follow", x -> r.uid.equals(x.getString("userId")) && f.getString("userId").equals(x.getString("targetId")));
            return null;
        });
        // tableId is the row of "I follow someone".
        s.route("user/detail/userSubscribeCancel", r -> {
            db.delete("follow", db.own("follow", r.need("tableId"), r.uid).getString("id"));
            return null;
        });
    }

    private void follow(String uid, String target) {
        JSONObject f = new JSONObject(true);
        f.put("userId", uid);
        f.put("targetId", target);
        db.insert("follow", f);
    }

    private JSONObject fanRow(Req r) {
        JSONObject f = db.get("follow", r.need("tableId"));
        if (f == null || !r.uid.equals(f.getString("targetId"))) throw new Fail("记录不存在");
        return f;
    }

    /** A Fans row about {@code other}; state = the caller follows them. */
    private JSONObject fan(JSONObject row, String other, String uid) {
        JSONObject u = db.get("user", other);
        JSONObject f = new JSONObject(true);
        f.put("id", row.getString("id"));
        f.put("fansId", row.getString("userId"));
        f.put("userId", other);
        f.put("nickName", u == null ? null : u.getString("nickName"));
        f.put("memberImageUrl", u == null ? null : u.getString("memberImageUrl"));
        f.put("sex", u == null ? 0 : u.getIntValue("sex"));
        f.put("certificateName", certificate(other));
        f.put("vipLevel", u == null ? null : u.getString("memberName"));
        f.put("state", db.first("follow", "userId", uid, "targetId", other) != null);
        return f;
    }

    private List<JSONObject> likes(JSONObject d) {
        return db.where("like", "dynamicId", d.getString("id"));
    }

    private List<JSONObject> view(List<JSONObject> rows, String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : rows) {
            JSONObject a = author(d.getString("userId"));
            a.putAll(Db.pick(d, "id", "userId", "createTime", "dynamicContent", "dynamicCoverImg", "dynamicOss", "ossIsVideo", "imageScale"));
            List<JSONObject> likes = likes(d);
            a.put("favouriteCount", likes.size());
            a.put("isFavourite", likes.stream().anyMatch(l -> uid.equals(l.getString("userId"))));
            a.put("isFollow", db.first("follow", "userId", uid, "targetId", d.getString("userId")) != null);
            JSONArray heads = new JSONArray();
            for (int i = likes.size() - 1; i >= 0 && heads.size() < 3; i--) {
                JSONObject u = db.get("user", likes.get(i).getString("userId"));
                if (u != null && u.getString("memberImageUrl") != null) heads.add(u.getString("memberImageUrl"));
            }
            a.put("newestHeadImg", heads);
            out.add(a);
        }
        return out;
    }

    private JSONObject author(String userId) {
        JSONObject u = db.get("user", userId);
        JSONObject a = new JSONObject(true);
        a.put("nickName", u == null ? null : u.getString("nickName"));
        a.put("memberImageUrl", u == null ? null : u.getString("memberImageUrl"));
        a.put("certificateName", certificate(userId));
        return a;
    }

    /** The certificate name of an approved coach, else null. */
    String certificate(String userId) {
        JSONObject c = db.first("certify", "userId", userId);
        return c != null && c.getIntValue("reviewState") == 1 ? c.getString("certificateName") : null;
    }
}
