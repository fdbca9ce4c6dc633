package com.jaldevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.jaldevo.stubserver.StubServer.Call;
import static com.jaldevo.stubserver.StubServer.EXPIRED;
import static com.jaldevo.stubserver.StubServer.Fail;
import static com.jaldevo.stubserver.StubServer.bool;
import static com.jaldevo.stubserver.StubServer.contains;
import static com.jaldevo.stubserver.StubServer.find;
import static com.jaldevo.stubserver.StubServer.page;
import static com.jaldevo.stubserver.StubServer.pick;
import static com.jaldevo.stubserver.StubServer.require;
import static com.jaldevo.stubserver.StubServer.self;
import static com.jaldevo.stubserver.StubServer.slice;
import static com.jaldevo.stubserver.StubServer.str;
import static com.jaldevo.stubserver.StubServer.toArray;

/**
 * Part of the backend stand-in (see StubServer): the gov app's ApiService (login, password reset and change,
 * profile, home tabs and news, app catalogue, my apps, favourites and follows), the task lists under /jb/ and the
 * favourite POST of the share JS API.
 */
final class GovRoutes {

    /** UserDetails sent by login (token is the session token; the app stores it as authority). */
    static final String[] USER_DETAILS = {"userId", "userName", "token", "role", "scope", "imId", "imToken", "baseId", "govName"};
    /** UserInfoData sent by the profile calls. */
    static final String[] USER_INFO = {"userId", "userName", "nickName", "portrait", "email", "phone", "company", "position"};
    /** AppData (catalogue and app search). */
    static final String[] APP = {"id", "title", "titleEn", "avatar", "avatarBig", "address", "pcAddress", "content", "city",
            "type", "number", "orders", "isActive", "isRecommend"};
    /** HomeAppData (my apps): AppData's fields with isActive sent as "isAcctive" and number as an int. */
    static final String[] HOME_APP = {"id", "title", "avatar", "address", "content", "city", "isRecommend", "pcAddress", "type"};
    /** TabData of the home page: value is the news list URL, relative to BASE_URL. */
    static final String[] HOME_TAB = {"title", "value"};
    /** RecNewsData, one news row. */
    static final String[] NEWS = {"id", "title", "source", "date", "image", "detailUrl"};
    /** CategoryData of favourites and follows. */
    static final String[] CATEGORY = {"category", "categoryAlias"};
    /** FavoriteData (and the follow rows, same shape). */
    static final String[] MARK = {"id", "title", "source", "date", "image", "detailUrl", "category", "type", "articleId"};
    /** TaskData inside the bare TaskListData {totalCount, totalPage, datas}. */
    static final String[] TASK = {"name", "url", "sender", "origin", "originColor", "createdTime"};

    private final StubServer s;

    private GovRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        GovRoutes g = new GovRoutes(s);
        s.open("POST", "v3/gov/user/login", g::login);
        s.open("GET", "v3/gov/user/forgetpassword/createcheckcode", g::createCheckCode);
        s.open("POST", "v3/gov/user/forgetpassword/changepassword", g::resetPassword);
        s.on("POST", "v3/gov/user/changepassword", g::changePassword);
        s.on("GET", "v3/gov/user/profile", g::profile);
        s.on("POST", "v3/gov/user/profile", g::editProfile);
        s.raw("GET", "portrait/{file}", g::portrait);

        s.on("GET", "v3/app/home/type", c -> g.mapList(s.list("homeTabs"), HOME_TAB));
        s.on("GET", "v3/app/home/news/{tabId}", g::news);

        s.on("POST", "v3/gov/app/customer/list", g::myApps);
        s.on("PUT", "v3/gov/app/customer/edit", g::editMyApps);
        s.on("POST", "v3/gov/app/init/{keyName}", g::catalogue);
        s.on("POST", "v3/gov/app/list", g::searchApps);

