package com.jaldevo.lib.base.view.panterdialog;

/** Kind of PanterDialog: STANDARD shows a message, SINGLECHOICE a list to pick one entry from. */
public enum DialogType {
    STANDARD,
    SINGLECHOICE
}
