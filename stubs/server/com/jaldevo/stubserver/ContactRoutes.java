package com.jaldevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.jaldevo.stubserver.StubServer.Call;
import static com.jaldevo.stubserver.StubServer.Fail;
import static com.jaldevo.stubserver.StubServer.contains;
import static com.jaldevo.stubserver.StubServer.find;
import static com.jaldevo.stubserver.StubServer.num;
import static com.jaldevo.stubserver.StubServer.page;
import static com.jaldevo.stubserver.StubServer.pick;
import static com.jaldevo.stubserver.StubServer.require;
import static com.jaldevo.stubserver.StubServer.self;
import static com.jaldevo.stubserver.StubServer.str;

/**
 * Part of the backend stand-in (see StubServer): ContactApiService (linked companies and link-men, org tree,
 * department members, member search and detail, outer contacts list/search/add/delete, company and legal-person
 * search), which the contact chooser's WebApi calls too (searchUser, getOrgDept, getOrgMember). Org calls take the
 * caller's own userId in the path or query. The business card OCR (ContactApiService.postCard) is CardOcrRoutes.
 */
final class ContactRoutes {

    /** CompanyTree: name, baseid. */
    static final String[] COMPANY_TREE = {"name", "baseid"};
    /** GovContactData (link-man of a linked company). */
    static final String[] LINK_MAN = {"id", "userId", "userName", "phone", "position", "email", "imId", "baseid", "categoryId",
            "categoryName", "landlinePhone", "qq", "weixin", "creditId", "companyId", "comName"};
    /** DepartmentsData: id (String), name, hasChild (has sub-departments), sort (int, the order key). */
    static final String[] DEPARTMENT = {"id", "name", "sort"};
    /** MembersData, plus deptName. */
    static final String[] MEMBER = {"userId", "username", "realname", "phone", "email", "avatar", "imId", "baseId", "companyName",
            "position", "deptId"};
    /** OuterMemberData: id is the externalId for delete; userid is the contact's own id (= id). */
    static final String[] OUTER = {"id", "userid", "name", "position", "note", "address", "company", "phone", "email", "avatar",
            "deptname"};
    /**
     * DetailData (user/detail/{id}): userId, username, realname, phone, email, avatar, imId, baseId, companyName,
     * position, deptname, landlinePhone, type ("org" member, "out" outer contact or "gov" link-man).
     */
    static final String[] DETAIL = {"userId", "username", "realname", "phone", "email", "avatar", "imId", "baseId", "companyName",
            "position", "deptname", "landlinePhone", "type"};
    /** CompanyData (company search); company_name_s and legal_person_s carry the keyword highlight. */
    static final String[] COMPANY = {"id", "company_name_s", "company_status_s", "company_adress_s", "legal_person_s",
            "register_date_s", "registered_capital_s"};
    /** LegalCompanyData (legal-person search): id "<companyId>_<n>", companyName, man (highlighted). */
    static final String[] LEGAL = {"id", "companyName", "man"};
    /** How a keyword is marked inside company_name_s, legal_person_s and man (the app's adapters look for it). */
    static final String HIGHLIGHT = "<i style=\"color: #fd6600;font-style: normal;\">";

    private final StubServer s;