        s.on("GET", "v3/gov/user/markCategory3", c -> g.categories(c, false));
        s.on("GET", "v3/gov/user/followCategory", c -> g.categories(c, true));
        s.on("GET", "v3/gov/user/mark3", g::marks);
        s.on("POST", "v3/gov/user/mark3", g::addMark);
        s.on("DELETE", "v3/gov/user/mark2", g::deleteMark);
        s.on("POST", "v3/gov/user/follow", g::followCompany);

        s.raw("GET", "jb/todoList", c -> g.tasks(c, false));
        s.raw("GET", "jb/doneList", c -> g.tasks(c, true));
    }

    private JsonArray mapList(List<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(pick(o, keys));
        return a;
    }

    // ------------------------------------------------------------------ login and passwords

    /** Body LoginBody {username, password, clientId, clientSecret, deviceId, deviceType, appCode}; data UserDetails. */
    private Object login(Call c) throws Fail {
        String name = c.b("username").isEmpty() ? c.b("userName") : c.b("username");
        String pwd = c.b("password");
        require(!name.isEmpty() && !pwd.isEmpty(), 400, "用户名或密码不能为空");
        JsonObject u = find(s.list("users"), "userName", name);
        require(u != null && str(u, "password").equals(pwd), 400, "用户名或密码错误");
        JsonObject out = pick(u, USER_DETAILS);
        out.addProperty("token", s.newToken(str(u, "userId")));
        s.devices.put(str(out, "token"), c.b("deviceId"));
        c.msg = "登录成功";
        return out;
    }

    /** ?phone= ; "sends" a 6-digit code (printed, and kept for StubServer.lastResetCode); data is a notice text. */
    private Object createCheckCode(Call c) throws Fail {
        String phone = c.q("phone");
        require(!phone.isEmpty(), 400, "手机号不能为空");
        require(find(s.list("users"), "phone", phone) != null, 404, "该手机号未注册");
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.resetCodes.put(phone, code);
        System.out.println("[StubServer 短信] " + phone + " 验证码 " + code);
        c.msg = "验证码已发送";
        return "验证码已发送至" + phone.substring(0, Math.min(3, phone.length())) + "****"
                + phone.substring(Math.max(0, phone.length() - 4));
    }

    /** Body ChangePwdBody {phone, code, password}: the code must be the last one sent to the phone; ends sessions. */
    private Object resetPassword(Call c) throws Fail {
        String phone = c.b("phone");
        JsonObject u = find(s.list("users"), "phone", phone);
        require(u != null, 404, "该手机号未注册");
        String code = s.resetCodes.get(phone);
        require(code != null && code.equals(c.b("code")), 400, "验证码错误");
        checkNewPassword(c.b("password"));
        u.addProperty("password", c.b("password"));
        s.resetCodes.remove(phone);
        s.dropTokens(str(u, "userId"));
        c.msg = "密码重置成功";
        return true;
    }

    /** ?userId= (the caller), body UpdatePwdBody {oldPassword, newPassword, clientId, clientSecret}; ends sessions. */
    private Object changePassword(Call c) throws Fail {
        self(c, c.q("userId"));
        require(str(c.me, "password").equals(c.b("oldPassword")), 400, "原密码错误");
        checkNewPassword(c.b("newPassword"));
        c.me.addProperty("password", c.b("newPassword"));
        s.dropTokens(c.myId());
        c.msg = "密码修改成功";
        return true;
    }

    private static void checkNewPassword(String p) throws Fail {
        require(p.length() >= 6 && p.length() <= 20, 400, "密码长度应为6-20位");
    }

    // ------------------------------------------------------------------ profile

    /**
     * ?userId= (empty: the caller; any user, as the QR scan sends a scanned id); data UserInfoData. An org member
     * without a login answers from the member record (nickName = realname, company = companyName, portrait = avatar).
     */
    private Object profile(Call c) throws Fail {
        String id = c.q("userId").isEmpty() ? c.myId() : c.q("userId");
        JsonObject u = s.userById(id);
        if (u != null) return pick(u, USER_INFO);
        JsonObject m = find(s.list("members"), "userId", id);
        require(m != null, 404, "用户不存在");
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        o.addProperty("userName", str(m, "username"));
        o.addProperty("nickName", str(m, "realname"));
        o.addProperty("portrait", str(m, "avatar"));
        o.addProperty("email", str(m, "email"));
        o.addProperty("phone", str(m, "phone"));
        o.addProperty("company", str(m, "companyName"));
        o.addProperty("position", str(m, "position"));
        return o;
    }

    /**
     * ?userId= (the caller), body one of {portrait: base64 PNG}, {nickName}, {email}; data the new UserInfoData.
     * A portrait is kept as bytes and answered as the URL BASE_URL + "portrait/{userId}.png?v=N".
     */
    private Object editProfile(Call c) throws Fail {
        self(c, c.q("userId"));
        JsonObject b = c.body();
        require(b.has("portrait") || b.has("nickName") || b.has("email"), 400, "没有要修改的内容");
        if (b.has("nickName")) {
            String n = c.b("nickName").trim();
            require(!n.isEmpty(), 400, "昵称不能为空");
            require(n.length() <= 20, 400, "昵称不能超过20个字");
            c.me.addProperty("nickName", n);
        }
        if (b.has("email")) {
            require(c.b("email").matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$"), 400, "邮箱格式不正确");
            c.me.addProperty("email", c.b("email"));
        }
        if (b.has("portrait")) {
            byte[] png;
            try {
                png = Base64.getMimeDecoder().decode(c.b("portrait"));
            } catch (IllegalArgumentException e) {
                png = new byte[0];
            }
            require(png.length > 0, 400, "头像数据无效");
            s.portraits.put(c.myId(), png);
            c.me.addProperty("portrait", s.baseUrl() + "portrait/" + c.myId() + ".png?v=" + s.nextId(""));
        }
        c.msg = "修改成功";
        return pick(c.me, USER_INFO);
    }

    /** GET portrait/{userId}.png: the uploaded image bytes (no token). */
    private Object portrait(Call c) throws Fail {
        String id = c.v("file").replaceAll("\\.png$", "");
        byte[] png = s.portraits.get(id);
        require(png != null, 404, "图片不存在");
        c.bytes = png;
        return null;
    }

    // ------------------------------------------------------------------ home

    /** GET {TabData.value}?pageNum&pageSize: RecNewsListData {recordCount, curPage, pageCount, itemList:[NEWS]}. */
    private Object news(Call c) throws Fail {
        require(find(s.list("homeTabs"), "id", c.v("tabId")) != null, 404, "栏目不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : s.list("news")) if (str(n, "tabId").equals(c.v("tabId"))) rows.add(pick(n, NEWS));
        return page(rows, c.q("pageNum"), c.q("pageSize"), 10);
    }

    // ------------------------------------------------------------------ apps

    /** The app body HomeAppBody/CompanyAppBody filters: title (keyword), city, type, recommend. */
    private static boolean appMatches(JsonObject app, JsonObject body) {
        String title = str(body, "title"), city = str(body, "city"), type = str(body, "type");
        if (!title.isEmpty() && !contains(str(app, "title"), title) && !contains(str(app, "titleEn"), title)
                && !contains(str(app, "content"), title)) return false;
        if (!city.isEmpty() && !city.equals(str(app, "city"))) return false;
        if (!type.isEmpty() && !type.equals(str(app, "type"))) return false;
        return !(bool(body, "recommend") || bool(body, "isRecommend")) || bool(app, "isRecommend");
    }

    private List<JsonObject> apps(JsonArray ids, JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        if (ids == null) return out;
        for (JsonElement id : ids) {
            JsonObject a = find(s.list("apps"), "id", id.getAsString());
            if (a != null && appMatches(a, body)) out.add(pick(a, APP));
        }
        return out;
    }

    /** Body app body {userId, offset, limit, ...}; data [HomeAppData] of the caller's apps, in the saved order. */
    private Object myApps(Call c) throws Fail {
        self(c, c.b("userId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : slice(apps(c.me.getAsJsonArray("apps"), c.body()), c.b("offset"), c.b("limit"))) {
            JsonObject h = pick(a, HOME_APP);
            h.addProperty("isAcctive", str(a, "isActive"));
            h.addProperty("number", StubServer.num(str(a, "number"), 0));
            out.add(h);
        }
        return toArray(out);
    }

    /** Body EditBody {userId, appIds:[id...]}: replaces the caller's apps (order kept); data the ids. */
    private Object editMyApps(Call c) throws Fail {
        self(c, c.b("userId"));
        JsonElement ids = c.body().get("appIds");
        require(ids != null && ids.isJsonArray(), 400, "appIds不能为空");
        JsonArray saved = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            require(find(s.list("apps"), "id", id.getAsString()) != null, 400, "应用不存在：" + id.getAsString());
            if (!saved.contains(id)) saved.add(id.getAsString());
        }
        c.me.add("apps", saved);
        c.msg = "保存成功";
        return saved;
    }

    /**
     * POST v3/gov/app/init/gov_all_app, body app body: AppFatherData {appTypeChildren:[{name, appList:{itemList:[APP],
     * recordCount, ...}, appTypeChildren:[{name, appList}]}]}; offset/limit cut each appList.
     */
    private Object catalogue(Call c) throws Fail {
        require("gov_all_app".equals(c.v("keyName")), 404, "应用目录不存在");
        JsonArray cats = new JsonArray();
        for (JsonObject cat : s.list("appCategories")) {
            JsonObject o = category(cat, c);
            JsonArray children = new JsonArray();
            JsonArray seedChildren = cat.getAsJsonArray("children");
            if (seedChildren != null) for (JsonElement ch : seedChildren) children.add(category(ch.getAsJsonObject(), c));
            o.add("appTypeChildren", children);
            cats.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("appTypeChildren", cats);
        return out;
    }

    private JsonObject category(JsonObject cat, Call c) throws Fail {
        List<JsonObject> rows = slice(apps(cat.getAsJsonArray("apps"), c.body()), c.b("offset"), c.b("limit"));
        JsonObject o = new JsonObject();
        if (cat.has("name")) o.addProperty("name", str(cat, "name")); // a nameless (sub-)category is sent without one
        o.add("appList", page(rows, "1", String.valueOf(Math.max(1, rows.size())), 1));
        return o;
    }

    /** Body app body with title = keyword, offset, limit: SinglePageData {itemList:[APP], recordCount, curPage, pageCount}. */
    private Object searchApps(Call c) throws Fail {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : s.list("apps")) if (appMatches(a, c.body())) all.add(pick(a, APP));
        int limit = StubServer.num(c.b("limit"), 0);
        if (limit <= 0) return page(all, "1", String.valueOf(Math.max(1, all.size())), 1);
        return page(all, String.valueOf(StubServer.num(c.b("offset"), 0) / limit + 1), String.valueOf(limit), limit);
    }

    // ------------------------------------------------------------------ favourites and follows

    /** ?userId= (the caller); data [CategoryData]; followCategory lists only the follow categories. */
    private Object categories(Call c, boolean followOnly) throws Fail {
        self(c, c.q("userId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : s.list("markCategories")) if (!followOnly || bool(k, "follow")) rows.add(k);
        return mapList(rows, CATEGORY);
    }

    /** ?userId&category&pageNum&pageSize: FavoriteListData/FocusListData {recordCount, curPage, pageCount, itemList:[MARK]}. */
    private Object marks(Call c) throws Fail {
        String me = self(c, c.q("userId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.list("marks")) {
            if (str(m, "userId").equals(me) && (c.q("category").isEmpty() || str(m, "category").equals(c.q("category")))) {
                rows.add(pick(m, MARK));
            }
        }
        return page(rows, c.q("pageNum"), c.q("pageSize"), 10);
    }

    /**
     * The share JS API's favourite: ?userId&category, body {title, date, image, source, type, detailUrl, articleId};
     * msg "收藏成功" (the page toasts msg); the same articleId twice in a category fails.
     */
    private Object addMark(Call c) throws Fail {
        String me = self(c, c.q("userId"));
        String category = c.q("category");
        require(find(s.list("markCategories"), "category", category) != null, 400, "收藏分类不存在");
        require(!c.b("title").isEmpty(), 400, "标题不能为空");
        String articleId = c.b("articleId");
        for (JsonObject m : s.list("marks")) {
            require(articleId.isEmpty() || !(str(m, "userId").equals(me) && str(m, "category").equals(category)
                    && str(m, "articleId").equals(articleId)), 400, "已收藏过该内容");
        }
        JsonObject m = pick(c.body(), "title", "date", "image", "source", "type", "detailUrl", "articleId");
        m.addProperty("id", s.nextId("k"));
        m.addProperty("userId", me);
        m.addProperty("category", category);
        s.prepend("marks", m);
        c.msg = "收藏成功";
        return pick(m, MARK);
    }

    /** ?id= : removes one of the caller's favourites or follows; data the id. */
    private Object deleteMark(Call c) throws Fail {
        JsonObject m = find(s.list("marks"), "id", c.q("id"));
        require(m != null && str(m, "userId").equals(c.myId()), 404, "收藏不存在");
        s.remove("marks", m);
        c.msg = "删除成功";
        return c.q("id");
    }

    /** ContactApiService.followCompany ?userId&baseId: adds a linked company to follow category "3". */
    private Object followCompany(Call c) throws Fail {
        String me = self(c, c.q("userId"));
        JsonObject co = find(s.list("linkCompanies"), "baseid", c.q("baseId"));
        require(co != null, 404, "企业不存在");
        for (JsonObject m : s.list("marks")) {
            require(!(str(m, "userId").equals(me) && "3".equals(str(m, "category"))
                    && str(m, "articleId").equals(c.q("baseId"))), 400, "已关注该企业");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", s.nextId("k"));
        m.addProperty("userId", me);
        m.addProperty("category", "3");
        m.addProperty("title", str(co, "name"));
        m.addProperty("source", "企业");
        m.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        m.addProperty("image", "");
        m.addProperty("detailUrl", "company/" + c.q("baseId"));
        m.addProperty("type", "company");
        m.addProperty("articleId", c.q("baseId"));
        s.prepend("marks", m);
        c.msg = "关注成功";
        return pick(m, MARK);
    }

    // ------------------------------------------------------------------ tasks (JB_TASK_URL)

    /**
     * GET jb/todoList | jb/doneList, header token, ?uid&uname&realname&name&pageNo&pageSize&clientVersion&clientType:
     * bare TaskListData {totalCount, totalPage, datas:[TASK]} of the token's user; name filters by keyword.
     * A missing or unknown token answers HTTP 401.
     */
    private Object tasks(Call c, boolean done) throws Fail {
        JsonObject me = s.userByToken(c.header("token"));
        require(me != null, 401, EXPIRED);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.list("tasks")) {
            if (str(t, "userId").equals(str(me, "userId")) && bool(t, "done") == done && contains(str(t, "name"), c.q("name"))) {
                rows.add(pick(t, TASK));
            }
        }
        JsonObject p = page(rows, c.q("pageNo"), c.q("pageSize"), 10);
        JsonObject out = new JsonObject();
        out.add("totalCount", p.get("recordCount"));
        out.add("totalPage", p.get("pageCount"));
        out.add("datas", p.get("itemList"));
        return out;
    }
}
