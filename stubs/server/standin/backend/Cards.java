// Stand-in for the app's REST backend (which cannot be had here): the trade password
// (tuser/updateTUser), the user's bank cards (TUsrbankcard/*) and the fund records of the carrier or
// the driver, made from the settlements of paid waybills (TWaybill/findTWaybillMoneyList).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Cards {

    private final State st;
    private final Accounts accounts;
    private final Supply supply;

    Cards(State st) {
        this.st = st;
        this.accounts = new Accounts(st);
        this.supply = new Supply(st);
    }

    void register(Map<String, Http.Route> r) {
        r.put("tuser/updateTUser.shtml", this::tradePassword);
        r.put("TUsrbankcard/ifTransactionPwd.shtml", this::tradePasswordSet);
        r.put("TUsrbankcard/findTUsrbankcardList.shtml", this::list);
        r.put("TUsrbankcard/saveTUsrbankcard.shtml", this::save);
        r.put("TUsrbankcard/deleteTUsrbankcard.shtml", this::delete);
        r.put("TWaybill/findTWaybillMoneyList.shtml", this::funds);
    }

    /**
     * The fund records (MoneyListBean) of the carrier (type 1: the waybills he dispatched) or the driver (type 2: those
     * he drove): his paid waybills, newest first, each with its settlement (ActualPayAm the amount paid out, subtract,
     * oil card), and the totals over all of them, findTWaybillMoneySum of the amounts paid out and tWaybillSumMoney of
     * the freight.
     */
    private Object funds(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        boolean driver = "2".equals(q.opt("type"));
        List<JSONObject> rows = new ArrayList<>();
        double paid = 0;
        double freight = 0;
        for (int i = st.waybills.size() - 1; i >= 0; i--) {
            State.Waybill w = st.waybills.get(i);
            if (w.state == 4 && (driver ? w.driverId : w.carrierId).equals(u.id)) {
                JSONObject o = supply.row(w);
                String amount = w.f.getString("ActualPayAmt").split("=")[0];
                o.putAll(obj("Waybillstate", String.valueOf(w.state), "ActualPayAm", amount,
                        "subtract", w.f.getString("subtract"), "oilcardAment", w.f.getIntValue("oilcardAment")));
                paid += Double.parseDouble(amount);
                freight += o.getDoubleValue("PlatformFreight");
                rows.add(o);
            }
        }
        return ok(obj("findTWaybillMoneySum", State.money(paid), "tWaybillSumMoney", State.money(freight),
                "listAll", Http.page(rows, q.num("pageNo", 0), Supply.PAGE)));
    }

    /** Lowercase hex of the UTF-8 MD5, as the app's MD5Util makes it (the user's bankPwb). */
    static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets or changes the trade password after an SMS check of ident 1 (set) or 2 (change). */
    private Object tradePassword(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        String pwd = q.get("breakPwd");
        if (u == null) {
            return fail("用户不存在");
        }
        if (pwd == null || pwd.isEmpty()) {
            return fail("交易密码不能为空");
        }
        if (!accounts.verified(u.phone, "1") && !accounts.verified(u.phone, "2")) {
            return fail("验证码未校验或已过期");
        }
        u.tradePwdMd5 = md5(pwd);
        return ok("交易密码设置成功", null);
    }

    private static boolean tradePasswordIs(State.User u, String pwd) {
        return pwd != null && !u.tradePwdMd5.isEmpty() && u.tradePwdMd5.equals(md5(pwd));
    }

    /** "0" when a trade password is set. */
    private Object tradePasswordSet(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        return u.tradePwdMd5.isEmpty() ? fail("未设置交易密码") : ok("已设置交易密码", null);
    }

    /** The user's cards, oldest first. */
    private Object list(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        JSONArray out = new JSONArray();
        for (State.Card c : st.cards) {
            if (c.userId.equals(u.id)) {
                JSONObject bank = st.seed.byId("banks", c.bankId);
                out.add(obj("Bankcardid", c.id, "Servicetel", bank.getString("tel"),
                        "cardid2", c.number.substring(0, 4) + " **** **** " + c.number.substring(c.number.length() - 4),
                        "cardimage", st.url("static/bank/" + c.bankId + ".png"), "cardid", c.number,
                        "bankName", bank.getString("name"), "cardtype", c.type, "reservedMp", c.f.getString("reservedMp")));
            }
        }
        return ok(out);
    }

    private State.Card card(String userId, String number) {
        for (State.Card c : st.cards) {
            if (c.userId.equals(userId) && c.number.equals(number)) {
                return c;
            }
        }
        return null;
    }

    /** A new card after the trade password and an SMS check of ident 3; a number once per user. */
    private Object save(Http.Req q) {
        State.User u = st.user(q.opt("userUserid"));
        String number = q.str("cardid").replace(" ", "");
        JSONObject bank = st.seed.byId("banks", q.str("bankCardInfoid"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (q.opt("realName") == null || !number.matches("\\d{12,19}")) {
            return fail("请填写持卡人姓名和正确的银行卡号");
        }
        if (bank == null) {
            return fail("请选择银行");
        }
        if (!tradePasswordIs(u, q.get("bankPwd"))) {
            return fail("交易密码错误");
        }
        if (!accounts.verified(u.phone, "3")) {
            return fail("验证码未校验或已过期");
        }
        if (card(u.id, number) != null) {
            return fail("该银行卡已绑定");
        }
        State.Card c = new State.Card();
        c.id = st.newId();
        c.userId = u.id;
        c.number = number;
        c.bankId = bank.getString("id");
        c.type = q.str("cardtype").equals("1") ? 1 : 0;
        for (String k : new String[]{"realName", "empot", "zhName", "detailedAddress", "hangBie"}) {
            c.f.put(k, q.str(k));
        }
        c.f.put("reservedMp", q.str("userMp"));
        st.cards.add(c);
        st.message(u.id, "您已绑定" + bank.getString("name") + "尾号" + number.substring(number.length() - 4) + "的银行卡。");
        return ok("银行卡保存成功", null);
    }

    /** Removes one of the user's cards (cardid is its number) after the trade password. */
    private Object delete(Http.Req q) {
        State.User u = st.user(q.opt("userUserid"));
        State.Card c = u == null ? null : card(u.id, q.str("cardid"));
        if (c == null) {
            return fail("银行卡不存在");
        }
        if (!tradePasswordIs(u, q.get("bankPwd"))) {
            return fail("交易密码错误");
        }
        st.cards.remove(c);
        st.message(u.id, "您已解绑尾号" + c.number.substring(c.number.length() - 4) + "的银行卡。");
        return ok("解绑成功", null);
    }
}
