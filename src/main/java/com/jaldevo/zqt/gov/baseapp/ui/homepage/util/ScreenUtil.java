package com.jaldevo.zqt.gov.baseapp.ui.homepage.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtil {

    /**
     * Height of the screen in pixels.
     */
    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
