/*
 * Shows a fixed contact screen. layoutID supplies the layout, and onCreate sets up the shared
 * toolbar, hides the action bar's own title so the toolbar's title text view shows the label, and
 * makes the navigation icon close the activity.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.contact;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.zqt.gov.baseapp.R;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity {

    //标题栏
    private Toolbar toolbar;
    private TextView toolbarTitleTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        toolbar = findViewById(R.id.common_toolbar);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);

        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        setSupportActionBar(toolbar);
        // getSupportActionBar is backed by the toolbar only after setSupportActionBar has run on
        // the line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("联系我们");

        setListener();
    }

    private void setListener() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public int layoutID() {
        return R.layout.setting_contact_us_atc;
    }
}
