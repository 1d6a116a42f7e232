// Stand-in for the app's backend: history and statistics, all worked out from the user's completed
// practice records (their actions and the sets marked complete). With no training every figure is 0.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HistoryRoutes {

    /** One trained action of one completed record. */
    private static final class Entry {
        JSONObject record;
        JSONObject action;
        LocalDate date;
        String bodyId;
        List<JSONObject> sets = new ArrayList<>();
        long capacity;
    }

    private final StubServer s;
    private final Db db;

    HistoryRoutes(StubServer server) {
        s = server;
        db = server.db;
        s.route("sport/body/selectSportBodyManageList", r -> Db.res(s.seed.getJSONArray("bodyParts")));
        s.route("planHistory/getTop3Action", r -> {
            int year = r.i("year", LocalDate.now().getYear());
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Entry e : entries(r.uid, x -> x.date.getYear() == year)) counts.merge(e.action.getString("actionId"), 1, Integer::sum);
            List<JSONObject> out = new ArrayList<>();
            counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(3).forEach(c -> {
                JSONObject a = s.actions.action(c.getKey(), null);
                JSONObject t = new JSONObject(true);
                t.put("actionId", c.getKey());
                t.put("actionName", a == null ? null : a.getString("actionName"));
                t.put("actionImage", a == null ? null : a.getString("actionImage"));
                t.put("count", c.getValue());
                out.add(t);
            });
            return out;
        });
        s.route("planHistory/getMonthTrainCount", r -> {
            int year = r.i("year", LocalDate.now().getYear());
            List<JSONObject> recs = records(r.uid, d -> d.getYear() == year);
            JSONObject out = new JSONObject(true);
            out.put("trainTimes", recs.size());
            out.put("trainWeight", entries(r.uid, x -> x.date.getYear() == year).stream().mapToLong(e -> e.capacity).sum());
            out.put("yearCount", recs.stream().map(this::date).distinct().count());
            JSONArray months = new JSONArray();
            for (int m = 1; m <= 12; m++) {
                YearMonth ym = YearMonth.of(year, m);
                JSONArray days = new JSONArray();
                for (int d = 1; d <= ym.lengthOfMonth(); d++) {
                    LocalDate day = ym.atDay(d);
                    days.add(recs.stream().anyMatch(x -> date(x).equals(day)));
                }
                JSONObject month = new JSONObject(true);
                month.put("monthValue", m);
                month.put("booleanList", days);
                months.add(month);
            }
            out.put("result", months);
            return out;
        });
        s.route("planHistory/selectMonthRecordTime", r -> {
            LocalDate[] w = window(r.s("startTime"), null, r.i("queryType", 2));
            List<JSONObject> recs = records(r.uid, d -> in(d, w));
            JSONObject out = new JSONObject(true);
            out.put("totalTime", recs.stream().mapToLong(x -> x.getLongValue("trainTimes")).sum());
            out.put("actionWeight", entries(r.uid, x -> in(x.date, w)).stream().mapToLong(e -> e.capacity).sum());
            JSONArray list = new JSONArray();
            for (LocalDate[] b : buckets(w, r.i("queryType", 2))) {
                JSONObject i = new JSONObject(true);
                i.put("listIndex", list.size());
                i.put("dateTime", b[0].toString());
                i.put("times", recs.stream().filter(x -> in(date(x), b)).mapToLong(x -> x.getLongValue("trainTimes")).sum());
                list.add(i);
            }
            out.put("monthRecordTimeList", list);
            return out;
        });
        s.route("planHistory/calendarData", r -> {
            String prefix = r.has("dateTime") ? r.s("dateTime").substring(0, Math.min(7, r.s("dateTime").length())) : "";
            Map<String, JSONArray> days = new LinkedHashMap<>();
            long total = 0;
            int count = 0;
            List<JSONObject> recs = records(r.uid, d -> d.toString().startsWith(prefix));
            recs.sort(Comparator.comparing((JSONObject x) -> x.getString("completeTime")));
            for (JSONObject rec : recs) {
                JSONObject c = new JSONObject(true);
                JSONObject plan = rec.getString("planId") == null ? null : db.get("plan", rec.getString("planId"));
                JSONObject course = rec.getString("curriculumId") == null ? null : db.get("course", rec.getString("curriculumId"));
                JSONObject chapter = rec.getString("chapterId") == null ? null : db.get("chapter", rec.getString("chapterId"));
                c.put("planName", plan == null ? rec.getString("dailyTitle") : plan.getString("planName"));
                c.put("curriculumId", rec.getString("curriculumId"));
                c.put("curriculumName", course == null ? null : course.getString("curriculumName"));
                c.put("chapterId", rec.getString("chapterId"));
                c.put("chapterName", chapter == null ? null : chapter.getString("curriculumTitle"));
                c.put("planUserDailyRecordId", rec.getString("id"));
                c.put("trainTimes", rec.getLongValue("trainTimes"));
                JSONArray ids = new JSONArray();
                long capacity = 0;
                for (Entry e : entries(r.uid, x -> x.record == rec)) {
                    ids.add(e.action.getString("actionId"));
                    capacity += e.capacity;
                }
                c.put("actionIdList", ids);
                c.put("capacityCount", capacity);
                c.put("dateTime", date(rec).toString());
                days.computeIfAbsent(date(rec).toString(), k -> new JSONArray()).add(c);
                total += capacity;
                count++;
            }
            JSONArray vo = new JSONArray();
            days.forEach((d, list) -> {
                JSONObject item = new JSONObject(true);
                item.put("dateTime", d);
                item.put("dataList", list);
                vo.add(item);
            });
            JSONObject out = new JSONObject(true);
            out.put("capacityCount", total);
            out.put("count", count);
            out.put("voList", vo);
            return out;
        });
        s.route("planHistory/selectActionChart", r -> {
            String actionId = r.need("actionId");
            int year = r.i("year", LocalDate.now().getYear());
            List<JSONObject> out = new ArrayList<>();
            for (Entry e : entries(r.uid, x -> x.date.getYear() == year && actionId.equals(x.action.getString("actionId")))) {
                JSONObject c = new JSONObject(true);
                c.put("dateTime", e.date.toString());
                c.put("capacityCount", e.capacity);
                c.put("infoCount", e.sets.size());
                c.put("maxWeight", (int) e.sets.stream().mapToDouble(x -> num(x, "actionWeight")).max().orElse(0));
                // Estimated one-rep max (Epley) of the best set.
                c.put("rmValue", (int) e.sets.stream().mapToDouble(x -> num(x, "actionWeight") * (1 + num(x, "actionNums") / 30)).max().orElse(0));
                out.add(c);
            }
            return Db.res(out);
        });
        s.route("plan/user/dailyAction/selectUserPlanActionPracticeHistoryList", r -> {
            String actionId = r.need("actionId");
            List<JSONObject> out = new ArrayList<>();
            for (Entry e : entries(r.uid, x -> actionId.equals(x.action.getString("actionId")))) {
                JSONObject plan = e.record.getString("planId") == null ? null : db.get("plan", e.record.getString("planId"));
                JSONObject h = new JSONObject(true);
                h.put("planId", e.record.getString("planId"));
                h.put("planName", plan == null ? e.record.getString("dailyTitle") : plan.getString("planName"));
                h.put("weekNum", String.valueOf(e.date.getDayOfWeek().getValue() % 7));
                h.put("dateTime", e.date.toString());
                h.put("dailyRecordActionId", e.action.getString("id"));
                JSONObject action = s.actions.action(actionId, null);
                JSONArray sets = new JSONArray();
                for (JSONObject set : e.sets) {
                    JSONObject item = set.clone();
                    item.remove("userId");
                    item.remove("parentId");
                    item.put("recordId", action == null ? null : action.getString("recordId"));
                    item.put("capacity", PlanRoutes.capacity(set));
                    sets.add(item);
                }
                h.put("actionInfoList", sets);
                out.add(h);
            }
            out.sort(Comparator.comparing((JSONObject h) -> h.getString("dateTime")).reversed());
            return Db.res(out);
        });
        s.route("planHistory/selectBodyGroupPieChart", r -> {
            LocalDate[] w = window(r.s("startTime"), null, r.i("queryType", 2));
            LocalDate[] year = window(w[0].withDayOfYear(1).toString(), null, 3);
            JSONObject out = new JSONObject(true);
            out.put("monthlist", pie(r.uid, w));
            out.put("yearList", pie(r.uid, year));
            return out;
        });
        s.route("planHistory/getBodyStatistics", r -> {
            LocalDate[] w = window(r.s("startTime"), r.s("endTime"), r.i("queryType", 1));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : bodyCounts(r.uid, e -> (r.has("planUserDailyRecordId") ? r.s("planUserDailyRecordId").equals(e.record.getString("id")) : in(e.date, w))
                    && (!r.has("bodyId") || r.s("bodyId").equals(e.bodyId)))) {
                out.add(Db.pick(p, "bodyId", "bodyName", "count"));
            }
            return out;
        });
        s.route("planHistory/bodyGroupColumnChart", r -> {
            LocalDate[] now = window(r.s("startTime"), r.s("endTime"), r.i("queryType", 1));
            LocalDate[] last = previous(now);
            Predicate<Entry> body = e -> !r.has("bodyId") || r.s("bodyId").equals(e.bodyId);
            List<JSONObject> nowList = bodyCounts(r.uid, e -> in(e.date, now) && body.test(e));
            List<JSONObject> lastList = bodyCounts(r.uid, e -> in(e.date, last) && body.test(e));
            int nowTotal = nowList.stream().mapToInt(x -> x.getIntValue("count")).sum();
            int lastTotal = lastList.stream().mapToInt(x -> x.getIntValue("count")).sum();
            JSONObject out = new JSONObject(true);
            out.put("nowList", strings(nowList));
            out.put("lastList", strings(lastList));
            out.put("nowTotal", nowTotal);
            out.put("differenceCount", nowTotal - lastTotal);
            return out;
        });
        s.route("planHistory/capacityLineChart", r -> {
            LocalDate[] w = window(r.s("startTime"), r.s("endTime"), r.i("queryType", 1));
            List<JSONObject> out = new ArrayList<>();
            for (LocalDate[] b : buckets(w, r.i("queryType", 1))) {
                JSONObject p = new JSONObject(true);
                p.put("listIndex", out.size());
                p.put("dateTime", b[0].toString());
                p.put("capacity", entries(r.uid, e -> in(e.date, b) && (!r.has("bodyId") || r.s("bodyId").equals(e.bodyId)))
                        .stream().mapToLong(e -> e.capacity).sum());
                out.add(p);
            }
            return out;
        });
        s.route("planHistory/trainTimeChart", r -> {
            int type = r.i("queryType", 1);
            LocalDate[] now = window(r.s("startTime"), r.s("endTime"), type);
            LocalDate[] last = previous(now);
            JSONArray nowList = times(r, now, type), lastList = times(r, last, type);
            int nowTotal = nowList.stream().mapToInt(o -> ((JSONObject) o).getIntValue("times")).sum();
            int lastTotal = lastList.stream().mapToInt(o -> ((JSONObject) o).getIntValue("times")).sum();
            JSONObject out = new JSONObject(true);
            out.put("nowList", nowList);
            out.put("lastList", lastList);
            out.put("nowListCountTime", nowTotal);
            out.put("lastListCountTime", lastTotal);
            out.put("countTimeDifference", nowTotal - lastTotal);
            return out;
        });
    }

    // ---------------------------------------------------------------- facts

    private LocalDate date(JSONObject record) {
        return LocalDate.parse(record.getString("completeTime").substring(0, 10));
    }

    private List<JSONObject> records(String uid, Predicate<LocalDate> when) {
        return db.list("record", x -> uid.equals(x.getString("userId")) && x.getBooleanValue("completed") && when.test(date(x)));
    }

    private List<Entry> entries(String uid, Predicate<Entry> which) {
        List<Entry> out = new ArrayList<>();
        for (JSONObject rec : records(uid, d -> true)) {
            for (JSONObject a : db.where("recordAction", "parentId", rec.getString("id"))) {
                Entry e = new Entry();
                e.record = rec;
                e.action = a;
                e.date = date(rec);
                e.bodyId = s.actions.bodyId(a.getString("actionId"));
                for (JSONObject set : db.where("recordInfo", "parentId", a.getString("id"))) {
                    if (!set.getBooleanValue("actionIsComplete")) continue;
                    e.sets.add(set);
                    e.capacity += PlanRoutes.capacity(set);
                }
                if (!e.sets.isEmpty() && which.test(e)) out.add(e);
            }
        }
        return out;
    }

    /** Completed sets per body part, one row for every seeded part. */
    private List<JSONObject> bodyCounts(String uid, Predicate<Entry> which) {
        List<Entry> es = entries(uid, which);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.seed.getJSONArray("bodyParts")) {
            JSONObject part = (JSONObject) o;
            JSONObject c = new JSONObject(true);
            c.put("bodyId", part.getIntValue("id"));
            c.put("bodyName", part.getString("bodyName"));
            c.put("count", es.stream().filter(e -> part.getString("id").equals(e.bodyId)).mapToInt(e -> e.sets.size()).sum());
            out.add(c);
        }
        return out;
    }

    private List<JSONObject> pie(String uid, LocalDate[] w) {
        List<JSONObject> counts = bodyCounts(uid, e -> in(e.date, w));
        int total = counts.stream().mapToInt(c -> c.getIntValue("count")).sum();
        for (JSONObject c : counts) c.put("countPercent", total == 0 ? 0 : Math.round(c.getIntValue("count") * 1000.0 / total) / 10.0);
        return counts;
    }

    private JSONArray times(Req r, LocalDate[] w, int type) {
        JSONArray list = new JSONArray();
        for (LocalDate[] b : buckets(w, type)) {
            JSONObject i = new JSONObject(true);
            i.put("listIndex", list.size());
            i.put("dateTime", b[0].toString());
            i.put("times", records(r.uid, d -> in(d, b)).size());
            list.add(i);
        }
        return list;
    }

    private static List<JSONObject> strings(List<JSONObject> counts) {
        for (JSONObject c : counts) c.put("count", String.valueOf(c.get("count")));
        return counts;
    }

    // ---------------------------------------------------------------- date windows [from, to)

    /** queryType 1 week, 2 month, 3 year from startTime; an endTime closes the window instead. */
    private static LocalDate[] window(String start, String end, int type) {
        LocalDate from = parse(start, LocalDate.now());
        if (end != null) return new LocalDate[]{from, parse(end, from).plusDays(1)};
        switch (type) {
            case 3:
                from = from.withDayOfYear(1);
                return new LocalDate[]{from, from.plusYears(1)};
            case 2:
                from = from.withDayOfMonth(1);
                return new LocalDate[]{from, from.plusMonths(1)};
            default:
                return new LocalDate[]{from, from.plusDays(7)};
        }
    }

    private static LocalDate[] previous(LocalDate[] w) {
        long days = ChronoUnit.DAYS.between(w[0], w[1]);
        return new LocalDate[]{w[0].minusDays(days), w[0]};
    }

    /** Days of the window, or months when it spans more than two months. */
    private static List<LocalDate[]> buckets(LocalDate[] w, int type) {
        List<LocalDate[]> out = new ArrayList<>();
        boolean months = type == 3 || ChronoUnit.DAYS.between(w[0], w[1]) > 62;
        for (LocalDate d = w[0]; d.isBefore(w[1]); d = months ? d.plusMonths(1) : d.plusDays(1)) {
            out.add(new LocalDate[]{d, months ? d.plusMonths(1) : d.plusDays(1)});
        }
        return out;
    }

    private static boolean in(LocalDate d, LocalDate[] w) {
        return !d.isBefore(w[0]) && d.isBefore(w[1]);
    }

    /** "yyyy-MM-dd[ ...]", "yyyy-MM" or "yyyy". */
    private static LocalDate parse(String text, LocalDate fallback) {
        if (text == null) return fallback;
        String t = text.trim();
        if (t.length() >= 10) return LocalDate.parse(t.substring(0, 10));
        if (t.length() == 7) return YearMonth.parse(t).atDay(1);
        if (t.length() == 4) return LocalDate.of(Integer.parseInt(t), 1, 1);
        return fallback;
    }

    private static double num(JSONObject set, String k) {
        try {
            return Double.parseDouble(String.valueOf(set.getOrDefault(k, "0")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
