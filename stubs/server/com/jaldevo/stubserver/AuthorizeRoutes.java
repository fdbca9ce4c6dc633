package com.jaldevo.stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static com.jaldevo.stubserver.StubServer.Call;
import static com.jaldevo.stubserver.StubServer.EXPIRED;
import static com.jaldevo.stubserver.StubServer.Fail;
import static com.jaldevo.stubserver.StubServer.require;

/**
 * Stand-in for the gov authorize service (CommonConstants.GOV_AUTHORIZE_URL) that the JS APIs device.base.code and
 * encode ask, served by the same StubServer: a plain sign-in stand-in, no keys, no signing.
 * GET v3/user/code/enc?clientId= with the session's "Authorization: Bearer" token makes a one-time code bound to
 * that user and clientId; GET v3/user/code/dec?clientId=&code= answers the bound userId and uses the code up.
 * Answers {"code":200,"msg":"成功","data":...}. A failure's envelope goes with its code as HTTP status (401, 400),
 * since DeviceBaseJsApi reads data from any 2xx answer and shows msg from the others.
 */
final class AuthorizeRoutes {

    /** One-time code -> {userId, clientId}. */
    private final Map<String, String[]> codes = new HashMap<>();

    static void register(StubServer s) {
        AuthorizeRoutes a = new AuthorizeRoutes();
        s.raw("GET", "v3/user/code/enc", a::encode);
        s.raw("GET", "v3/user/code/dec", a::decode);
    }

    private Object encode(Call c) throws Fail {
        require(c.me != null, 401, EXPIRED);
        require(!c.q("clientId").isEmpty(), 400, "缺少clientId参数");
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, new String[]{c.myId(), c.q("clientId")});
        return ok(code);
    }

    private Object decode(Call c) throws Fail {
        String[] grant = codes.get(c.q("code"));
        require(grant != null, 400, "code无效或已使用");
        require(grant[1].equals(c.q("clientId")), 400, "clientId不匹配");
        codes.remove(c.q("code"));
        return ok(grant[0]);
    }

    private static JsonObject ok(String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "成功");
        o.addProperty("data", data);
        return o;
    }
}
