package com.jaldevo.lib.base.view.timepick;

import java.util.Date;

/** Told the picked time when the sure button of a DatePickDialog is pressed. */
public interface OnSureLisener {
    void onSure(Date date);
}
