/*
 * Security level enum pairing a lookup code with a display label; getByCode turns an Intent string
 * back into a constant.
 */
package com.jaldevo.lib.container;

public enum ContainerLevel {
    HOUSE("HOUSE", "内部"),
    THIRDPART("THIRDPART", "第三方");

    private String code;
    private String name;

    private ContainerLevel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Only an exact code matches: "house" returns null, and so does " HOUSE", since the trim is
     * used only for the blank check.
     */
    public static ContainerLevel getByCode(String code) {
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
