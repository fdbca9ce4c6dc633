package com.jaldevo.lib.base.view.progressdialog;

/**
 * Kinds of loading animation of ZLoadingDialog.
 */
public enum Z_TYPE {
    ROTATE_CIRCLE
}
