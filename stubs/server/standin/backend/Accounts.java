// Stand-in for the app's REST backend (which cannot be had here): accounts and SMS codes
// (tuser/*, XpSmsRecord/*). There is no SMS gateway: a code is answered in data.code and logged.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Accounts {

    private final State st;

    Accounts(State st) {
        this.st = st;
    }

    void register(Map<String, Http.Route> r) {
        r.put("XpSmsRecord/saveXpSmsRecord.shtml", this::sendCode);
        r.put("XpSmsRecord/checkVerificationCode.shtml", this::checkCode);
        r.put("tuser/register.shtml", this::signUp);
        r.put("tuser/userlogin.shtml", this::login);
        r.put("tuser/deleteRedis.shtml", this::logout);
        r.put("tuser/sightpassword.shtml", this::resetPassword);
        r.put("tuser/findHxTUserById.shtml", this::find);
        r.put("tuser/updateHead.shtml", this::updateHead);
        r.put("tuser/saveEnterpriseinfo.shtml", this::verify);
        r.put("tuser/updateUserPwd.shtml", this::changePassword);
        r.put("tuser/findsaveUpdatePhone.shtml", this::changePhone);
    }

    /** ident 0 register (phone must be new); 1, 2, 3 need a registered phone; 4 has no rule. */
    private Object sendCode(Http.Req q) {
        String phone = q.opt("mobile");
        String ident = q.str("ident");
        if (!State.isPhone(phone)) {
            return fail("手机号格式不正确");
        }
        boolean known = st.userByPhone(phone) != null;
        if (ident.equals("0") && known) {
            return fail("该手机号已注册");
        }
        if ((ident.equals("1") || ident.equals("2") || ident.equals("3")) && !known) {
            return fail("该手机号未注册");
        }
        State.Sms s = new State.Sms();
        s.phone = phone;
        s.ident = ident;
        s.code = String.format("%06d", State.RANDOM.nextInt(1_000_000));
        s.createdAt = System.currentTimeMillis();
        st.sms.put(phone, s);
        System.out.println("[standin] SMS to " + phone + " (ident " + ident + "): code " + s.code);
        return ok("验证码发送成功", obj("code", s.code));
    }

    /** "0" if vcode is the latest code sent to usermp and not expired. The code stays valid. */
    private Object checkCode(Http.Req q) {
        State.Sms s = st.sms.get(q.str("usermp"));
        if (s == null || !s.code.equals(q.str("vcode")) || expired(s)) {
            return fail("验证码有误");
        }
        s.verified = true;
        return ok("验证成功", null);
    }

    private static boolean expired(State.Sms s) {
        return System.currentTimeMillis() - s.createdAt > State.SMS_TTL_MS;
    }

    /** Whether the phone's latest code was sent for ident and has passed the check in time. */
    boolean verified(String phone, String ident) {
        State.Sms s = st.sms.get(phone);
        return s != null && s.verified && s.ident.equals(ident) && !expired(s);
    }

    private Object signUp(Http.Req q) {
        String phone = q.opt("userMp");
        String pwd = q.get("userPwd");
        if (!State.isPhone(phone)) {
            return fail("手机号格式不正确");
        }
        if (st.userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (pwd == null || pwd.isEmpty()) {
            return fail("密码不能为空");
        }
        if (!pwd.equals(q.get("userPwdConfirm"))) {
            return fail("两次密码不一致");
        }
        if (!verified(phone, "0")) {
            return fail("验证码未校验或已过期");
        }
        State.User u = st.newUser(phone, pwd);
        u.regIp = q.str("regIp");
        u.identityType = q.str("identityType").equals("1") ? 1 : 0;
        st.message(u.id, "欢迎注册！请尽快完成身份认证，认证通过后即可查找货源、派车运货。");
        return ok("注册成功", obj("userid", u.id));
    }

    /** Password login (userMp, userPwd) or token login (token, userid); userType 1 carrier, 2 driver. */
    private Object login(Http.Req q) {
        String type = q.str("userType");
        if (!type.equals("1") && !type.equals("2")) {
            return fail("用户类型有误");
        }
        State.User u;
        if (q.opt("userMp") == null && q.opt("token") != null) {
            String[] t = st.tokens.get(q.opt("token"));
            u = t == null ? null : st.user(t[0]);
            if (u == null || !u.id.equals(q.str("userid"))) {
                return fail("登录已失效，请重新登录");
            }
        } else {
            u = st.userByPhone(q.str("userMp"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!u.password.equals(q.get("userPwd"))) {
                return fail("密码错误");
            }
        }
        if (type.equals("2")) {
            if (u.driverState == null) {
                u.driverState = 0;
            } else if (u.driverState == 2) {
                return fail("该账号已被禁止登录");
            }
        }
        String token = String.format("%016x%016x", State.RANDOM.nextLong(), State.RANDOM.nextLong());
        st.tokens.put(token, new String[]{u.id, type});
        u.lastIp = q.str("userLastip");
        u.lastLoginAt = State.now();
        return ok("登录成功", obj("userid", u.id, "userid2", type.equals("2") ? u.carrierId : "",
                "token", token, "bankPwb", u.tradePwdMd5));
    }

    private Object logout(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        st.tokens.values().removeIf(t -> t[0].equals(u.id));
        return ok("退出登录成功", null);
    }

    private Object resetPassword(Http.Req q) {
        State.User u = st.userByPhone(q.str("userMp"));
        return u == null ? fail("该手机号未注册") : newPassword(u, q, "密码重置成功");
    }

    /** Changing the login password (settings): the same rules as a reset, for the user of userid. */
    private Object changePassword(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        return u == null ? fail("用户不存在") : newPassword(u, q, "密码修改成功");
    }

    /** userPwdNew twice, after the SMS check (ident 1) on the user's phone; logs the user out everywhere. */
    private Object newPassword(State.User u, Http.Req q, String done) {
        String pwd = q.get("userPwdNew");
        if (pwd == null || pwd.isEmpty()) {
            return fail("新密码不能为空");
        }
        if (!pwd.equals(q.get("userPwdConfirm"))) {
            return fail("两次密码不一致");
        }
        if (!verified(u.phone, "1")) {
            return fail("验证码未校验或已过期");
        }
        u.password = pwd;
        st.tokens.values().removeIf(t -> t[0].equals(u.id));
        return ok(done, null);
    }

    /**
     * Binding a new phone (no userid: the user of Oldphone): after the old phone's SMS check (ident 4)
     * and a code sent to NewPhone, which the app compares itself; a taken number is refused.
     */
    private Object changePhone(Http.Req q) {
        State.User u = st.userByPhone(q.str("Oldphone"));
        String phone = q.opt("NewPhone");
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!State.isPhone(phone)) {
            return fail("手机号格式不正确");
        }
        if (st.userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        State.Sms sent = st.sms.get(phone);
        if (!verified(u.phone, "4") || sent == null || !sent.ident.equals("4") || expired(sent)) {
            return fail("验证码未校验或已过期");
        }
        u.phone = phone;
        return ok("手机号修改成功", null);
    }

    /** FindinfoBean (carrier) and FindInfosBean (driver) in one object; the three flags "1" = missing. */
    private Object find(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        boolean vehicle = st.vehiclesOf(u.id).stream().anyMatch(v -> v.auditStatus == 2);
        boolean driver = st.driversOf(u.id).stream().anyMatch(d -> d.driverState == 1);
        boolean card = st.cards.stream().anyMatch(c -> c.userId.equals(u.id));
        JSONObject o = obj("userid", u.id, "userMp", u.phone, "realName", pick(u, "realName"),
                "sex", pick(u, "sex"), "idNumber", pick(u, "idNumber"),
                "identityType", u.identityType, "userAuth", u.userAuth, "userAuth2", u.authRemark,
                "userHead", st.url(u.head), "userRq", st.url(u.qr));
        for (String k : new String[]{"idPositive", "idOpposite", "entLicense", "Transpermit", "permrt",
                "qualificationCertificate"}) {
            o.put(k, st.url(pick(u, k)));
        }
        for (String k : new String[]{"enterpriseName", "legalPerson", "creditcode", "companynumber",
                "contactnumber", "TranspermitNumber", "provincename", "cityname", "areanoname", "address"}) {
            o.put(k, pick(u, k));
        }
        o.put("cysVehicleRelationAuth", vehicle ? "0" : "1");
        o.put("driversAuth", driver ? "0" : "1");
        o.put("tUsrbankcardAuth", card ? "0" : "1");
        o.put("bankPwb", u.tradePwdMd5);
        o.put("userState", u.driverState == null ? 0 : u.driverState);
        o.put("userState2", u.driverRemark);
        o.put("practitionersImage", st.url(u.driver.getString("practitionersImage")));
        o.put("driversLicense", st.url(u.driver.getString("driversLicense")));
        o.put("practitionersNo", str(u.driver, "practitionersNo"));
        return ok(o);
    }

    /** A certification field, else the same field of the driver profile, else "". */
    private static String pick(State.User u, String key) {
        String v = str(u.cert, key);
        return v.isEmpty() ? str(u.driver, key) : v;
    }

    static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    private Object updateHead(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String path = st.ref(q.get("userHead"));
        if (path == null) {
            return fail("图片不存在，请重新上传");
        }
        u.head = path;
        return ok("头像修改成功", null);
    }

    /** Certification fields: the name findHxTUserById answers, then the fields it is kept from, the first one sent. */
    private static final String[][] CERT_TEXT = {{"realName", "realName"}, {"idNumber", "idNumber"},
            {"enterpriseName", "enterpriseName"}, {"legalPerson", "legalPerson"}, {"creditcode", "unifiedSocialCreditCode"},
            {"contactnumber", "contactPhoneNumber"}, {"TranspermitNumber", "permrtNumber", "businessLicenseNo"},
            {"address", "laundryX", "residentialAddress"}};
    private static final String[][] CERT_IMAGES = {{"idPositive", "idPositive"}, {"idOpposite", "idOpposite"},
            {"entLicense", "entLicense"}, {"Transpermit", "transpermit", "permrt"}, {"permrt", "permrt"},
            {"qualificationCertificate", "qualificationCertificate"}};

    /**
     * A verification, the personal form (identityType 0) or the enterprise form (1): the holder's ID card, name
     * and number, the certificates, the region (JSON text in laundry) and address. It replaces an earlier one and
     * stays under review (userAuth 2) until the platform decides (StandInServer.review).
     */
    private Object verify(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        JSONObject cert = new JSONObject(true);
        for (String[] k : CERT_IMAGES) {
            String path = st.ref(sent(q, k));
            if (sent(q, k) != null && path == null) {
                return fail("图片不存在，请重新上传");
            }
            cert.put(k[0], path);
        }
        for (String[] k : CERT_TEXT) {
            cert.put(k[0], sent(q, k));
        }
        if (cert.get("idPositive") == null || cert.get("idOpposite") == null || cert.get("realName") == null
                || cert.get("idNumber") == null) {
            return fail("请上传身份证并填写姓名和身份证号");
        }
        cert.put("sex", q.opt("sex") == null ? null : q.str("sex").equals("0") ? "男" : "女");
        new Drivers(st).region(cert, q.opt("laundry"));
        cert.values().removeIf(v -> v == null);
        u.cert.clear();
        u.cert.putAll(cert);
        u.identityType = q.str("identityType").equals("1") ? 1 : 0;
        u.userAuth = 2;
        return ok("提交成功，请等待审核", null);
    }

    private static String sent(Http.Req q, String[] names) {
        for (int i = 1; i < names.length; i++) {
            if (q.opt(names[i]) != null) {
                return q.opt(names[i]);
            }
        }
        return null;
    }
}
