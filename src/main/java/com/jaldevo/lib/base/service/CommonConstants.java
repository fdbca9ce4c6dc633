package com.jaldevo.lib.base.service;

/**
 * Service settings. BASE_URL and JB_TASK_URL point at the backend, GOV_AUTHORIZE_URL at the authorize
 * service of device.base code/encode and OCR_GATEWAY_URL at the business-card OCR gateway; here all are
 * the stand-in server (stubs/server) on this machine.
 */
public class CommonConstants {

    public static final String BASE_URL = "http://127.0.0.1:18089/";

    public static final String JB_TASK_URL = BASE_URL + "jb/";

    public static final String GOV_AUTHORIZE_URL = "http://127.0.0.1:18089/";

    public static final String OCR_GATEWAY_URL = "http://127.0.0.1:18089/";

    public static final String CLIENT_ID = "zqt_gov_android";

    public static final String CLIENT_SECRET = "zqt_gov_secret";

    public static final String APP_CODE = "zqt_gov";

    public static final String APPLICATION_ID = "com.jaldevo.zqt.gov.baseapp";
}
