/*
 * Stand-in for PictureSelector's PictureConfig: request code and selection modes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The request code callers pass to forResult and look for in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
