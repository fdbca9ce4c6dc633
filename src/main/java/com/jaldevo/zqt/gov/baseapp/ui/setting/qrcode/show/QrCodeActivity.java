/*
 * Shows the current user's QR code card. onCreate sets up the toolbar, fills the name and avatar
 * from intent extras with fallbacks, and renders the code with createQrCode from the stored user
 * id. createQrCode is static and depends only on its arguments, turning a ZXing bit matrix into an
 * ARGB bitmap one pixel at a time. No state is kept between calls, and everything is read once in
 * onCreate.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.imageview.AvatarImageView;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的二维码. The code holds the current user's userId, which is what the outer-contacts scanner
 * reads back as the user to add. Extras "nickName" and "portrait" fill the card above it.
 */
public class QrCodeActivity extends BaseActivity {

    /**
     * Side of the generated code in pixels.
     */
    private static final int QR_SIZE = 600;

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private AvatarImageView photoIv;
    private TextView nameTv;
    private ImageView qrCodeIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.common_toolbar);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("我的二维码");

        photoIv = findViewById(R.id.setting_qrcode_photo);
        nameTv = findViewById(R.id.setting_qrcode_name);
        qrCodeIv = findViewById(R.id.setting_qrcode_iv);

        String nickName = getIntent().getStringExtra("nickName");
        String portrait = getIntent().getStringExtra("portrait");
        UserDetails userDetails = CurrentUser.getCurrentUser().getUserDetails();
        // The name falls back to the stored user name only when the extra is null or empty; if
        // neither is there, the layout's own text stays.
        if (!StringUtils.isEmpty(nickName)) {
            nameTv.setText(nickName);
        } else if (userDetails != null) {
            nameTv.setText(userDetails.getUserName());
        }
        // Without a portrait extra no load starts, so the image view keeps whatever the layout
        // gives it.
        if (!StringUtils.isEmpty(portrait)) {
            // LazyHeaders with nothing added gives a GlideUrl that carries no extra headers.
            GlideUrl glideUrl = new GlideUrl(portrait, new LazyHeaders.Builder().build());
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            // The same default avatar shows while loading and when the load fails.
            options.error(R.mipmap.ic_user_photo);
            options.placeholder(R.mipmap.ic_user_photo);
            Glide.with(this).load(glideUrl).apply(options).into(photoIv);
        }

        // With no user or an empty id the code image stays blank instead of encoding an empty
        // string.
        if (userDetails != null && !StringUtils.isEmpty(userDetails.getUserId())) {
            Bitmap bitmap = createQrCode(userDetails.getUserId(), QR_SIZE);
            if (bitmap != null) {
                qrCodeIv.setImageBitmap(bitmap);
            }
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Encodes content as a square QR code bitmap, black on white. Returns null if encoding fails.
     */
    public static Bitmap createQrCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a one-module quiet zone, thinner than the ZXing default of 4, so
        // more of the 600 px goes to the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix is scaled to at least the requested size; for 600 and a short id it is
            // 600 by 600, so the loops below fill 360000 pixels.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, so pixel (x, y) sits at y * width + x; for
                    // example, (3, 2) in a 600-wide image is index 1203.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 matches the int colours in pixels, one int per pixel.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // The caller checks for null and leaves the image empty.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int layoutID() {
        return R.layout.setting_qrcode_act;
    }
}
