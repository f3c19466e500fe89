// Stand-in for the app's REST backend (which cannot be had here): a carrier's drivers (HxDrivers/*):
// his drivers page by page and by name or phone, the drivers free to bind, a driver's record (saved
// with a login for the driver's phone), binding and unbinding, the carrier a driver belongs to; and
// the page of a driver's qualification certificate that the certificate's QR code points at.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Accounts.str;
import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Drivers {

    /** The record's text fields, posted and answered under these names (jZdaddress is answered as jzdAddress). */
    private static final String[] FIELDS = {"realName", "idNumber", "practitionersNo", "address", "documentType",
            "licenseissued", "issuingauthority", "qualificationcertificatestarttime", "qualificationcertificateendtime",
            "startingtimeofidcard", "deadlineofidcard", "licensedeadline", "registrationclassification", "industrytype",
            "corporatename", "nameoftaxpayer", "taxpayeridentificationnumber", "qualification", "chushengTime",
            "vechilecType", "driversLicenseNo"};
    /** The record's pictures, kept as stored paths and answered as URLs. */
    private static final String[] IMAGES = {"idPositive", "idOpposite", "driversLicense", "practitionersImage"};

    private final State st;

    Drivers(State st) {
        this.st = st;
    }

    void register(Map<String, Http.Route> r) {
        r.put("HxDrivers/findHxDriversList.shtml", this::list);
        r.put("HxDrivers/selectHxDrivers.shtml", this::free);
        r.put("HxDrivers/findHxDriversOne.shtml", this::detail);
        r.put("HxDrivers/saveHxDrivers.shtml", this::save);
        r.put("HxDrivers/saveHxDriversBindingState.shtml", this::bind);
        r.put("HxDrivers/findUserDetailed.shtml", this::carrier);
        r.put("HxDrivers/updateHxDrivers.shtml", this::unbind);
    }

    /** The carrier's drivers: userName matches name or phone; userState exact; drivesStatus "0" = no waybill in 0-2. */
    private Object list(Http.Req q) {
        State.User c = st.user(q.opt("userid"));
        if (c == null) {
            return fail("用户不存在");
        }
        int state = q.num("userState", -1);
        boolean idle = "0".equals(q.opt("drivesStatus"));
        List<State.User> rows = matching(st.driversOf(c.id), q.opt("userName"));
        rows.removeIf(d -> state >= 0 && d.driverState != state || idle && st.busy(d.id));
        return ok(rows(rows, q));
    }

    /** Drivers bound to no carrier, by name or phone. */
    private Object free(Http.Req q) {
        if (st.user(q.opt("userid")) == null) {
            return fail("用户不存在");
        }
        List<State.User> unbound = new ArrayList<>();
        for (State.User d : st.users.values()) {
            if (d.driverState != null && d.carrierId.isEmpty()) {
                unbound.add(d);
            }
        }
        return ok(obj("hxDrivers", rows(matching(unbound, q.opt("userName")), q)));
    }

    private static List<State.User> matching(List<State.User> drivers, String key) {
        List<State.User> out = new ArrayList<>();
        for (State.User d : drivers) {
            if (key == null || d.phone.contains(key) || str(d.driver, "realName").contains(key)) {
                out.add(d);
            }
        }
        return out;
    }

    /** One page (pageNo) of drivers as DriverBean rows. */
    private JSONArray rows(List<State.User> drivers, Http.Req q) {
        JSONArray out = new JSONArray();
        for (State.User d : Http.page(drivers, q.num("pageNo", 0), Supply.PAGE)) {
            out.add(obj("DriversId", d.id, "UserHead", st.url(d.head), "RealName", str(d.driver, "realName"),
                    "UserMp", d.phone, "UserState", d.driverState));
        }
        return out;
    }

    /** The driver (driversId) if he is bound to the carrier (userid) or free, else the refusal to answer. */
    private Object mineOrFree(Http.Req q) {
        State.User c = st.user(q.opt("userid"));
        State.User d = st.user(q.opt("driversId"));
        if (c == null || d == null || d.driverState == null) {
            return fail("司机不存在");
        }
        if (!d.carrierId.isEmpty() && !d.carrierId.equals(c.id)) {
            return fail("该司机已绑定其他承运商");
        }
        return d;
    }

    /** A driver's record, for his carrier or, while he is free, for a carrier that may bind him. */
    private Object detail(Http.Req q) {
        Object found = mineOrFree(q);
        if (!(found instanceof State.User)) {
            return found;
        }
        State.User d = (State.User) found;
        JSONObject o = obj("userid", d.id, "userMp", d.phone, "userHead", st.url(d.head));
        o.putAll(d.driver);
        for (String k : IMAGES) {
            o.put(k, st.url(d.driver.getString(k)));
        }
        return ok(o);
    }

    /** driversId "" creates the driver's login and record, bound to the carrier; else updates his record. */
    private Object save(Http.Req q) {
        State.User c = st.user(q.opt("userid"));
        if (c == null) {
            return fail("用户不存在");
        }
        State.User d = st.user(q.opt("driversId"));
        String phone = q.opt("userMp");
        String pwd = q.opt("userPwd");
        if (q.opt("driversId") == null) {
            if (!State.isPhone(phone)) {
                return fail("手机号格式不正确");
            }
            if (st.userByPhone(phone) != null) {
                return fail("该手机号已注册");
            }
            if (pwd == null || pwd.length() < 6) {
                return fail("密码不少于6位");
            }
        } else if (d == null || d.driverState == null || !c.id.equals(d.carrierId)) {
            return fail("该司机未与您绑定");
        }
        JSONObject rec = new JSONObject(true);
        for (String k : IMAGES) {
            String path = st.ref(q.get(k));
            if (q.opt(k) != null && path == null) {
                return fail("图片不存在，请重新上传");
            }
            rec.put(k, path);
        }
        for (String k : FIELDS) {
            rec.put(k, q.opt(k));
        }
        rec.put("jzdAddress", q.opt("jZdaddress"));
        rec.put("sex", q.opt("sex") == null ? null : q.str("sex").equals("0") ? "男" : "女");
        if (q.opt("taxpayerstatus") != null) {
            rec.put("taxpayerstatus", q.num("taxpayerstatus", 0));
        }
        region(rec, q.opt("empot"));
        if (d == null) {
            d = st.newUser(phone, pwd);
            d.driverState = 1;
            d.carrierId = c.id;
        } else if (pwd != null) {
            d.password = pwd;
        }
        rec.values().removeIf(v -> v == null);
        d.driver.putAll(rec);
        return ok("保存成功", obj("driversId", d.id));
    }

    /** The residence region posted as JSON text; its deepest id names the region, as the seed spells it. */
    void region(JSONObject rec, String json) {
        String[] path = null;
        try {
            JSONObject o = json == null ? new JSONObject() : JSON.parseObject(json);
            for (int level = 3; level > 0 && path == null; level--) {
                path = st.seed.region(o.getString("emptyPort" + level));
            }
        } catch (RuntimeException e) {
            path = null;
        }
        String[] ids = {"Provinceid", "Cityid", "Areano"};
        String[] names = {"provincename", "cityname", "areanoname"};
        for (int i = 0; path != null && i < 3; i++) {
            rec.put(ids[i], path[2 * i].isEmpty() ? 0 : Integer.parseInt(path[2 * i]));
            rec.put(names[i], path[2 * i + 1]);
        }
    }

    /** Binds a free driver to the carrier; binding him again is no change. */
    private Object bind(Http.Req q) {
        Object d = mineOrFree(q);
        if (!(d instanceof State.User)) {
            return d;
        }
        ((State.User) d).carrierId = q.opt("userid");
        return ok("绑定成功", null);
    }

    /** 所属承运商: the carrier a driver is bound to (userid = the carrier's id). */
    private Object carrier(Http.Req q) {
        State.User c = st.user(q.opt("userid"));
        if (c == null) {
            return fail("用户不存在");
        }
        List<State.Vehicle> vs = st.vehiclesOf(c.id);
        JSONArray types = new JSONArray();
        Fleet fleet = new Fleet(st);
        for (State.Vehicle v : vs) {
            String name = fleet.cartypeName(v.cartypeId);
            if (!name.isEmpty() && !types.contains(name)) {
                types.add(name);
            }
        }
        JSONObject o = obj("userid", c.id, "userMp", c.phone);
        for (String k : new String[]{"realName", "enterpriseName", "provincename", "cityname", "areanoname", "address"}) {
            o.put(k, str(c.cert, k));
        }
        o.put("identityType", c.identityType);
        o.put("userAuth", c.userAuth);
        o.put("size", vs.size());
        o.put("list", types);
        return ok(o);
    }

    /** A carrier removes a driver, or a driver leaves (userid == driversId). Refused while he has a waybill in 0-2. */
    private Object unbind(Http.Req q) {
        String uid = q.opt("userid");
        State.User d = st.user(q.opt("driversId"));
        if (d == null || d.driverState == null) {
            return fail("司机不存在");
        }
        if (d.id.equals(uid)) {
            if (d.carrierId.isEmpty()) {
                return fail("您尚未绑定承运商");
            }
        } else if (st.user(uid) == null) {
            return fail("用户不存在");
        } else if (!d.carrierId.equals(uid)) {
            return fail("该司机未与您绑定");
        }
        if (st.busy(d.id)) {
            return fail("该司机有未完成的运单，暂不能解绑");
        }
        String carrierId = d.carrierId;
        d.carrierId = "";
        String name = str(d.driver, "realName").isEmpty() ? d.phone : str(d.driver, "realName");
        st.message(d.id, "您已与承运商解除绑定。");
        st.message(carrierId, "司机" + name + "已与您解除绑定。");
        return ok("解绑成功", null);
    }

    /**
     * The page of a road-transport qualification certificate (从业资格证) as the issuing authority
     * publishes it: its particulars in div.ps_info, the certificate number in the seventh item.
     */
    static Http.Raw certificatePage(String number, String holder, LocalDate issued) {
        String[] items = {"姓名：" + holder, "证件名称：道路运输从业人员从业资格证", "从业资格类别：道路货物运输驾驶员",
                "证件状态：有效", "初领日期：" + issued, "有效期至：" + issued.plusYears(6), "从业资格证号：" + number};
        StringBuilder html = new StringBuilder("<div class=\"ps_info\"><ul>");
        for (String item : items) {
            html.append("<li>").append(org.jsoup.nodes.Entities.escape(item)).append("</li>");
        }
        return Http.html("从业资格证查询", html.append("</ul></div>").toString());
    }
}
