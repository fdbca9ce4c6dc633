package com.jaldevo.lib.base.view.panterdialog.enums;

/** How a PanterDialog enters: SLIDE moves it up from below while it fades in. */
public enum Animation {
    SLIDE
}
