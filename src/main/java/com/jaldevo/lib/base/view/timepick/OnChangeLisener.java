package com.jaldevo.lib.base.view.timepick;

import java.util.Date;

/** Told the picked time each time a wheel of a DatePickDialog turns. */
public interface OnChangeLisener {
    void onChanged(Date date);
}
