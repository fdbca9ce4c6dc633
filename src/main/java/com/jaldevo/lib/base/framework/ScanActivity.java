/*
 * Takes a picture to text in three steps. A button starts either the camera (asking for the CAMERA
 * permission first when needed) or the system picker. onActivityResult turns the returned image
 * into a Bitmap through loadBitmap or the camera's thumbnail extra. decode then runs ZXing over
 * its pixels. photoFile carries the camera's output path across the round trip and is kept in the
 * saved state, so a recreated screen still finds it.
 */
package com.jaldevo.lib.base.framework;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.zqt.gov.baseapp.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from a picture: the user takes one with the system camera or picks one from the
 * gallery, and the first code found is returned with setResult(RESULT_OK) and the String extra
 * "result". When no code is found a toast says so and the screen stays open for another try;
 * leaving with back returns RESULT_CANCELED and no data.
 */
public class ScanActivity extends AppCompatActivity {

    /**
     * Separate request codes keep the camera, gallery and permission answers apart in the result
     * callbacks.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    /** Longest side, in pixels, a picture is scaled down to before decoding. */
    private static final int MAX_SIDE = 1280;

    private ImageView previewIv;
    /**
     * This is the target file of the last camera request, and it stays null until openCamera runs.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_scan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.base_scan_toolbar);
        toolbar.setTitle(R.string.base_scan_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        previewIv = (ImageView) findViewById(R.id.base_scan_preview);
        // Restores the path written in onSaveInstanceState, so a photo taken while this activity
        // was recreated is still read from its file.
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photoFile = new File(savedInstanceState.getString("photo"));
        }
        findViewById(R.id.base_scan_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is already held, the camera starts now; otherwise
                // onRequestPermissionsResult starts it once the user grants it.
                if (ContextCompat.checkSelfPermission(ScanActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ActivityCompat.requestPermissions(ScanActivity.this,
                            new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            }
        });
        findViewById(R.id.base_scan_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo", photoFile.getAbsolutePath());
        }
    }

    /** Starts the system camera, which writes the photo to a file in the cache directory. */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app to handle the intent, startActivityForResult would throw
        // ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.base_scan_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        // A timestamped name gives each capture its own file in the cache directory.
        photoFile = new File(getCacheDir(), "scan_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared for this app whose paths cover the
        // cache directory; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, CommonConstants.APPLICATION_ID + ".provider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app writes through the content URI, so it needs the write grant as well as
        // the read grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted; then nothing starts, and the
        // user can tap again.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker leaves the screen open and shows no message.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // length() is 0 when the file is missing or empty, and in that case the thumbnail
            // extra is tried instead.
            if (photoFile != null && photoFile.length() > 0) {
                bitmap = loadBitmap(Uri.fromFile(photoFile));
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // Cameras that ignore EXTRA_OUTPUT return a small picture in the "data" extra.
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            bitmap = loadBitmap(data.getData());
        } else {
            // Unknown request codes, and a gallery answer without a URI, end here without a
            // message.
            return;
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.base_scan_read_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        // The picture is shown before decoding, so the user sees what was tried even when no code
        // is found.
        previewIv.setImageBitmap(bitmap);
        String text = decode(bitmap);
        if (text == null) {
            Toast.makeText(this, R.string.base_scan_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra("result", text);
        // Only a decoded text ends the screen with RESULT_OK.
        setResult(RESULT_OK, result);
        finish();
    }

    /** Reads the picture at uri, scaled down so its longest side is at most MAX_SIDE; null if unreadable. */
    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the size, so the sample factor is known before any pixels
            // are allocated.
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            // sample doubles until the longest side divided by it fits. For a 4000x3000 picture
            // that gives 4000, then 2000, then 1000, so sample is 4 and the result is about
            // 1000x750. If the size could not be read, both sides are -1, sample stays 1, and the
            // second decode returns null.
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                // A second stream is opened because the first was consumed by the size pass.
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            // A URI that cannot be opened or read gives null, which onActivityResult reports as a
            // read failure.
            return null;
        }
    }

    /** The text of the first code found in bitmap, or null if there is none. */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels fills one ARGB int per pixel, row by row with stride width, in the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for a more thorough search, and CHARACTER_SET makes ZXing read
        // byte-mode content as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            // A second pass with the other binarizer finds codes in some unevenly lit photos.
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (ReaderException e2) {
                // When both binarizers fail the result is null, and the caller reports that as no
                // code found.
                return null;
            }
        }
    }
}
