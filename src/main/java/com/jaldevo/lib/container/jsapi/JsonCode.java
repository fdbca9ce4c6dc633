/*
 * Two result codes, 200 for success and 400 for failure. Replies send the code as a string and the
 * name as msg.
 */
package com.jaldevo.lib.container.jsapi;

/**
 * 描述：JsApi 返回给页面的结果码，{code: String.valueOf(getCode()), msg: getName()}
 */
public enum JsonCode {

    SUCCESS(200, "成功"),
    FAIL(400, "失败");

    private int code;

    private String name;

    private JsonCode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
