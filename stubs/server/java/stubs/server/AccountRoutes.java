// Stand-in for the app's backend: account (SMS codes, register, login, WeChat binding), member
// profile, coach certification, agreement texts and body data.
package stubs.server;

import com.alibaba.fastjson.JSONObject;
import stubs.server.StubServer.Fail;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

final class AccountRoutes {

    static final String[] BODY_FIELDS = {"armLeft", "armRight", "forearmLeft", "forearmRight", "thighLeft",
            "thighRight", "calfCircumferenceLeft", "calfCircumferenceRight", "neck", "shoulder", "hipline", "bust",
            "waist", "weight", "bodyFatRatio"};

    private final StubServer s;
    private final Db db;
    private final SecureRandom random = new SecureRandom();

    AccountRoutes(StubServer server) {
        s = server;
        db = server.db;
        // --- SMS codes (the code goes to the server's log, never into the answer)
        s.openRoute("register/getSMSVerificationCode", r -> {
            if (userByPhone(r.need("userPhone")) != null) throw new Fail("该手机号码已注册");
            s.sendSms(r.s("userPhone"), "register");
            return "验证码已发送";
        });
        s.openRoute("register/getSMSVerificationCodeByUpdatePassword", r -> {
            if (userByPhone(r.need("userPhone")) == null) throw new Fail("该手机号未注册");
            s.sendSms(r.s("userPhone"), "password");
            return "验证码已发送";
        });
        // The app asks for this code on the account's current phone, which proves the change.
        s.openRoute("register/getSMSVerificationCodeByUpdatePhone", r -> {
            if (userByPhone(r.need("userPhone")) == null) throw new Fail("该手机号未注册");
            s.sendSms(r.s("userPhone"), "phone");
            return "验证码已发送";
        });
        s.openRoute("wxLogin/getSMSVerificationCodeByWxBinding", r -> {
            s.sendSms(r.need("userPhone"), "wechat");
            return "验证码已发送";
        });
        // --- account
        s.openRoute("register/add", r -> {
            String phone = r.need("userPhone");
            String password = r.need("password");
            s.checkSms(phone, "register", r.need("code"));
            if (userByPhone(phone) != null) throw new Fail("该手机号码已注册");
            JSONObject user = newUser(phone);
            setPassword(user.getString("id"), password);
            return null;
        });
        s.openRoute("appLogin", r -> {
            JSONObject user = userByPhone(r.need("username"));
            if (user == null || !passwordMatches(user.getString("id"), r.need("password"))) {
                throw new Fail("用户名或密码错误");
            }
            return token(user);
        });
        s.openRoute("register/updateUserPassword", r -> {
            JSONObject user = userByPhone(r.need("userPhone"));
            s.checkSms(r.s("userPhone"), "password", r.need("code"));
            if (user == null) throw new Fail("该手机号未注册");
            setPassword(user.getString("id"), r.need("password"));
            s.dropTokens(user.getString("id"));
            return null;
        });
        s.route("register/updateUserPhone", r -> {
            String phone = r.need("userPhone");
            JSONObject user = db.get("user", r.uid);
            s.checkSms(user.getString("userPhone"), "phone", r.need("code"));
            if (userByPhone(phone) != null) throw new Fail("该手机号已被使用");
            user.put("userPhone", phone);
            return null;
        });
        s.openRoute("wxLogin/wxLogin", r -> {
            JSONObject user = db.first("user", "openId", r.need("openId"));
            if (user == null) throw new Fail("微信OpenId未注册");
            return token(user);
        });
        s.openRoute("wxLogin/bondUserPhone", r -> {
            String phone = r.need("userPhone");
            String openId = r.need("openId");
            s.checkSms(phone, "wechat", r.need("code"));
            JSONObject other = db.first("user", "openId", openId);
            JSONObject user = userByPhone(phone);
            if (user == null) throw new Fail("该账号手机号码还未注册");
            if (other != null && other != user) throw new Fail("该微信已绑定其他手机号");
            user.put("openId", openId);
            return token(user);
        });
        s.route("wxLogin/wxUnbound", r -> {
            db.get("user", r.uid).remove("openId");
            return null;
        });
        // --- WeChat's own OAuth service (api.weixin.qq.com, which Host points here): a one-time code that
        // StubServer.weChatCode issued for a WeChat user is exchanged for that user's openid; bare JSON, as WeChat answers.
        s.rawRoute("oauth2/access_token", r -> {
            // Unlike WeChat's own access_token endpoint, which checks the appid and secret it is
            // sent and also returns a refresh_token, this stub reads only code and grant_type,
            // never looks at appid or secret, and builds an answer without a refresh_token.
            JSONObject grant = db.get("wxcode", r.need("code"));
            if (grant == null || !"authorization_code".equals(r.s("grant_type"))) throw new Fail("invalid code");
            db.delete("wxcode", grant.getString("id"));
            JSONObject answer = new JSONObject(true);
            answer.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            answer.put("expires_in", 7200);
            answer.put("openid", grant.getString("openId"));
            answer.put("scope", "snsapi_userinfo");
            return answer;
        });
        // --- member / profile
        s.route("member/getLoginUserInfo", r -> userInfo(r.uid, true));
        s.route("member/getInfo", r -> {
            if (r.arg == null || db.get("user", r.arg) == null) throw new Fail("用户不存在");
            return userInfo(r.arg, r.arg.equals(r.uid));
        });
        s.route("member/appUpdateUserInfo", r -> {
            JSONObject user = db.get("user", r.uid);
            // A gender, once stored, stays: the back office's rule, whose message the app checks for.
            if (r.has("sex") && user.containsKey("sex") && user.getIntValue("sex") != r.i("sex", 0)) {
                throw new Fail("性别只能修改一次.");
            }
            if (r.has("nickName")) user.put("nickName", r.s("nickName"));
            if (r.has("memberImageUrl")) user.put("memberImageUrl", r.s("memberImageUrl"));
            if (r.has("sex")) {
                user.put("sex", r.i("sex", 0));
                user.put("sexName", r.i("sex", 0) == 0 ? "男" : "女");
            }
            return userInfo(r.uid, true);
        });
        s.route("certify/save", r -> {
            JSONObject cert = db.first("certify", "userId", r.uid);
            if (cert != null && cert.getIntValue("reviewState") == 1) throw new Fail("已认证，无需重复提交");
            if (cert == null) cert = db.insert("certify", new JSONObject(true));
            cert.put("userId", r.uid);
            for (String k : new String[]{"userName", "identityCode", "certificateName", "certificateCode", "certificateImage"}) {
                cert.put(k, r.need(k));
            }
            cert.put("reviewState", 0);
            cert.put("certificateState", 0);
            cert.put("isCoach", "0");
            cert.put("updateTime", StubServer.now());
            return null;
        });
        s.route("certify/getAppInfo", r -> db.first("certify", "userId", r.uid));
        s.openRoute("notice/getAppInfo", r -> {
            JSONObject notice = s.seed.getJSONObject("notices").getJSONObject(String.valueOf(r.arg));
            if (notice == null) throw new Fail("内容不存在");
            return notice;
        });
        // --- body data
        s.route("appBodyData/save", r -> {
            String time = r.has("createTime") ? r.s("createTime") : StubServer.now();
            String day = time.substring(0, Math.min(10, time.length()));
            JSONObject row = db.list("body", b -> r.uid.equals(b.getString("userId"))
                    && b.getString("createTime").startsWith(day)).stream().findFirst().orElse(null);
            if (row == null) {
                row = new JSONObject(true);
                row.put("userId", r.uid);
                row.put("createTime", time);
                db.insert("body", row);
            }
            int set = 0;
            for (String f : BODY_FIELDS) {
                if (!r.has(f)) continue;
                Double.parseDouble(r.s(f));
                row.put(f, r.s(f));
                set++;
                if (f.equals("weight") || f.equals("waist")) row.put(f + "Time", time);
            }
            if (set == 0) throw new Fail("请填写身体数据");
            return row;
        });
        s.route("appBodyData/listBody", r -> Db.res(bodyRows(r.uid)));
        s.route("appBodyData/getAppUserBodyDataInfo", r -> {
            JSONObject latest = new JSONObject(true);
            latest.put("userId", r.uid);
            for (JSONObject row : bodyRows(r.uid)) {
                for (String f : BODY_FIELDS) {
                    if (!latest.containsKey(f) && row.containsKey(f)) {
                        latest.put(f, row.get(f));
                        if (row.containsKey(f + "Time")) latest.put(f + "Time", row.get(f + "Time"));
                    }
                }
            }
            return latest;
        });
        s.route("appBodyData/delUserBodyData", r -> {
            JSONObject row = db.own("body", r.need("id"), r.uid);
            String f = r.need("propertieName");
            if (!List.of(BODY_FIELDS).contains(f)) throw new Fail("未知的身体数据 " + f);
            row.remove(f);
            row.remove(f + "Time");
            if (List.of(BODY_FIELDS).stream().noneMatch(row::containsKey)) db.delete("body", row.getString("id"));
            return null;
        });
    }

