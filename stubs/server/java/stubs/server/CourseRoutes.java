// Stand-in for the app's backend: courses (coach authoring of courses, chapters, details, videos and
// actions; review; the learner's course pages, subscriptions and evaluations).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stubs.server.StubServer.Fail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CourseRoutes {

    /** CourseStatus codes. */
    static final int IN_EDIT = 0, TO_AUDIT = 1, PASSED = 2, NOT_PASSED = 3;

    private final StubServer s;
    private final Db db;

    CourseRoutes(StubServer server) {
        s = server;
        db = server.db;
        // --- course
        s.route("coach/curriculum/addCoachCurriculum", r -> {
            coach(r.uid);
            JSONObject c = new JSONObject(true);
            c.put("userId", r.uid);
            c.put("approveStatus", IN_EDIT);
            copyCourse(r, c);
            return db.insert("course", c).getString("id");
        });
        s.route("coach/curriculum/updateCoachCurriculum", r -> {
            JSONObject c = db.own("course", r.need("id"), r.uid);
            copyCourse(r, c);
            c.put("approveStatus", IN_EDIT);
            return c.getString("id");
        });
        s.route("coach/curriculum/getCoachCurriculumList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Db.page(db.where("course", "userId", r.uid), r.current(), r.size())) out.add(summary(c));
            return Db.res(out);
        });
        s.route("coach/curriculum/getCoachCurriculumById", r -> summary(db.own("course", r.need("curriculumId"), r.uid)));
        s.route("coach/curriculum/updateApproveStatus", r -> {
            JSONObject c = db.own("course", r.need("curriculumId"), r.uid);
            if (db.where("chapter", "curriculumId", c.getString("id")).isEmpty()) throw new Fail("请先添加课程内容");
            c.put("approveStatus", TO_AUDIT);
            for (JSONObject ch : db.where("chapter", "curriculumId", c.getString("id"))) {
                if (!r.has("chapterId") || r.s("chapterId").equals(ch.getString("id"))) ch.put("approveStatus", TO_AUDIT);
            }
            return null;
        });
        s.route("coach/curriculum/getAppCoachCurriculumList", r -> {
            List<JSONObject> rows = db.list("course", c -> c.getIntValue("approveStatus") == PASSED
                    && (!r.has("coachId") || r.s("coachId").equals(c.getString("userId"))));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Db.page(rows, r.current(), r.size())) out.add(summary(c));
            return Db.res(out);
        });
        // --- chapters
        s.route("coach/curriculum/addSportCoachCurriculumChapter", r -> {
            db.own("course", r.need("curriculumId"), r.uid);
            JSONObject ch = new JSONObject(true);
            ch.put("userId", r.uid);
            ch.put("curriculumId", r.s("curriculumId"));
            ch.put("approveStatus", IN_EDIT);
            ch.put("curriculumTitle", r.need("curriculumTitle"));
            ch.put("curriculumContent", r.s("curriculumContent"));
            return db.insert("chapter", ch).getString("id");
        });
        s.route("coach/curriculum/updateSportCoachCurriculumChapter", r -> {
            JSONObject ch = db.own("chapter", r.need("id"), r.uid);
            ch.put("curriculumTitle", r.need("curriculumTitle"));
            ch.put("curriculumContent", r.s("curriculumContent"));
            return ch.getString("id");
        });
        s.route("coach/curriculum/getSportCoachCurriculumChapterList", r ->
                strip(db.where("chapter", "curriculumId", r.need("curriculumId"))));
        // --- chapter details (a JSON list inside a form field)
        s.route("coach/curriculum/addCoachCurriculumDetails", r -> saveDetails(r));
        s.route("coach/curriculum/updateCoachCurriculumDetails", r -> saveDetails(r));
        s.route("coach/curriculum/getCoachCurriculumDetailList", r -> {
            List<JSONObject> rows = strip(db.where("chapterDetail", "chapterId", r.need("chapterId")));
            rows.sort((a, b) -> a.getIntValue("sort") - b.getIntValue("sort"));
            return rows;
        });
        // --- videos
        s.route("coach/curriculum/addSportCoachCurriculumVideo", r -> {
            chapter(r.need("chapterId"), r.uid);
            JSONObject v = new JSONObject(true);
            v.put("userId", r.uid);
            v.put("chapterId", r.s("chapterId"));
            v.put("curriculumVideoPath", r.need("curriculumVideoPath"));
            v.put("videoLength", r.s("videoLength"));
            return db.insert("video", v).getString("id");
        });
        s.route("coach/curriculum/updateSportCoachCurriculumVideo", r -> {
            JSONObject v = db.own("video", r.need("id"), r.uid);
            v.put("curriculumVideoPath", r.need("curriculumVideoPath"));
            if (r.has("videoLength")) v.put("videoLength", r.s("videoLength"));
            return v.getString("id");
        });
        s.route("coach/curriculum/getSportCoachCurriculumVideoList", r -> strip(db.where("video", "chapterId", r.need("chapterId"))));
        // --- actions of a chapter
        s.route("coach/curriculum/addSportCoachCurriculumAction", r -> {
            chapter(r.need("chapterId"), r.uid);
            JSONObject a = new JSONObject(true);
            a.put("userId", r.uid);
            copyAction(r, a);
            return db.insert("courseAction", a).getString("id");
        });
        s.route("coach/curriculum/updateSportCoachCurriculumAction", r -> {
            copyAction(r, db.own("courseAction", r.need("id"), r.uid));
            return null;
        });
        s.route("coach/curriculum/getSportCoachCurriculumActionList", r -> {
            List<JSONObject> rows = strip(db.where("courseAction", "chapterId", r.need("chapterId")));
            for (JSONObject a : rows) { // the record type of the library action the segment shows
                JSONObject action = a.getString("actionId") == null ? null : s.actions.action(a.getString("actionId"), null);
                if (action != null) a.put("actionRecordId", action.getString("recordId"));
            }
            return rows;
        });
        s.route("coach/curriculum/deleteSportCoachCurriculumAction", r -> {
            db.delete("courseAction", db.own("courseAction", r.need("actionId"), r.uid).getString("id"));
            return null;
        });
        s.route("coach/curriculum/deleteCurriculumActionByChapterId", r -> {
            chapter(r.need("chapterId"), r.uid);
            return db.deleteWhere("courseAction", a -> r.s("chapterId").equals(a.getString("chapterId")));
        });
        // --- learner
        s.route("user/curriculum/getCurriculumInfo", r -> details(r.need("curriculumId"), r.uid));
        s.route("user/curriculum/getUserSubscribeCurriculumList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject sub : Db.page(db.where("subscribe", "userId", r.uid), r.current(), r.size())) {
                JSONObject c = db.get("course", sub.getString("curriculumId"));
                if (c == null) continue;
                JSONObject m = Db.pick(c, "id", "curriculumName", "curriculumCoverImage");
                m.putAll(coachOf(c));
                m.put("videoLength", videoLength(c));
                m.put("subscribeCount", String.valueOf(db.where("subscribe", "curriculumId", c.getString("id")).size()));
                out.add(m);
            }
            return Db.res(out);
        });
        s.route("user/curriculum/addSportUserEvaluate", r -> {
            String id = r.need("curriculumId");
            if (!canLearn(r.uid, id)) throw new Fail("购买或订阅课程后才能评价");
            JSONObject e = new JSONObject(true);
            e.put("userId", r.uid);
            e.put("curriculumId", id);
            e.put("evaluateContent", r.need("evaluateContent"));
            return db.insert("evaluation", e).getString("id");
        });
        s.route("user/curriculum/getCurriculumUserEvaluateList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject e : Db.page(db.where("evaluation", "curriculumId", r.need("curriculumId")), r.current(), r.size())) {
                JSONObject u = db.get("user", e.getString("userId"));
                JSONObject item = new JSONObject(true);
                item.put("userName", u == null ? null : u.getString("nickName"));
                item.put("userImage", u == null ? null : u.getString("memberImageUrl"));
                item.put("evaluateContent", e.getString("evaluateContent"));
                item.put("evaluateTime", e.getString("createTime"));
                out.add(item);
            }
            return Db.res(out);
        });
    }

    /** Free courses are open to everyone; charged ones only with a paid order. */
    boolean canLearn(String uid, String courseId) {
        JSONObject c = db.get("course", courseId);
        if (c == null) return false;
        return uid.equals(c.getString("userId")) || c.getIntValue("isCharge") == 1
                || db.first("order", "userId", uid, "curriculumId", courseId, "payStatus", 2) != null;
    }

    private void coach(String uid) {
        if (s.college.certificate(uid) == null) throw new Fail("请先完成教练认证");
    }

    private JSONObject chapter(String id, String uid) {
        return db.own("chapter", id, uid);
    }

    private void copyCourse(Req r, JSONObject c) {
        c.put("curriculumName", r.need("curriculumName"));
        for (String k : new String[]{"curriculumProfiles", "curriculumCoverImage", "coachImage"}) c.put(k, r.s(k));
        c.put("isCharge", r.i("isCharge", 1));
        double price = r.d("curriculumPrice", 0);
        if (c.getIntValue("isCharge") == 0 && price <= 0) throw new Fail("请填写课程价格");
        c.put("curriculumPrice", c.getIntValue("isCharge") == 0 ? price : 0);
        c.put("updateTime", StubServer.now());
    }

    private void copyAction(Req r, JSONObject a) {
        for (String k : new String[]{"chapterId", "actionId", "actionName", "actionCount", "actionWeight",
                "actionStartTime", "actionEndTime", "curriculumActionPath", "curriculumImage"}) {
            if (r.has(k)) a.put(k, r.s(k));
        }
        if (a.getString("actionName") == null) throw new Fail("缺少参数 actionName");
    }

    /** The list is the chapter's whole content: blocks left out of it are removed, the others stored in its order. */
    private Object saveDetails(Req r) {
        JSONArray list = r.list("curriculumDetails");
        if (list.isEmpty()) throw new Fail("缺少参数 curriculumDetails");
        Set<String> kept = new HashSet<>();
        Set<String> chapters = new HashSet<>();
        for (Object o : list) {
            JSONObject in = (JSONObject) o;
            chapters.add(chapter(in.getString("chapterId"), r.uid).getString("id"));
            if (in.getString("id") != null) kept.add(in.getString("id"));
        }
        db.deleteWhere("chapterDetail", d -> chapters.contains(d.getString("chapterId")) && !kept.contains(d.getString("id")));
        for (Object o : list) {
            JSONObject in = (JSONObject) o;
            chapter(in.getString("chapterId"), r.uid);
            JSONObject d = in.getString("id") != null ? db.own("chapterDetail", in.getString("id"), r.uid) : new JSONObject(true);
            d.put("userId", r.uid);
            d.putAll(Db.pick(in, "chapterId", "introduceFonts", "introduceImages", "sort"));
            if (!d.containsKey("id")) db.insert("chapterDetail", d);
        }
        return null;
    }

    /** CoachZone / FitnessCourse shape. */
    private JSONObject summary(JSONObject c) {
        JSONObject o = strip(List.of(c)).get(0);
        List<JSONObject> chapters = db.where("chapter", "curriculumId", c.getString("id"));
        o.put("curriculumCount", chapters.size());
        o.put("notPass", (int) chapters.stream().filter(ch -> ch.getIntValue("approveStatus") == NOT_PASSED).count());
        o.put("videoLength", videoLength(c));
        o.put("studyCount", String.valueOf(db.where("subscribe", "curriculumId", c.getString("id")).size()));
        return o;
    }

    private JSONObject details(String courseId, String uid) {
        JSONObject c = db.get("course", courseId);
        if (c == null || c.getIntValue("approveStatus") != PASSED && !uid.equals(c.getString("userId"))) {
            throw new Fail("课程不存在");
        }
        JSONObject d = summary(c);
        d.putAll(coachOf(c));
        List<JSONObject> sold = db.where("order", "curriculumId", courseId, "payStatus", 2);
        d.put("salesCount", String.valueOf(sold.size()));
        d.put("salesPrice", String.valueOf(sold.stream().mapToDouble(o -> o.getDoubleValue("orderPrice")).sum()));
        JSONArray chapters = new JSONArray();
        for (JSONObject ch : strip(db.where("chapter", "curriculumId", courseId))) {
            ch.put("studyCount", d.get("studyCount"));
            ch.put("sportCoachCurriculumDetailsList", strip(db.where("chapterDetail", "chapterId", ch.getString("id"))));
            ch.put("sportCoachCurriculumVideoList", strip(db.where("video", "chapterId", ch.getString("id"))));
            ch.put("sportCoachCurriculumActionList", strip(db.where("courseAction", "chapterId", ch.getString("id"))));
            chapters.add(ch);
        }
        d.put("sportCoachCurriculumChapterList", chapters);
        return d;
    }

    private JSONObject coachOf(JSONObject c) {
        JSONObject u = db.get("user", c.getString("userId"));
        JSONObject o = new JSONObject(true);
        o.put("nickName", u == null ? null : u.getString("nickName"));
        o.put("memberImageUrl", u == null ? null : u.getString("memberImageUrl"));
        o.put("certificateName", s.college.certificate(c.getString("userId")));
        return o;
    }

    /** Total seconds of the course's videos, as text. */
    String videoLength(JSONObject c) {
        long total = 0;
        for (JSONObject ch : db.where("chapter", "curriculumId", c.getString("id"))) {
            for (JSONObject v : db.where("video", "chapterId", ch.getString("id"))) {
                try {
                    total += (long) Double.parseDouble(String.valueOf(v.get("videoLength")));
                } catch (NumberFormatException ignored) {
                    // a length the app sent as text other than seconds is left out of the sum
                }
            }
        }
        return String.valueOf(total);
    }

    /** Copies of rows, so an answer never aliases what is stored. */
    private static List<JSONObject> strip(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) out.add(row.clone());
        return out;
    }
}
