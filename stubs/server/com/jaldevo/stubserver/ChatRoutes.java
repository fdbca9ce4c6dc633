package com.jaldevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.jaldevo.stubserver.StubServer.Call;
import static com.jaldevo.stubserver.StubServer.Fail;
import static com.jaldevo.stubserver.StubServer.contains;
import static com.jaldevo.stubserver.StubServer.find;
import static com.jaldevo.stubserver.StubServer.page;
import static com.jaldevo.stubserver.StubServer.pick;
import static com.jaldevo.stubserver.StubServer.require;
import static com.jaldevo.stubserver.StubServer.self;
import static com.jaldevo.stubserver.StubServer.str;

/**
 * Part of the backend stand-in (see StubServer): the message centre, ChatApiService (tabs, push lists, detail
 * lists, read, delete, search) and ApiService.getMessageId. Every list call names the recipient with
 * toUserid (empty: the caller), toUsertype, toDeptid, toOrgid; only toUserid is used. msgtype "0" means every type.
 */
final class ChatRoutes {

    /** TabData of the message centre: msgtype (String), name, unread (int, unread messages of that type). */
    static final String[] TAB = {"msgtype", "name"};
    /**
     * A message row (PushDetailData; also GetMessageListData's items): these seed fields plus appname, avatar
     * (from the message's app) and des (= title).
     */
    static final String[] MESSAGE = {"id", "outboxid", "userid", "msgtype", "appid", "title", "ctime", "userread", "readtime",
            "msgcategory", "msglevel", "hasatt", "needreply", "sender", "state", "usertype"};
    /** PushData (one app within a type): appid, appname, avatar, msgtype (int), des (latest title), ctime (latest), unread (int). */
    static final String[] APP = {"appid", "appname", "avatar"};

    private final StubServer s;

    private ChatRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        ChatRoutes g = new ChatRoutes(s);
        s.on("GET", "v3_1/msgcenter/report/main", g::tabs);
        s.on("GET", "v3_1/msgcenter/report/msgtype/{msgtype}", g::appsOfType);
        s.on("GET", "v3_1/msgcenter/query/inbox/{msgtype}", g::query);
        s.on("GET", "v3_1/msgcenter/list/inbox/{msgtype}/{appid}", g::detailList);
        s.on("POST", "v3_1/msgcenter/read/{id}", g::read);
        s.on("DELETE", "v3_1/msgcenter/delete/inbox/{id}", g::delete);
    }

    /** The caller's messages of a type ("0" or empty: all), newest first. */
    private List<JsonObject> inbox(Call c, String msgtype) throws Fail {
        String me = self(c, c.q("toUserid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.list("messages")) {
            if (str(m, "userid").equals(me) && (msgtype.isEmpty() || "0".equals(msgtype) || str(m, "msgtype").equals(msgtype))) {
                rows.add(m);
            }
        }
        rows.sort((a, b) -> Long.compare(time(str(b, "ctime")), time(str(a, "ctime"))));
        return rows;
    }

    private JsonObject row(JsonObject m) {
        JsonObject o = pick(m, MESSAGE);
        JsonObject app = find(s.list("msgApps"), "appid", str(m, "appid"));
        o.addProperty("appname", str(app, "appname"));
        o.addProperty("avatar", str(app, "avatar"));
        o.addProperty("des", str(m, "title"));
        return o;
    }

    /** ctime as ms: 13 digits, or "yyyy/MM/dd HH:mm:ss", or "yyyy-MM-dd HH:mm:ss". */
    static long time(String t) {
        if (t.matches("\\d{13}")) return Long.parseLong(t);
        try {
            return new SimpleDateFormat(t.contains("/") ? "yyyy/MM/dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** report/main: TabListData {itemList:[TAB + unread]}. */
    private Object tabs(Call c) throws Fail {
        JsonArray items = new JsonArray();
        for (JsonObject t : s.list("msgTypes")) {
            int unread = 0;
            for (JsonObject m : inbox(c, str(t, "msgtype"))) if (str(m, "userread").equals("0")) unread++;
            JsonObject o = pick(t, TAB);
            o.addProperty("unread", unread);
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("itemList", items);
        return out;
    }

    /** report/msgtype/{msgtype}?pageNo&pageSize: PushListData, one PushData per app that has messages, latest first. */
    private Object appsOfType(Call c) throws Fail {
        Map<String, JsonObject> byApp = new LinkedHashMap<>();
        for (JsonObject m : inbox(c, c.v("msgtype"))) {
            JsonObject o = byApp.get(str(m, "appid"));
            if (o == null) {
                JsonObject app = find(s.list("msgApps"), "appid", str(m, "appid"));
                o = app == null ? new JsonObject() : pick(app, APP);
                o.addProperty("appid", str(m, "appid"));
                o.add("msgtype", m.get("msgtype"));
                o.addProperty("des", str(m, "title"));
                o.addProperty("ctime", str(m, "ctime"));
                o.addProperty("unread", 0);
                byApp.put(str(m, "appid"), o);
            }
            if (str(m, "userread").equals("0")) o.addProperty("unread", o.get("unread").getAsInt() + 1);
        }
        return page(new ArrayList<>(byApp.values()), c.q("pageNo"), c.q("pageSize"), 10);
    }

    /**
     * query/inbox/{msgtype}?appname&outboxid&pageNo&pageSize: PushListData of message rows (row fields) whose app
     * name or title holds appname; outboxid (other than "" or "0") picks one message (the push receiver's lookup).
     */
    private Object query(Call c) throws Fail {
        String key = c.q("appname"), outbox = c.q("outboxid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : inbox(c, c.v("msgtype"))) {
            JsonObject r = row(m);
            if (!outbox.isEmpty() && !"0".equals(outbox) && !outbox.equals(str(m, "outboxid"))) continue;
            if (contains(str(r, "appname"), key) || contains(str(r, "title"), key)) rows.add(r);
        }
        return page(rows, c.q("pageNo"), c.q("pageSize"), 10);
    }

    /** list/inbox/{msgtype}/{appid}?pageNo&pageSize: PushDetailListData of the app's message rows, newest first. */
    private Object detailList(Call c) throws Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : inbox(c, c.v("msgtype"))) if (str(m, "appid").equals(c.v("appid"))) rows.add(row(m));
        return page(rows, c.q("pageNo"), c.q("pageSize"), 10);
    }

    private JsonObject mine(Call c) throws Fail {
        JsonObject m = find(s.list("messages"), "id", c.v("id"));
        require(m != null && str(m, "userid").equals(c.myId()), 404, "消息不存在");
        return m;
    }

    /** read/{id}: sets userread 1 and readtime; data the id. */
    private Object read(Call c) throws Fail {
        JsonObject m = mine(c);
        m.addProperty("userread", 1);
        m.addProperty("readtime", String.valueOf(System.currentTimeMillis()));
        return c.v("id");
    }

    /** delete/inbox/{id}: removes the message; data the id. */
    private Object delete(Call c) throws Fail {
        s.remove("messages", mine(c));
        c.msg = "删除成功";
        return c.v("id");
    }
}
