package com.jaldevo.lib.base.service.web;

/**
 * The backend's answer envelope: {"code":200,"msg":"...","data":...}. code 200 is success,
 * 401 an expired or unknown session, anything else a failure described by msg.
 */
public class RspModel<T> {

    public static final int CODE_OK = 200;
    public static final int CODE_SESSION_EXPIRED = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isoK() {
        return code == CODE_OK;
    }
}
