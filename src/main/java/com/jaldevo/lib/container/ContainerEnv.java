/*
 * Environment enum pairing each constant with a lookup code and a display label; getByCode maps a
 * code string back to its constant.
 */
package com.jaldevo.lib.container;

public enum ContainerEnv {
    DEV("DEV", "开发"),
    PROD("PROD", "生产环境");

    private String code;
    private String name;

    private ContainerEnv(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The match is exact and case-sensitive: null, blank, "dev" or " DEV" all return null, because
     * only the emptiness check trims.
     */
    public static ContainerEnv getByCode(String code) {
        if(code!=null&&code.trim().length()>0) {
            for (int i = 0; i < values().length; i++) {
                if (values()[i].code.equals(code)) {
                    return values()[i];
                }
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return  name;
    }


}
