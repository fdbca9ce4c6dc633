package com.jaldevo.lib.base.view.recyclerview;

import android.content.res.Resources;

import com.jaldevo.zqt.gov.baseapp.R;

/** Shared setup for RefreshRecyclerView. */
public class RefreshRecyclerViewUtil {

    private RefreshRecyclerViewUtil() {
    }

    /** Gives the refresh spinner the app's colours. */
    public static void initRefreshViewColorSchemeColors(RefreshRecyclerView view, Resources resources) {
        view.setColorSchemeColors(resources.getColor(R.color.colorPrimary),
                resources.getColor(R.color.colorAccent), resources.getColor(R.color.colorPrimaryDark));
    }
}
