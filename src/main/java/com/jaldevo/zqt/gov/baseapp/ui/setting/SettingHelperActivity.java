/*
 * Shows the static help page under the shared toolbar. The page title goes into a custom TextView,
 * and tapping the navigation icon closes the page.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.zqt.gov.baseapp.R;

/**
 * 帮助: a static help text page.
 */
public class SettingHelperActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar views are looked up right after super.onCreate, so the layout named by
        // layoutID must be in place by then.
        toolbar = findViewById(R.id.common_toolbar);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        setSupportActionBar(toolbar);
        // Hides the action bar's own title so only the custom TextView's text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("帮助");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int layoutID() {
        return R.layout.setting_helper_act;
    }
}
