/*
 * Hides the status bar with a window flag, loads the image named by the extra with Glide, and
 * finishes on a tap on the image.
 */
package com.jaldevo.lib.base.framework;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaldevo.zqt.gov.baseapp.R;

/** Shows the picture at the extra "url" full screen on black; a tap closes it. */
public class BigPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.base_activity_big_photo);
        ImageView imageView = (ImageView) findViewById(R.id.base_big_photo_iv);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load stops when
        // the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
