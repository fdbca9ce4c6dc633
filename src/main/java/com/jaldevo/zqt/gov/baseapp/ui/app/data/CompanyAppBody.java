package com.jaldevo.zqt.gov.baseapp.ui.app.data;

import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppBody;

/**
 * Request body of the catalogue call (init/{keyName}): the same filters and paging as the app list calls.
 */
public class CompanyAppBody extends HomeAppBody {
}
