/*
 * Declares the app's custom permission names as string constants, all prefixed with the
 * application package, so code can refer to them without retyping the strings.
 */
package com.jaldevo.zqt.gov.baseapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.jaldevo.zqt.gov.baseapp.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.jaldevo.zqt.gov.baseapp.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.jaldevo.zqt.gov.baseapp.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "com.jaldevo.zqt.gov.baseapp.permission.RECEIVE_MSG";
  }
}
