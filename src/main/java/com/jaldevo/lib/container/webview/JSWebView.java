/*
 * Page calls arrive at JsBridge.call and go to invoke. invoke splits the method name, parses the
 * arguments with parseArgs, looks up an async method and then a sync one through findMethod, and
 * runs the match by reflection. Async results go through a per-call JsCompletionHandler, which
 * turns them into a JS expression with toJs and posts a callback script through
 * evaluateOnMainThread. Shared state is the namespace map, the lazily created bridge thread and
 * the destroyed flag. After destroy, scripts still queued are dropped and the bridge thread is
 * quit.
 */
package com.jaldevo.lib.container.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldevo.lib.container.jsapi.JsonCode;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 描述：能让页面调用 Java JsApi 的 WebView。
 * <p>
 * Java 侧用 {@link #addJavascriptObject(Object, String)} 按命名空间登记 JsApi 对象（如 "device.base"）。
 * 页面只通过一个真正的 JavascriptInterface 对象 window._bridge 调用，方法全名在最后一个 "." 处分成
 * 命名空间和方法名，参数是 JSON 文本（缺省为 {}），交给方法的是 org.json.JSONObject：
 * <ul>
 * <li>同步方法 m(Object)：{@code window._bridge.call("device.base.version", "{}")} 直接返回结果 JSON 文本；</li>
 * <li>异步方法 m(Object, CompletionHandler)：{@code window._bridge.call("device.base.user", "{}", "cb1")}
 * 返回 ""，结果由这次调用的 CompletionHandler 在主线程执行
 * {@code window._bridgeCallback("cb1", 结果JSON, 是否完成)} 交回页面；complete 只生效一次，
 * setProgressData 可多次（是否完成为 false）。</li>
 * </ul>
 * 只有带 @JavascriptInterface 的 public 方法能被调用。页面加载完成后注入 window.jsBridge.call(method, args, callback)，
 * 它生成回调 id 并定义 window._bridgeCallback。
 * <p>
 * 方法在调用线程上执行（WebView 的 JavaBridge 线程）；调用线程没有 Looper 时，异步方法转到本 WebView
 * 自己的 HandlerThread 上执行，因为很多 JsApi 会在当前线程上创建对话框或 Handler。
 */
public class JSWebView extends WebView {

    private static final String TAG = "JSWebView";

    /** 页面可见的桥对象名：window._bridge */
    public static final String BRIDGE_NAME = "_bridge";

    /** 页面接收异步结果的函数名：window._bridgeCallback(callbackId, result, complete) */
    public static final String CALLBACK_NAME = "_bridgeCallback";

    /** 页面加载完成后注入的调用封装：window.jsBridge.call(method, args, callback) */
    private static final String BRIDGE_SHIM = "(function(){"
            + "if(window.jsBridge){return;}"
            + "var callbacks={},seq=0;"
            + "window." + CALLBACK_NAME + "=function(id,ret,complete){"
            + "var f=callbacks[id];if(!f){return;}if(complete){delete callbacks[id];}f(ret);};"
            + "window.jsBridge={call:function(method,args,callback){"
            + "var a=(args===undefined||args===null)?'{}':(typeof args==='string'?args:JSON.stringify(args));"
            + "var r;"
            + "if(typeof callback==='function'){var id='cb_'+(++seq);callbacks[id]=callback;"
            + "r=window." + BRIDGE_NAME + ".call(method,a,id);}"
            + "else{r=window." + BRIDGE_NAME + ".call(method,a);}"
            + "try{return r?JSON.parse(r):r;}catch(e){return r;}}};"
            + "})();";

    /**
     * Keyed by namespace. A ConcurrentHashMap is used because invoke reads it on the JavaBridge
     * thread while registration may happen on another thread.
     */
    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by bridgeHandler() and released in destroy; both are changed only under this
     * object's monitor.
     */
    private HandlerThread bridgeThread;
    private Handler bridgeHandler;
    /**
     * volatile so that a destroy on one thread is seen by bridge threads and by runnables already
     * posted, which then skip evaluation.
     */
    private volatile boolean destroyed = false;

    public JSWebView(Context context) {
        super(context);
        init();
    }

    public JSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        // super.addJavascriptInterface is used so the single JsBridge is the only Java object the
        // page sees; JsApi objects go into javascriptObjects instead.
        super.addJavascriptInterface(new JsBridge(), BRIDGE_NAME);
        // This client injects the shim. A later setWebViewClient call from outside replaces it,
        // and the shim is then no longer injected.
        setWebViewClient(new JSWebViewClient());
    }

    /**
     * 登记一个 JsApi 对象，页面用 "namespace.方法名" 调用它带 @JavascriptInterface 的方法。
     * 同一命名空间再次登记时替换旧对象。
     */
    public void addJavascriptObject(Object api, String namespace) {
        // A null namespace is stored as "", which is what invoke looks up for a method name with
        // no dot. A null api is ignored and leaves any existing entry in place.
        if (namespace == null) {
            namespace = "";
        }
        if (api != null) {
            javascriptObjects.put(namespace, api);
        }
    }

    /**
     * 在主线程调用页面的一个函数（返回键、菜单、右侧文字的回调），函数名如 "onBack"。
     */
    public void callJsFunction(String function) {
        if (TextUtils.isEmpty(function)) {
            return;
        }
        // Example: "onBack" becomes try{onBack();}catch(e){console.log(e);}, while "onBack(1)"
        // already contains a parenthesis and is used as is. Errors thrown in the page function
        // only go to the console.
        String call = function.contains("(") ? function : function + "()";
        evaluateOnMainThread("try{" + call + ";}catch(e){console.log(e);}");
    }

    /**
     * 在主线程执行一段 JS；当前就在主线程时立即执行。
     */
    public void evaluateOnMainThread(final String script) {
        if (destroyed) {
            return;
        }
        // evaluateJavascript must run on the main thread. destroyed is checked again inside the
        // posted runnable because destroy can happen between post and run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        evaluateJavascript(script, null);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        synchronized (this) {
            // quit discards any calls still queued on the bridge thread.
            if (bridgeThread != null) {
                bridgeThread.quit();
                bridgeThread = null;
                bridgeHandler = null;
            }
        }
        super.destroy();
    }

    /**
     * synchronized so that concurrent async calls from threads without a Looper share one bridge
     * thread instead of each starting its own.
     */
    private synchronized Handler bridgeHandler() {
        if (bridgeHandler == null) {
            bridgeThread = new HandlerThread("JSWebViewBridge");
            bridgeThread.start();
            bridgeHandler = new Handler(bridgeThread.getLooper());
        }
        return bridgeHandler;
    }

    /**
     * 按 "namespace.method" 找到 JsApi 方法并调用。同步方法返回其结果文本；异步方法返回 ""，
     * 结果经 callbackId 对应的 CompletionHandler 交回页面。
     */
    String invoke(String method, String args, String callbackId) {
        if (TextUtils.isEmpty(method)) {
            return errorJson("缺少方法名");
        }
        // Splits at the last dot: "device.base.version" gives namespace "device.base" and name
        // "version". "version" has no dot, so dot is -1, namespace is "" and name is "version".
        int dot = method.lastIndexOf('.');
        String namespace = dot < 0 ? "" : method.substring(0, dot);
        String name = method.substring(dot + 1);
        final Object api = javascriptObjects.get(namespace);
        if (api == null) {
            return errorJson("未找到接口：" + method);
        }
        // Argument errors are returned synchronously, even for calls that have a callback id.
        final JSONObject params = parseArgs(args);
        if (params == null) {
            return errorJson("参数必须为JSON对象：" + args);
        }

        // The async signature is tried first, so when an API has both m(Object) and m(Object,
        // CompletionHandler) the async one is used.
        final Method asyncMethod = findMethod(api.getClass(), name, true);
        if (asyncMethod != null) {
            // A fresh handler is made for each call. Its callbackId is null when the page used
            // call(method, args), and results are then only logged.
            final JsCompletionHandler handler = new JsCompletionHandler(method, callbackId);
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Exceptions thrown by the API method arrive wrapped in
                        // InvocationTargetException and are unwrapped so the page sees the real
                        // message. The handler then completes with a {code:"400", msg} object,
                        // which is ignored if the method had already completed.
                        asyncMethod.invoke(api, params, handler);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause() == null ? e : e.getCause();
                        Log.e(TAG, "js call failed: " + asyncMethod.getName(), cause);
                        handler.complete(errorObject(String.valueOf(cause.getMessage())));
                    } catch (Exception e) {
                        Log.e(TAG, "js call failed: " + asyncMethod.getName(), e);
                        handler.complete(errorObject(String.valueOf(e.getMessage())));
                    }
                }
            };
            // Runs inline when the calling thread has a Looper; otherwise it is posted to the
            // bridge thread and invoke returns before the method runs.
            if (Looper.myLooper() != null) {
                call.run();
            } else {
                bridgeHandler().post(call);
            }
            return "";
        }

        Method syncMethod = findMethod(api.getClass(), name, false);
        if (syncMethod != null) {
            String ret;
            try {
                Object value = syncMethod.invoke(api, params);
                // A null return becomes "". Any other value is sent as its toString, so a
                // JSONObject return gives its JSON text.
                ret = value == null ? "" : value.toString();
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause() == null ? e : e.getCause();
                Log.e(TAG, "js call failed: " + method, cause);
                ret = errorJson(String.valueOf(cause.getMessage()));
            } catch (Exception e) {
                Log.e(TAG, "js call failed: " + method, e);
                ret = errorJson(String.valueOf(e.getMessage()));
            }
            // With a callback id, the sync result is also delivered once through _bridgeCallback
            // as a completed call, as well as being returned.
            if (callbackId != null) {
                new JsCompletionHandler(method, callbackId).complete(ret);
            }
            return ret;
        }
        return errorJson("未找到接口：" + method);
    }

    /**
     * 只找带 @JavascriptInterface 的 public 方法：异步为 (Object, CompletionHandler)，同步为 (Object)。
     */
    private static Method findMethod(Class<?> cls, String name, boolean async) {
        // getMethods lists only public methods, inherited ones included. When several overloads
        // fit, the first one in that order is used.
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (async) {
                // isAssignableFrom accepts a first parameter of JSONObject or any supertype such
                // as Object. The second parameter must be exactly CompletionHandler.
                if (types.length == 2 && types[0].isAssignableFrom(JSONObject.class)
                        && types[1] == CompletionHandler.class) {
                    return m;
                }
            } else if (types.length == 1 && types[0].isAssignableFrom(JSONObject.class)) {
                return m;
            }
        }
        return null;
    }

    /** 空参数视为 {}；不是 JSON 对象时返回 null。 */
    private static JSONObject parseArgs(String args) {
        if (args == null) {
            return new JSONObject();
        }
        String text = args.trim();
        // The literal texts "null" and "undefined" also count as empty arguments.
        if (text.isEmpty() || "null".equals(text) || "undefined".equals(text)) {
            return new JSONObject();
        }
        try {
            // nextValue reads only the first value. Arrays, strings and numbers give null, which
            // invoke reports as a parameter error.
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject ? (JSONObject) value : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject errorObject(String msg) {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", String.valueOf(JsonCode.FAIL.getCode()));
        ret.addProperty("msg", msg);
        return ret;
    }

    private static String errorJson(String msg) {
        return errorObject(msg).toString();
    }

    /** 把结果写成 JS 表达式：JSON 对象/数组原样，其他字符串加引号。 */
    private static String toJs(Object value) {
        // The result is pasted into a script as a JS expression, so it must be valid literal
        // syntax.
        String js;
        if (value == null) {
            js = "null";
        } else if (value instanceof JsonElement || value instanceof JSONObject || value instanceof JSONArray) {
            js = value.toString();
        } else if (value instanceof String) {
            // Example: 'ok' becomes the quoted JS string "ok". ' {"a":1}' parses, so the trimmed
            // text goes in unquoted as an object. '{bad' fails to parse and stays a quoted string.
            String text = ((String) value).trim();
            js = JSONObject.quote((String) value);
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    new JSONTokener(text).nextValue();
                    js = text;
                } catch (Exception ignored) {
                    // not JSON: keep it as a string
                }
            }
        } else if (value instanceof Number || value instanceof Boolean) {
            js = String.valueOf(value);
        } else {
            // Any other object is serialized with a new Gson instance.
            js = new Gson().toJson(value);
        }
        // U+2028 and U+2029 are allowed inside JSON strings but end a line in older JS source, so
        // they are escaped before the text goes into a script.
        return js.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * 页面唯一可见的桥对象 (window._bridge)。
     */
    public class JsBridge {

        /** 同步调用：返回方法结果的 JSON 文本（异步方法返回 ""，结果不回传）。 */
        @JavascriptInterface
        public String call(String method, String args) {
            return invoke(method, args, null);
        }

        /** 带回调 id 的调用：异步结果经 window._bridgeCallback(callbackId, result, complete) 交回。 */
        @JavascriptInterface
        public String call(String method, String args, String callbackId) {
            return invoke(method, args, callbackId);
        }
    }

    /**
     * 绑定到一次调用的 CompletionHandler，可在任意线程调用；complete 只生效一次。
     */
    private class JsCompletionHandler implements CompletionHandler<Object> {

        private final String method;
        private final String callbackId;
        /**
         * compareAndSet lets only the first complete call deliver, whichever thread makes it.
         */
        private final AtomicBoolean completed = new AtomicBoolean(false);

        JsCompletionHandler(String method, String callbackId) {
            this.method = method;
            this.callbackId = callbackId;
        }

        @Override
        public void complete(Object retValue) {
            if (completed.compareAndSet(false, true)) {
                deliver(retValue, true);
            }
        }

        @Override
        public void complete() {
            if (completed.compareAndSet(false, true)) {
                deliver(null, true);
            }
        }

        @Override
        public void setProgressData(Object value) {
            // Progress sent after completion is dropped.
            if (!completed.get()) {
                deliver(value, false);
            }
        }

        private void deliver(Object value, boolean complete) {
            // The result is serialized and logged even when there is no callback id to deliver it
            // to.
            String result = toJs(value);
            Log.i(TAG, method + " -> " + result);
            if (callbackId == null) {
                return;
            }
            // The window._bridgeCallback&& guard makes the call do nothing when the page has not
            // defined the callback. Example: id cb_1, result {"code":"200"} and complete true give
            // window._bridgeCallback&&window._bridgeCallback("cb_1",{"code":"200"},true);
            evaluateOnMainThread("window." + CALLBACK_NAME + "&&window." + CALLBACK_NAME + "("
                    + JSONObject.quote(callbackId) + "," + result + "," + complete + ");");
        }
    }

    /**
     * 页面在本 WebView 内打开，加载完成后注入 window.jsBridge。
     */
    public static class JSWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The shim is injected on every page finish because each navigation starts a fresh
            // window. The shim returns early if window.jsBridge already exists, so a second finish
            // for the same page changes nothing.
            if (view instanceof JSWebView) {
                ((JSWebView) view).evaluateOnMainThread(BRIDGE_SHIM);
            }
        }
    }
}
