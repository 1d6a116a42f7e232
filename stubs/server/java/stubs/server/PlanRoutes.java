// Stand-in for the app's backend: plans and training. A user plan has dailies; a daily has actions
// and each action its sets ("actionInfo"). Practising a daily copies it into a record with its own
// actions and sets ("record" side); completing the record is what the history counts.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stubs.server.StubServer.Fail;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class PlanRoutes {

    /** Table names of one side: the plan (template) side or the practice record side. */
    private static final class Side {
        final String parent, actions, sets;

        Side(String parent, String actions, String sets) {
            this.parent = parent;
            this.actions = actions;
            this.sets = sets;
        }
    }

    private static final Side PLAN = new Side("daily", "dailyAction", "actionInfo");
    private static final Side RECORD = new Side("record", "recordAction", "recordInfo");
    private static final String[] SET_FIELDS = {"actionNums", "actionGroup", "rpeNum", "minCount", "maxCount",
            "actionDistance", "actionWeight", "remarks", "actionPrepareTimes", "actionTimes", "actionIntermittentTimes",
            "capacity"};
    private static final String[] SET_FLAGS = {"actionIsComplete", "actionIsDiminishing", "actionIsWarm"};
    private static final String SHARE_TAG = "sport_share:";
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final StubServer s;
    private final Db db;

    PlanRoutes(StubServer server) {
        s = server;
        db = server.db;
        official();
        folders();
        template();
        practice();
        sets(PLAN, "plan/user/actionInfo/addOrUpdateInfo", "plan/user/actionInfo/delInfo", "plan/user/actionInfo/addOrUpdateIntergroupAerobic",
                "plan/user/actionInfo/delIntergroupAerobic", "sportUserPlanDailyActionInfoId", "dailyActionInfoId");
        sets(RECORD, "plan/user/actionInfoRecord/addOrUpdateInfoRecord", "plan/user/actionInfoRecord/delInfoRecord",
                "plan/user/actionInfoRecord/addOrUpdateIntergroupAerobicRecord", "plan/user/actionInfoRecord/delIntergroupAerobicRecord",
                "sportUserPlanDailyActionInfoRecordId", "dailyActionInfoRecordId");
    }

    // ---------------------------------------------------------------- official plans

    private void official() {
        s.route("plan/category/queryPlanCategoryList", r -> Db.res(s.seed.getJSONArray("planCategories")));
        s.route("plan/category/querySportPlanList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : s.seed.getJSONArray("plans")) {
                JSONObject p = (JSONObject) o;
                if (!p.getString("planCategoryId").equals(r.need("planCategoryId")) || p.containsKey("planSuperId")) continue;
                JSONObject page = Db.pick(p, "id", "planCategoryId", "planName", "planSubName", "planDescribe", "planImg",
                        "planIsVip", "planRmoff", "planType", "planTypeName", "sort");
                page.put("isConductPlan", db.first("plan", "userId", r.uid, "officialId", p.getString("id")) != null);
                JSONArray versions = new JSONArray();
                for (Object v : s.seed.getJSONArray("plans")) {
                    if (!p.getString("id").equals(((JSONObject) v).getString("planSuperId"))) continue;
                    versions.add(Db.pick((JSONObject) v, "id", "planCategoryId", "planName", "planSubName", "planDescribe", "planImg",
                            "planIsVip", "planSuperId", "planType", "planTypeName", "sort"));
                }
                page.put("sportPlanChildVoList", versions);
                out.add(page);
            }
            return Db.res(out);
        });
        s.route("plan/article/querySportArticleByPlanId", r -> seedPlan(r.need("planId")).getJSONObject("article"));
        s.route("plan/article/querySportArticleListByPlanId", r -> Db.res(List.of(seedPlan(r.need("planId")).getJSONObject("article"))));
        s.route("plan/user/dailyAction/getCanditoPlanActionAuxiliaryList", r -> {
            List<JSONObject> out = new ArrayList<>();
            JSONObject p = seedPlan(r.need("planId"));
            for (Object id : p.getJSONArray("auxiliary") == null ? new JSONArray() : p.getJSONArray("auxiliary")) {
                JSONObject a = s.actions.action(String.valueOf(id), r.uid);
                JSONObject aux = Db.pick(a, "actionName", "equipmentTypeId", "equipmentTypeName", "actionTypeId", "actionTypeName");
                aux.put("actionId", a.getString("id"));
                aux.put("actionImg", a.getString("actionImage"));
                out.add(aux);
            }
            return Db.res(out);
        });
        s.route("plan/user/generateCfficial", r -> {
            JSONObject source = seedPlan(r.need("id"));
            String official = source.getString("planSuperId") == null ? source.getString("id") : source.getString("planSuperId");
            if (db.first("plan", "userId", r.uid, "officialId", official) != null) throw new Fail("该计划已在进行中");
            if ((source.getBooleanValue("planIsVip") || seedPlan(official).getBooleanValue("planIsVip"))
                    && db.get("user", r.uid).getIntValue("memberIsValidity") == 0) throw new Fail("请先开通PLUS会员");
            JSONObject plan = newPlan(r.uid, null, source.getString("planName"));
            plan.put("sourcePlanId", source.getString("id"));
            plan.put("officialId", official);
            plan.put("startDate", LocalDate.now().toString());
            plan.put("planType", source.getString("planType"));
            plan.put("rm", rm(r));
            JSONObject replace = new JSONObject();
            for (Object o : r.list("canditoPlanActionReplaceReqList")) {
                replace.put(((JSONObject) o).getString("sourceActionId"), ((JSONObject) o).getString("targetActionId"));
            }
            int day = 0;
            for (Object c : source.getJSONArray("cycles")) {
                JSONObject cycle = (JSONObject) c;
                for (Object d : cycle.getJSONArray("days")) {
                    JSONObject src = (JSONObject) d;
                    JSONObject daily = newDaily(plan, src.getString("dailyTitle"), ++day);
                    daily.put("cycleName", cycle.getString("cycleName"));
                    daily.put("planOutline", cycle.getString("planOutline"));
                    daily.put("planIsRest", src.getBooleanValue("planIsRest"));
                    for (Object a : src.getJSONArray("actions")) {
                        JSONObject srcAction = (JSONObject) a;
                        String actionId = replace.getString(srcAction.getString("actionId")) != null
                                ? replace.getString(srcAction.getString("actionId")) : srcAction.getString("actionId");
                        JSONObject row = addAction(PLAN, daily.getString("id"), r.uid, actionId, null, null);
                        for (Object set : srcAction.getJSONArray("sets")) {
                            JSONObject info = newSet(PLAN, row, (JSONObject) set);
                            info.put("rmKey", ((JSONObject) set).getString("rm"));
                            info.put("percent", ((JSONObject) set).get("percent"));
                        }
                    }
                }
            }
            applyRm(plan);
            return plan.getString("id");
        });
        s.route("plan/user/userCanditoPlanResetRM", r -> {
            JSONObject plan = plan(r.need("id"), r.uid);
            plan.put("rm", rm(r));
            applyRm(plan);
            return null;
        });
    }

    private JSONObject seedPlan(String id) {
        for (Object o : s.seed.getJSONArray("plans")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        throw new Fail("计划不存在");
    }

    private static JSONObject rm(Req r) {
        JSONObject rm = new JSONObject();
        rm.put("benchPress", r.d("benchPressKG", 0));
        rm.put("squat", r.d("squatKG", 0));
        rm.put("hardPull", r.d("hardPullKG", 0));
        return rm;
    }

    /** Sets written as a share of an RM get their weight from the plan's RM values (rounded to 2.5 kg). */
    private void applyRm(JSONObject plan) {
        for (JSONObject daily : db.where("daily", "planId", plan.getString("id"))) {
            for (JSONObject a : db.where("dailyAction", "parentId", daily.getString("id"))) {
                for (JSONObject set : db.where("actionInfo", "parentId", a.getString("id"))) {
                    if (set.getString("rmKey") == null) continue;
                    double kg = plan.getJSONObject("rm").getDoubleValue(set.getString("rmKey")) * set.getDoubleValue("percent");
                    set.put("actionWeight", String.valueOf(Math.round(kg / 2.5) * 2.5));
                }
            }
        }
    }

    // ---------------------------------------------------------------- folders and templates

    private void folders() {
        s.route("plan/user/selectUserCfficialList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : db.where("folder", "userId", r.uid)) {
                JSONObject folder = Db.pick(f, "folderName", "folderType");
                folder.put("userFolderId", f.getString("id"));
                JSONArray plans = new JSONArray();
                for (JSONObject p : db.where("plan", "userId", r.uid, "folderId", f.getString("id"))) plans.add(content(p, null));
                folder.put("sportPlanUserCfficialVoList", plans);
                out.add(folder);
            }
            return Db.res(out);
        });
        s.route("folder/addFolder", r -> {
            int type = r.i("folderType", 2);
            if (type < 1 || type > 3) throw new Fail("文件夹类型不正确");
            return folder(r.uid, r.need("folderName"), type).getString("id");
        });
        s.route("folder/updateFolder", r -> {
            db.own("folder", r.need("id"), r.uid).put("folderName", r.need("folderName"));
            return null;
        });
        s.route("folder/delFolder", r -> {
            JSONObject f = db.own("folder", r.need("userFolderId"), r.uid);
            for (JSONObject p : db.where("plan", "folderId", f.getString("id"))) deletePlan(p);
            db.delete("folder", f.getString("id"));
            return null;
        });
        s.route("folder/moveFolderPlan", r -> {
            JSONObject p = plan(r.need("planId"), r.uid);
            JSONObject target = db.own("folder", r.need("userNewFolderId"), r.uid);
            p.put("folderId", target.getString("id"));
            return null;
        });
        s.route("plan/user/generateUserCfficial", r -> {
            JSONObject f = db.own("folder", r.need("userFolderId"), r.uid);
            JSONObject plan = newPlan(r.uid, f.getString("id"), r.need("planName"));
            JSONObject daily = newDaily(plan, r.s("planName"), 1);
            JSONObject out = new JSONObject(true);
            out.put("planId", plan.getString("id"));
            out.put("sportUserPlanDailyId", daily.getString("id"));
            return out;
        });
        s.route("plan/user/delUserPlan", r -> {
            deletePlan(plan(r.need("planId"), r.uid));
            return null;
        });
        s.route("plan/user/generateUserCfficialByCurriculum", r -> {
            String courseId = r.need("curriculumId");
            if (!s.courses.canLearn(r.uid, courseId)) throw new Fail("请先购买该课程");
            JSONObject course = db.get("course", courseId);
            JSONObject f = db.first("folder", "userId", r.uid, "folderType", 1);
            if (f == null) f = folder(r.uid, "课程", 1);
            JSONObject plan = newPlan(r.uid, f.getString("id"), course.getString("curriculumName"));
            plan.put("curriculumId", courseId);
            int day = 0;
            for (JSONObject ch : db.where("chapter", "curriculumId", courseId)) {
                JSONObject daily = newDaily(plan, ch.getString("curriculumTitle"), ++day);
                daily.put("chapterId", ch.getString("id"));
                for (JSONObject ca : db.where("courseAction", "chapterId", ch.getString("id"))) {
                    if (ca.getString("actionId") == null || s.actions.action(ca.getString("actionId"), null) == null) continue;
                    JSONObject a = addAction(PLAN, daily.getString("id"), r.uid, ca.getString("actionId"), null, null);
                    JSONObject set = new JSONObject();
                    set.put("actionNums", ca.getString("actionCount"));
                    set.put("actionWeight", ca.getString("actionWeight"));
                    newSet(PLAN, a, set);
                }
            }
            if (db.first("subscribe", "userId", r.uid, "curriculumId", courseId) == null) {
                JSONObject sub = new JSONObject(true);
                sub.put("userId", r.uid);
                sub.put("curriculumId", courseId);
                db.insert("subscribe", sub);
            }
            return plan.getString("id");
        });
        s.route("plan/user/userSharePlanEncryption", r -> {
            JSONObject p = plan(r.need("planId"), r.uid);
            String inner = b64(SHARE_TAG + p.getString("id"));
            return b64(inner + "&" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        });
        s.route("plan/user/generateSharePlanCfficial", r -> {
            String planId;
            try {
                String[] parts = new String(Base64.getDecoder().decode(r.need("userSharePlanStr").trim()), StandardCharsets.UTF_8).split("&");
                String tagged = new String(Base64.getDecoder().decode(parts[0]), StandardCharsets.UTF_8);
                if (parts.length != 2 || !tagged.startsWith(SHARE_TAG)) throw new IllegalArgumentException();
                planId = tagged.substring(SHARE_TAG.length());
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                throw new Fail("分享口令无效");
            }
            JSONObject source = db.get("plan", planId);
            if (source == null) throw new Fail("分享的计划已不存在");
            JSONObject f = db.first("folder", "userId", r.uid, "folderType", 3);
            if (f == null) f = folder(r.uid, "分享", 3);
            return copyPlan(source, r.uid, f.getString("id")).getString("planName");
        });
        // --- weekly schedule
        s.route("plan/user/palnScheduleCycle", r -> {
            JSONObject p = plan(r.need("planId"), r.uid);
            for (String d : r.ids("alarmClock")) if (!d.matches("[0-6]")) throw new Fail("星期不正确");
            p.put("alarmClock", String.join(",", r.ids("alarmClock")));
            return null;
        });
        s.route("plan/user/queryPlanByAlarmClock", r -> {
            String day = r.need("alarmClockNum");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : db.where("plan", "userId", r.uid)) {
                if (p.getString("alarmClock") != null && List.of(p.getString("alarmClock").split(",")).contains(day)) out.add(content(p, null));
            }
            return Db.res(out);
        });
        s.route("plan/user/generateUserCfficialByAlarmClock", r -> {
            String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
            String date = StubServer.now().substring(0, 10);
            int made = 0;
            for (JSONObject p : db.where("plan", "userId", r.uid)) {
                if (p.getString("alarmClock") == null || !List.of(p.getString("alarmClock").split(",")).contains(today)) continue;
                if (!db.list("record", x -> p.getString("id").equals(x.getString("planId"))
                        && x.getString("createTime").startsWith(date)).isEmpty()) continue;
                JSONObject next = dailies(p.getString("id")).stream().filter(d -> !d.getBooleanValue("dailyIsComplete")
                        && !d.getBooleanValue("planIsRest")).findFirst().orElse(null);
                if (next != null) {
                    startRecord(next, r.uid);
                    made++;
                }
            }
            return made;
        });
    }

    private void template() {
        s.route("plan/user/daily/queryPersonalTemplatePlanActionList", r -> {
            List<JSONObject> ds = dailies(plan(r.need("planId"), r.uid).getString("id"));
            if (ds.isEmpty()) throw new Fail("计划没有训练日");
            return task(PLAN, ds.get(0));
        });
        s.route("plan/user/daily/queryPlanningTasks", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : dailies(plan(r.need("planId"), r.uid).getString("id"))) out.add(task(PLAN, d));
            return Db.res(out);
        });
        s.route("plan/user/daily/queryPlanningActionTasks", r -> task(PLAN, db.own("daily", r.need("sportUserPlanDailyId"), r.uid)));
        s.route("plan/user/daily/selectUserPlanDailyDateSortingList", r -> {
            List<JSONObject> out = new ArrayList<>();
            JSONObject current = null;
            for (JSONObject d : dailies(plan(r.need("planId"), r.uid).getString("id"))) {
                String name = d.getString("cycleName") == null ? "" : d.getString("cycleName");
                if (current == null || !name.equals(current.getString("cycleName"))) {
                    current = new JSONObject(true);
                    current.put("userPlanId", d.getString("planId"));
                    current.put("cycleName", name);
                    current.put("planOutline", d.getString("planOutline"));
                    current.put("sportUserPlanCycleId", d.getString("planId") + "-" + (out.size() + 1));
                    current.put("sportUserPlanDailyListVoList", new JSONArray());
                    out.add(current);
                }
                current.getJSONArray("sportUserPlanDailyListVoList").add(task(PLAN, d));
            }
            return Db.res(out);
        });
        s.route("plan/user/daily/dateAdjustment", r -> {
            JSONObject a = db.own("daily", r.need("sourcesId"), r.uid), b = db.own("daily", r.need("targetId"), r.uid);
            for (String field : new String[]{"day", "cycleName", "planOutline"}) swap(a, b, field);
            return null;
        });
        s.route("plan/user/userPlanReset", r -> {
            JSONObject p = plan(r.need("planId"), r.uid);
            if (p.getString("startDate") != null) p.put("startDate", LocalDate.now().toString());
            for (JSONObject d : dailies(p.getString("id"))) {
                d.put("dailyIsComplete", false);
                d.put("dailyRecordNum", 0);
            }
            return null;
        });
        s.route("plan/user/daily/updateUserDailyTitel", r -> {
            JSONObject daily = db.own("daily", r.need("planUserDailyRecordId"), r.uid);
            daily.put("dailyTitle", r.need("planUserDailyTitle"));
            // The template editor's title is the template's name (PERSONAL_TEMPLATE_MODIFY_PLAN_NAME).
            plan(daily.getString("planId"), r.uid).put("planName", r.s("planUserDailyTitle"));
            return null;
        });
        actions(PLAN, "plan/user/dailyAction/additionalAction", "plan/user/dailyAction/delItionalAction",
                "userPlanDailyActionId", "plan/user/dailyAction/replaceDailyAction", "plan/user/dailyAction/sortActionTemplate",
                "plan/user/dailyAction/updateActionRemarks", "dailyActionId");
    }

    // ---------------------------------------------------------------- practice records

    private void practice() {
        s.route("plan/user/daily/userStartPracticing", r -> task(RECORD, startRecord(db.own("daily", r.need("userPlanDailyId"), r.uid), r.uid)));
        s.route("plan/user/generativeCultivation", r -> {
            JSONObject rec = new JSONObject(true);
            rec.put("userId", r.uid);
            rec.put("dailyTitle", "自由训练");
            rec.put("completed", false);
            db.insert("record", rec);
            JSONObject out = new JSONObject();
            out.put("dailyRecordVoId", rec.getString("id"));
            return out;
        });
        s.route("plan/user/dailyAction/selectUserPlanDailyPracticeRecord", r -> task(RECORD, db.own("record", r.need("userPlanDailyPracticeId"), r.uid)));
        s.route("plan/user/daily/record/updateUserDailyRecordTitel", r -> {
            db.own("record", r.need("planUserDailyRecordId"), r.uid).put("dailyTitle", r.need("planUserDailyTitle"));
            return null;
        });
        s.route("plan/user/daily/record/updateUserDailyRecordRemarks", r -> {
            db.own("record", r.need("planUserDailyRecordId"), r.uid).put("remarks", r.s("remarks"));
            return null;
        });
        s.route("plan/user/daily/record/completeUserPlan", r -> {
            complete(db.own("record", r.need("planUserDailyRecordId"), r.uid), r.i("trainTimes", 0));
            return null;
        });
        s.route("plan/user/daily/record/completeCourseCultivationPlan", r -> {
            JSONObject rec = r.has("sportUserPlanDailyRecordId") ? db.own("record", r.s("sportUserPlanDailyRecordId"), r.uid)
                    : startRecord(db.own("daily", r.need("sportUserPlanDailyId"), r.uid), r.uid);
            if (r.has("remarks")) rec.put("remarks", r.s("remarks"));
            rec.put("chapterId", r.s("chapterId"));
            rec.put("curriculumId", r.s("curriculumId"));
            List<String> done = r.ids("actionIdList");
            for (JSONObject a : db.where("recordAction", "parentId", rec.getString("id"))) {
                if (!done.isEmpty() && !done.contains(a.getString("actionId"))) continue;
                db.where("recordInfo", "parentId", a.getString("id")).forEach(x -> x.put("actionIsComplete", true));
            }
            complete(rec, r.i("trainTimes", 0));
            return null;
        });
        s.route("plan/user/daily/record/delUserDailyRecord", r -> {
            JSONObject rec = db.own("record", r.need("planUserDailyRecordId"), r.uid);
            for (JSONObject a : db.where("recordAction", "parentId", rec.getString("id"))) deleteAction(RECORD, a);
            db.delete("record", rec.getString("id"));
            return null;
        });
        s.route("plan/user/daily/record/getUserDailyPlanPercent", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rec : db.where("record", "userId", r.uid, "completed", false)) {
                JSONObject p = rec.getString("planId") == null ? null : db.get("plan", rec.getString("planId"));
                int sets = 0, done = 0;
                JSONArray actionIds = new JSONArray();
                List<JSONObject> acts = topActions(RECORD, rec.getString("id"));
                for (JSONObject a : acts) {
                    List<JSONObject> actionSets = db.where("recordInfo", "parentId", a.getString("id"));
                    // the actions already done (all their sets ticked): the video screen shows them ticked
                    if (!actionSets.isEmpty() && actionSets.stream().allMatch(x -> x.getBooleanValue("actionIsComplete"))) {
                        actionIds.add(a.getString("actionId"));
                    }
                    for (JSONObject set : actionSets) {
                        sets++;
                        if (set.getBooleanValue("actionIsComplete")) done++;
                    }
                }
                JSONObject pc = Db.pick(rec, "planId", "dailyTitle", "remarks", "chapterId", "curriculumId");
                pc.put("planUserDailyRecordId", rec.getString("id"));
                pc.put("userPlanName", p == null ? rec.getString("dailyTitle") : p.getString("planName"));
                pc.put("planIsCurriculum", p != null && p.getString("curriculumId") != null);
                pc.put("trainTimes", rec.getIntValue("trainTimes"));
                pc.put("actionIdList", actionIds);
                pc.put("actionCount", acts.size());
                pc.put("groupCount", sets);
                pc.put("completeCount", done);
                pc.put("completePercent", sets == 0 ? 0f : (float) done / sets);
                out.add(pc);
            }
            return out;
        });
        actions(RECORD, "plan/user/dailyAction/additionalRecordAction", "plan/user/daily/record/delDailyActionRecord",
                "userDailyActionId", "plan/user/dailyAction/replaceDailyActionRecord", "plan/user/dailyAction/sortActionRecord",
                "plan/user/dailyAction/updateActionRecordRemarks", "dailyActionRecordId");
    }

    private JSONObject startRecord(JSONObject daily, String uid) {
        JSONObject rec = new JSONObject(true);
        rec.put("userId", uid);
        rec.put("planId", daily.getString("planId"));
        rec.put("dailyId", daily.getString("id"));
        rec.put("dailyTitle", daily.getString("dailyTitle"));
        rec.put("chapterId", daily.getString("chapterId"));
        JSONObject plan = db.get("plan", daily.getString("planId"));
        rec.put("curriculumId", plan == null ? null : plan.getString("curriculumId"));
        rec.put("completed", false);
        db.insert("record", rec);
        copyActions(PLAN, daily.getString("id"), RECORD, rec.getString("id"), uid);
        return rec;
    }

    private void complete(JSONObject rec, int trainTimes) {
        if (rec.getBooleanValue("completed")) throw new Fail("该训练已完成");
        rec.put("completed", true);
        rec.put("completeTime", StubServer.now());
        rec.put("trainTimes", trainTimes);
        JSONObject daily = db.get("daily", rec.getString("dailyId"));
        if (daily != null) {
            daily.put("dailyIsComplete", true);
            daily.put("dailyRecordNum", daily.getIntValue("dailyRecordNum") + 1);
        }
    }

    // ---------------------------------------------------------------- actions of a daily or record

    private void actions(Side side, String add, String delete, String deleteKey, String replace, String sort,
                         String remarks, String remarksKey) {
        s.route(add, r -> {
            String parent = db.own(side.parent, r.need("sportUserPlanDailyId"), r.uid).getString("id");
            if (r.has("actionName")) {
                return addAction(side, parent, r.uid, null, r.s("actionName"), r.ids("childrenActionIds")).getString("id");
            }
            List<String> ids = r.ids("actionIds");
            if (ids.isEmpty()) throw new Fail("请选择动作");
            for (String id : ids) addAction(side, parent, r.uid, id, null, null);
            return null;
        });
        s.route(delete, r -> {
            deleteAction(side, db.own(side.actions, r.need(deleteKey), r.uid));
            return null;
        });
        s.route(replace, r -> {
            JSONObject a = db.own(side.actions, r.need("dailyActionRecordId"), r.uid);
            JSONObject fresh = r.has("actionName")
                    ? addAction(side, a.getString("parentId"), r.uid, null, r.s("actionName"), r.ids("childrenActionIds"))
                    : addAction(side, a.getString("parentId"), r.uid, r.ids("actionIds").isEmpty() ? null : r.ids("actionIds").get(0), null, null);
            fresh.put("sort", a.getIntValue("sort"));
            for (JSONObject set : db.where(side.sets, "parentId", a.getString("id"))) set.put("parentId", fresh.getString("id"));
            db.where(side.actions, "superId", a.getString("id")).forEach(x -> x.put("superId", fresh.getString("id")));
            db.delete(side.actions, a.getString("id"));
            return null;
        });
        s.route(sort, r -> {
            swap(db.own(side.actions, r.need("coverActionId"), r.uid), db.own(side.actions, r.need("exchangeActionId"), r.uid), "sort");
            return null;
        });
        s.route(remarks, r -> {
            db.own(side.actions, r.need(remarksKey), r.uid).put("remarks", r.s("remarks"));
            return null;
        });
    }

    /** One action (or a compose one from children ids) appended to a daily or record. */
    private JSONObject addAction(Side side, String parentId, String uid, String actionId, String composeName, List<String> children) {
        JSONObject row = new JSONObject(true);
        row.put("userId", uid);
        row.put("parentId", parentId);
        if (composeName != null) {
            if (children.size() < 2) throw new Fail("组合动作至少包含两个动作");
            for (String c : children) if (s.actions.action(c, uid) == null) throw new Fail("动作不存在");
            row.put("actionName", composeName);
            row.put("actionIsCompose", true);
            row.put("childrenActionIds", String.join(",", children));
            row.put("actionId", children.get(0));
        } else {
            JSONObject a = actionId == null ? null : s.actions.action(actionId, uid);
            if (a == null) throw new Fail("动作不存在");
            row.put("actionId", a.getString("id"));
            row.put("actionName", a.getString("actionName"));
            row.put("actionIsCompose", a.getBooleanValue("actionIsCompose"));
            row.put("childrenActionIds", a.getString("childrenActionIds"));
        }
        row.put("sort", db.where(side.actions, "parentId", parentId).size() + 1);
        return db.insert(side.actions, row);
    }

    private void deleteAction(Side side, JSONObject a) {
        db.deleteWhere(side.sets, x -> a.getString("id").equals(x.getString("parentId")));
        for (JSONObject aerobic : db.where(side.actions, "superId", a.getString("id"))) deleteAction(side, aerobic);
        db.delete(side.actions, a.getString("id"));
    }

    private void copyActions(Side from, String fromParent, Side to, String toParent, String uid) {
        for (JSONObject a : topActions(from, fromParent)) {
            JSONObject copy = copyAction(from, a, to, toParent, uid);
            for (JSONObject aerobic : db.where(from.actions, "superId", a.getString("id"))) {
                copyAction(from, aerobic, to, toParent, uid).put("superId", copy.getString("id"));
            }
        }
    }

    private JSONObject copyAction(Side from, JSONObject a, Side to, String toParent, String uid) {
        JSONObject copy = a.clone();
        copy.remove("id");
        copy.remove("createTime");
        copy.put("userId", uid);
        copy.put("parentId", toParent);
        db.insert(to.actions, copy);
        for (JSONObject set : db.where(from.sets, "parentId", a.getString("id"))) {
            JSONObject c = set.clone();
            c.remove("id");
            c.remove("createTime");
            c.put("userId", uid);
            c.put("parentId", copy.getString("id"));
            c.put("actionIsComplete", false);
            db.insert(to.sets, c);
        }
        return copy;
    }

    /** The actions of a daily or record in order, without the intergroup aerobic entries. */
    private List<JSONObject> topActions(Side side, String parentId) {
        List<JSONObject> rows = db.list(side.actions, a -> parentId.equals(a.getString("parentId")) && a.getString("superId") == null);
        rows.sort(Comparator.comparingInt(a -> a.getIntValue("sort")));
        return rows;
    }

    // ---------------------------------------------------------------- sets

    private void sets(Side side, String addOrUpdate, String delete, String aerobic, String deleteAerobic,
                      String aerobicDeleteKey, String synergyKey) {
        s.route(addOrUpdate, r -> {
            JSONObject out = new JSONObject();
            if (r.has("id")) {
                JSONObject set = db.own(side.sets, r.s("id"), r.uid);
                for (String k : SET_FIELDS) if (r.p.containsKey(k)) set.put(k, r.s(k));
                for (String k : SET_FLAGS) if (r.p.containsKey(k)) set.put(k, r.flag(k));
                if (r.p.containsKey("actionWeightUnit")) set.put("weightUnit", r.s("actionWeightUnit"));
                set.remove("rmKey");
                out.put("id", set.getString("id"));
                return out;
            }
            JSONObject a = db.own(side.actions, r.need("planDaliyActionId"), r.uid);
            List<String> copy = r.ids("actionInfoUpdateList");
            JSONObject template = copy.isEmpty() ? lastSet(side, a) : db.own(side.sets, copy.get(0), r.uid);
            JSONObject values = template == null ? defaults() : template;
            out.put("id", newSet(side, a, values).getString("id"));
            return out;
        });
        s.route(delete, r -> {
            db.delete(side.sets, db.own(side.sets, r.need(side == PLAN ? "actionInfoId" : "actionInfoRecordId"), r.uid).getString("id"));
            return null;
        });
        s.route(aerobic, r -> {
            JSONObject row, set;
            JSONObject a = s.actions.action(r.need("actionId"), r.uid);
            if (a == null) throw new Fail("动作不存在");
            if (r.has("id")) {
                row = db.own(side.actions, r.s("id"), r.uid);
                set = db.own(side.sets, r.need(synergyKey), r.uid);
            } else {
                JSONObject parent = db.own(side.actions, r.need("superId"), r.uid);
                if (!db.where(side.actions, "superId", parent.getString("id")).isEmpty()) throw new Fail("已添加组间有氧");
                row = new JSONObject(true);
                row.put("userId", r.uid);
                row.put("parentId", parent.getString("parentId"));
                row.put("superId", parent.getString("id"));
                db.insert(side.actions, row);
                set = new JSONObject(true);
                set.put("userId", r.uid);
                set.put("parentId", row.getString("id"));
                set.put("actionIsAerobic", true);
                db.insert(side.sets, set);
            }
            row.put("actionId", a.getString("id"));
            row.put("actionName", a.getString("actionName"));
            set.put("actionTimes", r.s("actionTimes"));
            JSONObject synergy = new JSONObject(true);
            synergy.put("id", row.getString("id"));
            synergy.put(synergyKey, set.getString("id"));
            return synergy;
        });
        s.route(deleteAerobic, r -> {
            JSONObject set = db.own(side.sets, r.need(aerobicDeleteKey), r.uid);
            JSONObject row = db.get(side.actions, set.getString("parentId"));
            if (row == null || row.getString("superId") == null) throw new Fail("记录不存在");
            deleteAction(side, row);
            return null;
        });
    }

    private JSONObject newSet(Side side, JSONObject action, JSONObject values) {
        JSONObject set = new JSONObject(true);
        set.put("userId", action.getString("userId"));
        set.put("parentId", action.getString("id"));
        for (String k : SET_FIELDS) if (values.get(k) != null) set.put(k, String.valueOf(values.get(k)));
        for (String k : SET_FLAGS) set.put(k, k.equals("actionIsComplete") ? false : values.getBooleanValue(k));
        if (values.get("weightUnit") != null) set.put("weightUnit", values.getString("weightUnit"));
        return db.insert(side.sets, set);
    }

    private JSONObject lastSet(Side side, JSONObject action) {
        List<JSONObject> sets = db.where(side.sets, "parentId", action.getString("id"));
        return sets.isEmpty() ? null : sets.get(sets.size() - 1);
    }

    private static JSONObject defaults() {
        JSONObject d = new JSONObject();
        d.put("actionNums", 10);
        d.put("actionWeight", 0);
        d.put("weightUnit", "kg");
        return d;
    }

    // ---------------------------------------------------------------- read shapes

    /** DailyTask of a daily (plan side) or a record (record side). */
    private JSONObject task(Side side, JSONObject parent) {
        JSONObject t = new JSONObject(true);
        boolean record = side == RECORD;
        t.put("planId", parent.getString("planId"));
        t.put("sportUserPlanDailyId", record ? parent.getString("id") : parent.getString("id"));
        if (record) t.put("dailyRecordVoId", parent.getString("id"));
        t.put("dailyTitle", parent.getString("dailyTitle"));
        t.put("remarks", parent.getString("remarks"));
        t.put("outLine", parent.getString("planOutline"));
        t.put("day", parent.getIntValue("day"));
        // An official plan runs from its start date, one daily a day, so a daily's date follows its place.
        JSONObject plan = record ? null : db.get("plan", parent.getString("planId"));
        LocalDate date = plan == null || plan.getString("startDate") == null ? null
                : LocalDate.parse(plan.getString("startDate")).plusDays(parent.getIntValue("day") - 1);
        t.put("dateTime", record ? parent.getString("createTime") : date == null ? null : date.toString());
        if (date != null) t.put("weekNum", WEEKDAYS[date.getDayOfWeek().getValue() - 1]);
        t.put("planIsRest", parent.getBooleanValue("planIsRest"));
        t.put("dailyIsComplete", record ? parent.getBooleanValue("completed") : parent.getBooleanValue("dailyIsComplete"));
        t.put("dailyRecordNum", parent.getIntValue("dailyRecordNum"));
        t.put("trainTimes", parent.getString("trainTimes"));
        JSONArray list = new JSONArray();
        int sets = 0;
        double weight = 0;
        for (JSONObject a : topActions(side, parent.getString("id"))) {
            JSONObject single = single(side, a, parent);
            sets += single.getJSONArray("actionInfoList").size();
            for (Object o : single.getJSONArray("actionInfoList")) weight += ((JSONObject) o).getLongValue("capacity");
            list.add(single);
        }
        t.put("sportUserPlanDailyActionListVoList", list);
        t.put("actionNum", list.size());
        t.put("actionInfoNum", sets);
        t.put("sumWeight", String.valueOf(weight));
        return t;
    }

    private JSONObject single(Side side, JSONObject a, JSONObject parent) {
        JSONObject action = s.actions.action(a.getString("actionId"), null);
        JSONObject single = Db.pick(a, "actionId", "actionName", "actionIsCompose", "remarks");
        single.put("actionImage", action == null ? null : action.getString("actionImage"));
        single.put("recordId", action == null ? null : action.getString("recordId"));
        single.put("sportRecordTypeId", single.getString("recordId"));
        single.put("sportUserPlanDailyActionId", a.getString("id"));
        single.put("planDailyActionId", a.getString("id"));
        single.put("sportUserPlanDailyId", parent.getString("id"));
        single.put("planDailyId", parent.getString("id"));
        JSONArray infos = new JSONArray();
        JSONArray infoIds = new JSONArray();
        int sort = 0;
        for (JSONObject set : db.where(side.sets, "parentId", a.getString("id"))) {
            JSONObject item = set.clone();
            item.remove("userId");
            item.remove("parentId");
            item.remove("rmKey");
            item.remove("percent");
            item.put("sportUserPlanDailyActionInfoId", set.getString("id"));
            item.put("sportUserPlanDailyActionId", a.getString("id"));
            item.put("planDaliyActionId", a.getString("id"));
            item.put("actionId", a.getString("actionId"));
            item.put("actionName", a.getString("actionName"));
            item.put("recordId", single.getString("recordId"));
            item.put("sportRecordTypeId", single.getString("recordId"));
            item.put("sort", ++sort);
            item.put("capacity", capacity(set));
            infos.add(item);
            infoIds.add(set.getString("id"));
        }
        single.put("actionInfoList", infos);
        single.put("actionInfoIdList", infoIds);
        JSONArray children = new JSONArray();
        if (a.getString("childrenActionIds") != null) {
            for (String id : a.getString("childrenActionIds").split(",")) {
                JSONObject c = s.actions.action(id, null);
                if (c == null) continue;
                JSONObject m = new JSONObject(true);
                m.put("actionId", id);
                m.put("actionName", c.getString("actionName"));
                m.put("actionImage", c.getString("actionImage"));
                m.put("recordId", c.getString("recordId"));
                m.put("sportRecordTypeId", c.getString("recordId"));
                m.put("planDailyId", parent.getString("id"));
                m.put("planDailyActionId", a.getString("id"));
                m.put("sportUserPlanDailyActionId", a.getString("id"));
                m.put("sportUserPlanDailyId", parent.getString("id"));
                m.put("actionInfoList", infos);
                children.add(m);
            }
        }
        single.put(side == RECORD ? "userDailyActionRecordListVo" : "userDailyActionListVo", children);
        for (JSONObject aerobic : db.where(side.actions, "superId", a.getString("id"))) {
            JSONObject set = db.first(side.sets, "parentId", aerobic.getString("id"));
            JSONObject act = s.actions.action(aerobic.getString("actionId"), null);
            JSONObject vo = new JSONObject(true);
            vo.put("actionId", aerobic.getString("actionId"));
            vo.put("actionName", aerobic.getString("actionName"));
            vo.put("actionAerobicImage", act == null ? null : act.getString("actionImage"));
            vo.put("actionTimes", set == null ? null : set.getString("actionTimes"));
            vo.put("sportUserPlanDailyActionId", aerobic.getString("id"));
            vo.put("sportUserPlanDailyActionInfoId", set == null ? null : set.getString("id"));
            vo.put("planDaliyActionId", a.getString("id"));
            single.put("groupAerobicVo", vo);
        }
        return single;
    }

    /** Volume of one set: reps x weight (kg). */
    static long capacity(JSONObject set) {
        try {
            double reps = Double.parseDouble(String.valueOf(set.getOrDefault("actionNums", "0")));
            double kg = Double.parseDouble(String.valueOf(set.getOrDefault("actionWeight", "0")));
            return Math.round(reps * kg);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** ActionFolder.CycleContent of a plan. */
    private JSONObject content(JSONObject p, JSONObject record) {
        JSONObject c = Db.pick(p, "planName", "alarmClock", "curriculumId");
        c.put("id", p.getString("id"));
        c.put("planId", p.getString("id"));
        List<JSONObject> ds = dailies(p.getString("id"));
        JSONObject first = ds.isEmpty() ? null : ds.get(0);
        if (first != null) {
            c.put("sportUserPlanDailyId", first.getString("id"));
            c.put("dailyTitle", first.getString("dailyTitle"));
            c.put("chapterId", first.getString("chapterId"));
            List<String> names = new ArrayList<>();
            for (JSONObject a : topActions(PLAN, first.getString("id"))) names.add(a.getString("actionName"));
            c.put("actionNameArray", String.join(",", names));
        }
        c.put("cycleArray", p.getString("alarmClock"));
        if (record != null) c.put("sportUserPlanDailyRecordId", record.getString("id"));
        return c;
    }

    // ---------------------------------------------------------------- helpers

    /** A user's plan by its own id, or by the catalogue id of the official plan it was started from (as the app names it). */
    private JSONObject plan(String id, String uid) {
        JSONObject started = db.get("plan", id) == null ? db.first("plan", "userId", uid, "officialId", id) : null;
        return db.own("plan", started == null ? id : started.getString("id"), uid);
    }

    private List<JSONObject> dailies(String planId) {
        List<JSONObject> ds = db.where("daily", "planId", planId);
        ds.sort(Comparator.comparingInt(d -> d.getIntValue("day")));
        return ds;
    }

    private JSONObject folder(String uid, String name, int type) {
        JSONObject f = new JSONObject(true);
        f.put("userId", uid);
        f.put("folderName", name);
        f.put("folderType", type);
        return db.insert("folder", f);
    }

    private JSONObject newPlan(String uid, String folderId, String name) {
        JSONObject p = new JSONObject(true);
        p.put("userId", uid);
        p.put("folderId", folderId);
        p.put("planName", name);
        return db.insert("plan", p);
    }

    private JSONObject newDaily(JSONObject plan, String title, int day) {
        JSONObject d = new JSONObject(true);
        d.put("userId", plan.getString("userId"));
        d.put("planId", plan.getString("id"));
        d.put("dailyTitle", title);
        d.put("day", day);
        d.put("dailyIsComplete", false);
        return db.insert("daily", d);
    }

    private JSONObject copyPlan(JSONObject source, String uid, String folderId) {
        JSONObject p = newPlan(uid, folderId, source.getString("planName"));
        for (JSONObject d : dailies(source.getString("id"))) {
            JSONObject daily = newDaily(p, d.getString("dailyTitle"), d.getIntValue("day"));
            daily.putAll(Db.pick(d, "cycleName", "planOutline", "planIsRest"));
            copyActions(PLAN, d.getString("id"), PLAN, daily.getString("id"), uid);
        }
        return p;
    }

    private void deletePlan(JSONObject p) {
        for (JSONObject d : db.where("daily", "planId", p.getString("id"))) {
            for (JSONObject a : db.where("dailyAction", "parentId", d.getString("id"))) deleteAction(PLAN, a);
            db.delete("daily", d.getString("id"));
        }
        db.delete("plan", p.getString("id"));
    }

    private static void swap(JSONObject a, JSONObject b, String field) {
        Object x = a.get(field);
        a.put(field, b.get(field));
        b.put(field, x);
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
