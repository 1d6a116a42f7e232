// Stand-in for the app's backend: wallet (bank cards, balance, income list, withdrawals) and orders.
// It bills only: an order is recorded unpaid and never becomes paid, so nothing grants a course or a
// membership. The app counts a successful wallet order as paid, so ordering is answered as a failure.
package stubs.server;

import com.alibaba.fastjson.JSONObject;
import stubs.server.StubServer.Fail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class WalletRoutes {

    /** PayStatus codes. */
    static final int UNPAID = 1, PAID = 2;
    /** Withdrawal state codes as the app reads them: 10 under review, 11 paid out, 12 failed. */
    static final int WITHDRAWAL_AUDIT = 10;

    private final StubServer s;
    private final Db db;

    WalletRoutes(StubServer server) {
        s = server;
        db = server.db;
        // --- bank cards
        s.route("wallet/selectSportUserBank", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : cards(r.uid)) out.add(Db.pick(b, "id", "bankName", "cardNum", "isDefault", "state"));
            return out;
        });
        s.route("wallet/addSportUserBank", r -> {
            if (r.has("id")) { // {id, state:0} removes a card
                JSONObject b = db.own("bank", r.s("id"), r.uid);
                b.put("state", r.i("state", 1) != 0);
                if (!b.getBooleanValue("state") && b.getIntValue("isDefault") == 1) {
                    b.put("isDefault", 0);
                    cards(r.uid).stream().findFirst().ifPresent(other -> other.put("isDefault", 1));
                }
                return null;
            }
            String cardNum = r.need("cardNum").replace(" ", "");
            if (!cardNum.matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            JSONObject b = new JSONObject(true);
            b.put("userId", r.uid);
            b.put("name", r.need("name"));
            b.put("bankName", r.need("bankName"));
            b.put("cardNum", cardNum);
            b.put("state", true);
            b.put("isDefault", cards(r.uid).isEmpty() ? 1 : 0);
            return db.insert("bank", b).getString("id");
        });
        s.route("wallet/doneDefault", r -> {
            JSONObject b = db.own("bank", r.need("balanceId"), r.uid);
            if (!b.getBooleanValue("state")) throw new Fail("银行卡已删除");
            cards(r.uid).forEach(x -> x.put("isDefault", 0));
            b.put("isDefault", 1);
            return null;
        });
        // --- balance, income and withdrawals
        s.route("wallet/appGetReturnMoney", r -> balance(r.uid));
        s.route("wallet/findProfitList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : Db.page(db.where("profit", "userId", r.uid), r.current(), r.size())) {
                out.add(Db.pick(p, "id", "profitMoney", "orderNum", "createTime", "profitType", "profitTypeName"));
            }
            return Db.res(out);
        });
        s.route("wallet/appReflect", r -> {
            JSONObject bank = db.own("bank", r.need("bankId"), r.uid);
            if (!bank.getBooleanValue("state")) throw new Fail("银行卡已删除");
            double money = r.d("reflectMoney", 0);
            if (money <= 0) throw new Fail("提现金额必须大于0");
            if (money > balance(r.uid).getDoubleValue("actualBalance")) throw new Fail("可提现余额不足");
            JSONObject w = new JSONObject(true);
            w.put("userId", r.uid);
            w.put("bankId", bank.getString("id"));
            w.put("money", money);
            w.put("state", WITHDRAWAL_AUDIT);
            db.insert("withdrawal", w);
            JSONObject p = new JSONObject(true);
            p.put("userId", r.uid);
            p.put("profitMoney", -money);
            p.put("profitType", 3);
            p.put("profitTypeName", "提现");
            p.put("orderNum", w.getString("id"));
            db.insert("profit", p);
            return null;
        });
        s.route("wallet/appReflectList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : Db.page(db.where("withdrawal", "userId", r.uid), r.current(), r.size())) {
                JSONObject bank = db.get("bank", w.getString("bankId"));
                JSONObject o = Db.pick(w, "id", "money", "state", "remarks");
                o.put("reflectNum", w.getString("id"));
                o.put("name", bank.getString("name"));
                o.put("bankNum", bank.getString("cardNum"));
                o.put("createTime", millis(w.getString("createTime")));
                o.put("submitTime", w.getString("createTime"));
                out.add(o);
            }
            return Db.res(out);
        });
        // --- orders
        s.route("unifiedOrder/sportUnifiedOrder", r -> {
            int orderType = r.i("orderType", 0);
            int payType = r.i("payType", 0);
            if (payType != 1 && payType != 2) throw new Fail("支付方式不正确");
            JSONObject o = r.has("orderId") ? db.own("order", r.s("orderId"), r.uid) : new JSONObject(true);
            if (o.getIntValue("payStatus") == PAID) throw new Fail("订单已支付");
            o.put("userId", r.uid);
            o.put("payType", payType);
            o.put("payStatus", UNPAID);
            if (!o.containsKey("id")) {
                o.put("orderType", orderType);
                if (orderType == 1) {
                    JSONObject c = db.get("course", r.need("curriculumId"));
                    if (c == null || c.getIntValue("isCharge") != 0) throw new Fail("课程不存在或无需购买");
                    o.put("curriculumId", c.getString("id"));
                    o.put("orderName", c.getString("curriculumName"));
                    o.put("orderPrice", String.valueOf(c.get("curriculumPrice")));
                } else if (orderType == 2) {
                    JSONObject m = s.seed.getJSONObject("memberPrices").getJSONObject(r.need("memberType"));
                    if (m == null) throw new Fail("会员类型不正确");
                    o.put("memberType", r.s("memberType"));
                    o.put("orderName", m.getString("name"));
                    o.put("orderPrice", String.valueOf(m.get("price")));
                } else {
                    throw new Fail("订单类型不正确");
                }
                db.insert("order", o);
                o.put("orderNum", "SO" + o.getString("id"));
            }
            StubServer.log("order " + o.getString("id") + " recorded unpaid (" + o.getString("orderName") + ")");
            throw new Fail("支付服务不可用，订单未支付");
        });
        s.route("user/order/getOrderByCurriculumId", r ->
                db.first("order", "userId", r.uid, "curriculumId", r.need("curriculumId"), "payStatus", PAID) != null);
        s.route("user/order/getUserOrderList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : Db.page(db.where("order", "userId", r.uid), r.current(), r.size())) {
                JSONObject item = Db.pick(o, "id", "payStatus", "orderType");
                item.put("dictLabel", o.getString("orderName"));
                item.put("curriculumName", o.getString("orderName"));
                item.put("curriculumPrice", o.getString("orderPrice"));
                JSONObject c = o.getString("curriculumId") == null ? null : db.get("course", o.getString("curriculumId"));
                if (c != null) {
                    item.put("curriculumCoverImage", c.getString("curriculumCoverImage"));
                    item.put("videoLength", s.courses.videoLength(c));
                    JSONObject coach = db.get("user", c.getString("userId"));
                    item.put("nickName", coach == null ? null : coach.getString("nickName"));
                    item.put("memberImageUrl", coach == null ? null : coach.getString("memberImageUrl"));
                    item.put("certificateName", s.college.certificate(c.getString("userId")));
                }
                out.add(item);
            }
            return Db.res(out);
        });
        s.route("user/order/getUserOrderDetailByid", r -> {
            JSONObject o = db.own("order", r.need("orderId"), r.uid);
            JSONObject d = Db.pick(o, "id", "payType", "payStatus", "orderName", "orderNum", "orderType", "orderPrice",
                    "createTime", "curriculumId", "payTime");
            JSONObject c = o.getString("curriculumId") == null ? null : db.get("course", o.getString("curriculumId"));
            JSONObject coach = c == null ? null : db.get("user", c.getString("userId"));
            d.put("userName", coach == null ? null : coach.getString("nickName"));
            return d;
        });
    }

    private List<JSONObject> cards(String uid) {
        return db.where("bank", "userId", uid, "state", true);
    }

    /** Income from paid sales of the user's courses, less withdrawals. */
    private JSONObject balance(String uid) {
        double profit = db.where("profit", "userId", uid).stream()
                .filter(p -> p.getDoubleValue("profitMoney") > 0).mapToDouble(p -> p.getDoubleValue("profitMoney")).sum();
        double withdrawn = db.where("withdrawal", "userId", uid).stream().mapToDouble(w -> w.getDoubleValue("money")).sum();
        JSONObject b = new JSONObject(true);
        b.put("profitMoney", profit);
        b.put("reflectMoney", withdrawn);
        b.put("actualBalance", profit - withdrawn);
        return b;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
