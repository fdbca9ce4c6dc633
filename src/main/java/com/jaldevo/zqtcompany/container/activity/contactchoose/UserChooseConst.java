/*
 * Holds the default upper limit on how many people can be chosen.
 */
package com.jaldevo.zqtcompany.container.activity.contactchoose;

public class UserChooseConst {
    /**
     * 最大选择的人数
     */
    public static final int DEFAULT_MAX_COUNT = 100;
}