    /** The caller's rows, newest first. */
    private List<JSONObject> bodyRows(String uid) {
        List<JSONObject> rows = db.where("body", "userId", uid);
        rows.sort(Comparator.comparing((JSONObject b) -> b.getString("createTime")).reversed());
        return rows;
    }

    private JSONObject userByPhone(String phone) {
        return db.first("user", "userPhone", phone);
    }

    private JSONObject newUser(String phone) {
        JSONObject user = new JSONObject(true);
        user.put("userPhone", phone);
        user.put("nickName", "用户" + phone.substring(phone.length() - 4));
        user.put("memberId", 1000);
        user.put("memberName", "普通会员");
        user.put("memberIsValidity", 0);
        db.insert("user", user);
        user.put("userId", user.getString("id"));
        user.put("sportNumber", user.getString("id"));
        return user;
    }

    private JSONObject token(JSONObject user) {
        JSONObject token = new JSONObject(true);
        token.put("access_token", s.issueToken(user.getString("id")));
        return token;
    }

    /** UserInfo with the counters worked out from the follow, like and training tables. */
    private JSONObject userInfo(String uid, boolean self) {
        JSONObject u = db.get("user", uid);
        JSONObject info = Db.pick(u, "userId", "nickName", "memberImageUrl", "sexName", "isCoach", "memberId",
                "memberName", "memberIsValidity", "sportNumber", "validityStartTime", "validityEndTime");
        if (self) info.putAll(Db.pick(u, "userPhone", "openId"));
        JSONObject cert = db.first("certify", "userId", uid);
        boolean coach = cert != null && cert.getIntValue("reviewState") == 1;
        info.put("isCoach", coach ? "1" : "0");
        if (coach) info.put("certificateName", cert.get("certificateName"));
        info.put("followNum", db.where("follow", "userId", uid).size());
        info.put("fansNum", db.where("follow", "targetId", uid).size());
        info.put("assistNum", db.where("like", "ownerId", uid).size());
        List<JSONObject> done = db.where("record", "userId", uid, "completed", true);
        long seconds = done.stream().mapToLong(x -> x.getLongValue("trainTimes")).sum();
        Set<String> days = new HashSet<>();
        done.forEach(x -> days.add(x.getString("completeTime").substring(0, 10)));
        info.put("sportMinNum", (int) (seconds / 60));
        info.put("sportDayNum", days.size());
        // Rough energy figure: about 6 kcal per minute of strength training.
        info.put("kcalNum", (int) (seconds / 60 * 6));
        return info;
    }

    private void setPassword(String uid, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        JSONObject c = new JSONObject();
        c.put("id", uid);
        c.put("salt", Base64.getEncoder().encodeToString(salt));
        c.put("hash", hash(salt, password));
        db.delete("credential", uid);
        db.insert("credential", c);
    }

    private boolean passwordMatches(String uid, String password) {
        JSONObject c = db.get("credential", uid);
        return c != null && MessageDigest.isEqual(
                hash(Base64.getDecoder().decode(c.getString("salt")), password).getBytes(StandardCharsets.UTF_8),
                c.getString("hash").getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(byte[] salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            return Base64.getEncoder().encodeToString(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