    private ContactRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        ContactRoutes g = new ContactRoutes(s);
        s.on("GET", "v3/gov/contact/company/{userId}", g::companies);
        s.on("GET", "v3/gov/contact/user/linkman/{baseId}", g::linkMen);
        s.on("GET", "v3/gov/contact/department/{userId}/currentDepartmentId1/{deptId}", g::orgLevel);
        s.on("GET", "v3/gov/contact/user/{userId}/{deptId}", g::deptMembers);
        s.on("GET", "v3/gov/contact/user", g::searchMembers);
        s.on("GET", "v3/gov/contact/user/detail/{id}", g::detail);
        s.on("GET", "v3/gov/contact/user/external/{userId}", g::outerList);
        s.on("GET", "v3/gov/contact/user/external/search", g::outerSearch);
        s.on("POST", "v3/gov/contact/user/external", g::addOuter);
        s.on("DELETE", "v3/gov/contact/user/external", g::deleteOuter);
        s.open("GET", "v2/search/companyList", g::companySearch);
        s.open("GET", "v2/search/staffMainList", g::legalSearch);
    }

    // ------------------------------------------------------------------ linked companies

    /** company/{userId}: data [CompanyTree] of the companies the caller is linked with (bare list). */
    private Object companies(Call c) throws Fail {
        self(c, c.v("userId"));
        JsonArray out = new JsonArray();
        JsonArray ids = c.me.getAsJsonArray("linkCompanies");
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject co = find(s.list("linkCompanies"), "baseid", id.getAsString());
                if (co != null) out.add(pick(co, COMPANY_TREE));
            }
        }
        return out;
    }

    /** user/linkman/{baseId}?pageNum&rownum: LinkManList {PageDataTObject, itemList:[LINK_MAN]}. */
    private Object linkMen(Call c) throws Fail {
        JsonObject co = find(s.list("linkCompanies"), "baseid", c.v("baseId"));
        require(co != null, 404, "企业不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : co.getAsJsonArray("linkMen")) rows.add(pick(e.getAsJsonObject(), LINK_MAN));
        return page(rows, c.q("pageNum"), c.q("rownum"), 10);
    }

    // ------------------------------------------------------------------ org tree

    private JsonObject member(JsonObject m) {
        JsonObject o = pick(m, MEMBER);
        o.addProperty("deptName", str(find(s.list("departments"), "id", str(m, "deptId")), "name"));
        return o;
    }

    /** department/{userId}/currentDepartmentId1/{deptId} (root "0"): OrgListData {dept:[DEPARTMENT+hasChild], user:[MEMBER]}. */
    private Object orgLevel(Call c) throws Fail {
        self(c, c.v("userId"));
        String dept = c.v("deptId");
        require("0".equals(dept) || find(s.list("departments"), "id", dept) != null, 404, "部门不存在");
        JsonArray depts = new JsonArray();
        for (JsonObject d : s.list("departments")) {
            if (!str(d, "parentId").equals(dept)) continue;
            JsonObject o = pick(d, DEPARTMENT);
            o.addProperty("hasChild", find(s.list("departments"), "parentId", str(d, "id")) != null);
            depts.add(o);
        }
        JsonArray users = new JsonArray();
        for (JsonObject m : s.list("members")) if (str(m, "deptId").equals(dept)) users.add(member(m));
        JsonObject out = new JsonObject();
        out.add("dept", depts);
        out.add("user", users);
        return out;
    }

    /** user/{userId}/{deptId}?pageNum&rownum: MemberListData {PageDataTObject, itemList:[MEMBER]} of the department. */
    private Object deptMembers(Call c) throws Fail {
        self(c, c.v("userId"));
        String dept = c.v("deptId");
        require("0".equals(dept) || find(s.list("departments"), "id", dept) != null, 404, "部门不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.list("members")) if (str(m, "deptId").equals(dept)) rows.add(member(m));
        return page(rows, c.q("pageNum"), c.q("rownum"), 10);
    }

    /** user?userId&search&pageNum&rownum: MemberListData of members whose name, user name, phone, position or company holds search. */
    private Object searchMembers(Call c) throws Fail {
        self(c, c.q("userId"));
        String key = c.q("search");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.list("members")) {
            if (contains(str(m, "realname"), key) || contains(str(m, "username"), key) || contains(str(m, "phone"), key)
                    || contains(str(m, "position"), key) || contains(str(m, "companyName"), key)) {
                rows.add(member(m));
            }
        }
        return page(rows, c.q("pageNum"), c.q("rownum"), 10);
    }

    /** user/detail/{id}: DetailData of an org member, else an outer contact, else a link-man with that id. */
    private Object detail(Call c) throws Fail {
        String id = c.v("id");
        JsonObject m = find(s.list("members"), "userId", id);
        if (m != null) {
            JsonObject mm = member(m);
            JsonObject o = pick(mm, DETAIL);
            o.addProperty("deptname", str(mm, "deptName"));
            o.addProperty("type", "org");
            return o;
        }
        JsonObject o = new JsonObject();
        JsonObject w = find(s.list("outerContacts"), "id", id);
        if (w != null && str(w, "ownerId").equals(c.myId())) {
            o.addProperty("userId", id);
            o.addProperty("realname", str(w, "name"));
            o.addProperty("phone", str(w, "phone"));
            o.addProperty("email", str(w, "email"));
            o.addProperty("avatar", str(w, "avatar"));
            o.addProperty("companyName", str(w, "company"));
            o.addProperty("position", str(w, "position"));
            o.addProperty("deptname", str(w, "deptname"));
            o.addProperty("type", "out");
            return o;
        }
        for (JsonObject co : s.list("linkCompanies")) {
            for (JsonElement e : co.getAsJsonArray("linkMen")) {
                JsonObject l = e.getAsJsonObject();
                if (!str(l, "userId").equals(id) && !str(l, "id").equals(id)) continue;
                o.addProperty("userId", str(l, "userId"));
                o.addProperty("username", str(l, "userName"));
                o.addProperty("realname", str(l, "userName"));
                o.addProperty("phone", str(l, "phone"));
                o.addProperty("email", str(l, "email"));
                o.addProperty("imId", str(l, "imId"));
                o.addProperty("baseId", str(l, "baseid"));
                o.addProperty("companyName", str(l, "comName"));
                o.addProperty("position", str(l, "position"));
                o.addProperty("landlinePhone", str(l, "landlinePhone"));
                o.addProperty("type", "gov");
                return o;
            }
        }
        throw new Fail(404, "联系人不存在");
    }

    // ------------------------------------------------------------------ outer contacts

    private List<JsonObject> outers(String owner, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : s.list("outerContacts")) {
            if (!str(w, "ownerId").equals(owner)) continue;
            if (contains(str(w, "name"), key) || contains(str(w, "phone"), key) || contains(str(w, "company"), key)
                    || contains(str(w, "position"), key) || contains(str(w, "deptname"), key) || contains(str(w, "note"), key)) {
                rows.add(pick(w, OUTER));
            }
        }
        return rows;
    }

    /** user/external/{userId}?pageNum&rownum: OuterMemberListData {PageDataTObject, itemList:[OUTER]}, newest first. */
    private Object outerList(Call c) throws Fail {
        return page(outers(self(c, c.v("userId")), ""), c.q("pageNum"), c.q("rownum"), 10);
    }

    /** user/external/search?userId&search&pageNum&rownum: the same, filtered by name, phone, company, position, dept or note. */
    private Object outerSearch(Call c) throws Fail {
        return page(outers(self(c, c.q("userId")), c.q("search")), c.q("pageNum"), c.q("rownum"), 10);
    }

    /** POST user/external, body AddOuterBody {userid (the owner), name, phone, address, company, email, note, deptname, position}. */
    private Object addOuter(Call c) throws Fail {
        String owner = self(c, c.b("userid"));
        require(!c.b("name").trim().isEmpty(), 400, "姓名不能为空");
        require(!c.b("phone").trim().isEmpty(), 400, "手机号不能为空");
        for (JsonObject w : s.list("outerContacts")) {
            require(!(str(w, "ownerId").equals(owner) && str(w, "phone").equals(c.b("phone").trim())), 400, "该联系人已存在");
        }
        JsonObject w = new JsonObject();
        String id = s.nextId("w");
        w.addProperty("id", id);
        w.addProperty("ownerId", owner);
        w.addProperty("userid", id);
        for (String k : new String[]{"name", "position", "note", "address", "company", "phone", "email", "deptname"}) {
            w.addProperty(k, c.b(k).trim());
        }
        w.addProperty("avatar", "");
        s.prepend("outerContacts", w);
        c.msg = "添加成功";
        return pick(w, OUTER);
    }

    /** DELETE user/external?userId&externalId: removes one of the caller's outer contacts; data the id. */
    private Object deleteOuter(Call c) throws Fail {
        String owner = self(c, c.q("userId"));
        JsonObject w = find(s.list("outerContacts"), "id", c.q("externalId"));
        require(w != null && str(w, "ownerId").equals(owner), 404, "联系人不存在");
        s.remove("outerContacts", w);
        c.msg = "删除成功";
        return c.q("externalId");
    }

    // ------------------------------------------------------------------ company directory (v2/search)

    /** The codes of the app's DropMenuAdapter: status 1..5, capital (10k CNY) and year ranges 1..5, [min, max). */
    private static final String[] STATUS = {"", "存续", "在业", "注销", "吊销", "迁出"};
    private static final String[] CAPITAL = {"", "0-100", "100-500", "500-1000", "1000-5000", "5000-"};
    private static final String[] YEARS = {"", "0-1", "1-3", "3-5", "5-10", "10-"};

    /**
     * The filters both searches take, as DropMenuAdapter sends them ("0" or empty = any): status = code of
     * company_status_s (1 存续, 2 在业, 3 注销, 4 吊销, 5 迁出); industry = the seed's industry letter ("A".."T");
     * adcode = prefix of the seed's 6-digit adcode after dropping trailing "00" pairs ("440000" = the province);
     * capital = code of a range in 10k CNY (1 under 100, 2 100-500, 3 500-1000, 4 1000-5000, 5 from 5000);
     * year = code of a range of years since registration (1 under 1, 2 1-3, 3 3-5, 4 5-10, 5 from 10).
     * An unknown code matches nothing.
     */
    private static boolean filters(JsonObject co, Call c) {
        String status = c.q("status"), industry = c.q("industry"), adcode = c.q("adcode");
        if (any(status) && !str(co, "company_status_s").equals(code(STATUS, status))) return false;
        if (any(industry) && !industry.equals(str(co, "industry"))) return false;
        if (any(adcode) && !str(co, "adcode").startsWith(adcode.replaceAll("(00)+$", ""))) return false;
        if (any(c.q("capital")) && !inRange(num(str(co, "capital"), 0), code(CAPITAL, c.q("capital")))) return false;
        int years = Calendar.getInstance().get(Calendar.YEAR) - num(str(co, "register_date_s").split("-")[0], 0);
        return !any(c.q("year")) || inRange(years, code(YEARS, c.q("year")));
    }

    private static String code(String[] values, String code) {
        int i = num(code, 0);
        return i > 0 && i < values.length ? values[i] : null;
    }

    private static boolean any(String v) {
        return !v.isEmpty() && !"0".equals(v);
    }

    private static boolean inRange(int v, String range) {
        if (range == null) return false;
        String[] p = range.split("-", -1);
        return v >= num(p[0], Integer.MIN_VALUE) && v < num(p[1], Integer.MAX_VALUE);
    }

    /**
     * sorter (DropMenuAdapter's codes): "0" seed order, "1" newest registration first, "2" oldest first, "3" capital
     * high to low, "4" capital low to high.
     */
    private static void sort(List<JsonObject> rows, String sorter) {
        Comparator<JsonObject> cmp = null;
        if ("1".equals(sorter)) cmp = Comparator.comparing((JsonObject o) -> str(o, "register_date_s")).reversed();
        if ("2".equals(sorter)) cmp = Comparator.comparing((JsonObject o) -> str(o, "register_date_s"));
        if ("3".equals(sorter)) cmp = Comparator.comparingInt((JsonObject o) -> num(str(o, "capital"), 0)).reversed();
        if ("4".equals(sorter)) cmp = Comparator.comparingInt((JsonObject o) -> num(str(o, "capital"), 0));
        if (cmp != null) rows.sort(cmp);
    }

    static String highlight(String text, String key) {
        if (key.isEmpty()) return text;
        Matcher m = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE).matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(HIGHLIGHT + m.group() + "</i>"));
        m.appendTail(sb);
        return sb.toString();
    }

    private static List<String> people(JsonObject co) {
        List<String> p = new ArrayList<>();
        p.add(str(co, "legal_person_s"));
        JsonArray staff = co.getAsJsonArray("staff");
        if (staff != null) for (JsonElement e : staff) p.add(e.getAsString());
        return p;
    }

    /**
     * companyList?sorter&page&key&status&capital&year&industry&adcode (10 a page): CompanyListData
     * {PageDataTObject, itemList:[COMPANY]} of companies whose name, legal person or staff holds key.
     */
    private Object companySearch(Call c) throws Fail {
        String key = c.q("key");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject co : s.list("directory")) {
            boolean byPerson = false;
            for (String p : people(co)) byPerson |= contains(p, key);
            if ((contains(str(co, "company_name_s"), key) || byPerson) && filters(co, c)) hits.add(co);
        }
        sort(hits, c.q("sorter"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject co : hits) {
            JsonObject o = pick(co, COMPANY);
            o.addProperty("company_name_s", highlight(str(co, "company_name_s"), key));
            o.addProperty("legal_person_s", highlight(str(co, "legal_person_s"), key));
            rows.add(o);
        }
        return page(rows, c.q("page"), "10", 10);
    }

    /**
     * staffMainList (same query): LegalCompanyListData {PageDataTObject, itemList:[{id, companyName, man}]}, one row
     * per person (legal person or staff) whose name holds key, in a company that passes the filters.
     */
    private Object legalSearch(Call c) throws Fail {
        String key = c.q("key");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject co : s.list("directory")) if (filters(co, c)) hits.add(co);
        sort(hits, c.q("sorter"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject co : hits) {
            List<String> people = people(co);
            for (int i = 0; i < people.size(); i++) {
                if (!contains(people.get(i), key)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(co, "id") + "_" + (i + 1));
                o.addProperty("companyName", str(co, "company_name_s"));
                o.addProperty("man", highlight(people.get(i), key));
                rows.add(o);
            }
        }
        return page(rows, c.q("page"), "10", 10);
    }
}
