/*
 * Container type enum whose short codes differ from the constant names; getByCode resolves a code
 * string to its constant.
 */
package com.jaldevo.lib.container;

public enum ContainerType {

    REACT_NATIVE("RN", "REACT_NATIVE容器"),
    LOCAL_H5("LH5", "本地HTML5"),
    REMOTE_H5("RH5", "远程HTML5");

    private String code;

    private String name;

    private ContainerType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Lookup goes by code, not by name: "RN" yields REACT_NATIVE, while "REACT_NATIVE", null or
     * blank input yields null.
     */
    public static  ContainerType getByCode(String code) {
        if(code!=null&&code.trim().length()>0) {
            for (int i=0; i<values().length; i++) {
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
        return name;
    }

}
