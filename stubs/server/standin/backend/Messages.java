// Stand-in for the app's REST backend (which cannot be had here): system messages generated from
// events (HxTSystemMessage/*), the promotion activities of the seed (Activity/*) and the users'
// feedback (TProposal/*).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Http.fail;
import static standin.backend.Http.obj;
import static standin.backend.Http.ok;

final class Messages {

    private final State st;

    Messages(State st) {
        this.st = st;
    }

    void register(Map<String, Http.Route> r) {
        r.put("HxTSystemMessage/findHxTSystemMessage.shtml", this::list);
        r.put("HxTSystemMessage/findHxTSystemMessageOne.shtml", this::one);
        r.put("Activity/findActivity.shtml", this::activities);
        r.put("Activity/findActivityOne.shtml", this::activity);
        r.put("TProposal/saveTProposal.shtml", this::feedback);
    }

    private static int pages(int rows) {
        return (rows + Supply.PAGE - 1) / Supply.PAGE;
    }

    /** type "0" unread, "1" read, else all; newest first; pageNo 0 = all (the badge counts them). */
    private Object list(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String type = q.str("type");
        List<State.Message> rows = new ArrayList<>();
        for (State.Message m : st.messages) {
            if (m.userId.equals(u.id) && (type.equals("0") ? !m.read : !type.equals("1") || m.read)) {
                rows.add(0, m);
            }
        }
        int pageNo = q.num("pageNo", 0);
        JSONArray out = new JSONArray();
        for (State.Message m : Http.page(rows, pageNo, Supply.PAGE)) {
            out.add(obj("systemMessageId", m.id, "createtime", m.createdAt, "content", m.content));
        }
        return ok(obj("totalRecords", rows.size(), "totalPages", pages(rows.size()), "pageNo", pageNo,
                "pageSize", Supply.PAGE, "waybill", out));
    }

    /** One message; reading it marks it read. */
    private Object one(Http.Req q) {
        for (State.Message m : st.messages) {
            if (m.id.equals(q.str("MessageId"))) {
                m.read = true;
                return ok(obj("systemMessageId", m.id, "createtime", m.createdAt, "content", m.content));
            }
        }
        return fail("消息不存在");
    }

    private JSONObject activityRow(JSONObject a) {
        return obj("activityid", a.getString("id"), "actName", a.getString("actName"),
                "actTime", st.seed.hours(a.getDoubleValue("startDays") * 24), "actText", a.getString("actText"));
    }

    /** type "0": the activities running now; else all; newest first. pageNo 0 = all. */
    private Object activities(Http.Req q) {
        boolean running = q.str("type").equals("0");
        LocalDateTime now = LocalDateTime.now();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : st.seed.list("activities")) {
            LocalDateTime start = st.seed.started.plusDays(a.getLongValue("startDays"));
            LocalDateTime end = st.seed.started.plusDays(a.getLongValue("endDays"));
            if (!running || !now.isBefore(start) && now.isBefore(end)) {
                rows.add(activityRow(a));
            }
        }
        rows.sort((x, y) -> y.getString("actTime").compareTo(x.getString("actTime")));
        return ok(obj("number", pages(rows.size()), "totalRecords", rows.size(),
                "listAll", Http.page(rows, q.num("pageNo", 0), Supply.PAGE)));
    }

    private Object activity(Http.Req q) {
        JSONObject a = st.seed.byId("activities", q.str("MessageId"));
        return a == null ? fail("活动不存在") : ok(activityRow(a));
    }

    /** A complaint or suggestion with the phone to answer it on (the field is spelt pohone). */
    private Object feedback(Http.Req q) {
        State.User u = st.user(q.opt("userid"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (q.opt("proposalContext") == null) {
            return fail("反馈的内容不能为空");
        }
        st.feedback.add(new String[]{u.id, q.get("proposalContext"), q.str("pohone"), State.now()});
        return ok("反馈成功", null);
    }
}
