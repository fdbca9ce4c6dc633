/*
 * Part of the PictureSelector stand-in: the crop step of enableCrop(true). A headless support fragment
 * opens the picker or camera, then hands the picked file to ucrop's UCropActivity, started by the
 * calling activity under the caller's request code; obtainMultipleResult then reads the crop result
 * (UCrop.getOutput) as the LocalMedia's cutPath.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class PictureCropStep extends Fragment {

    private static final String TAG = "PictureCropStep";
    private static final int PICK = 1;

    private Intent pickIntent;
    private boolean started;

    /** Opens pickIntent from activity; the crop result reaches activity under requestCode. */
    static void start(FragmentActivity activity, Intent pickIntent, int requestCode, int aspectX, int aspectY) {
        PictureCropStep step = new PictureCropStep();
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putInt("aspectX", aspectX);
        args.putInt("aspectY", aspectY);
        step.setArguments(args);
        step.pickIntent = pickIntent;
        activity.getSupportFragmentManager().beginTransaction().add(step, TAG).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && pickIntent != null && !started) {
            started = true;
            try {
                startActivityForResult(pickIntent, PICK);
            } catch (ActivityNotFoundException e) {
                PictureSelector.setPendingCameraPath(null);
                ToastUtils.showShort(MediaStore.ACTION_IMAGE_CAPTURE.equals(pickIntent.getAction()) ? "没有可用的相机" : "没有可用的相册");
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(resultCode == Activity.RESULT_OK ? data : null);
        if (activity != null && !picked.isEmpty()) {
            String path = picked.get(0).getPath();
            File out = new File(PictureSelector.pictureDir(activity), "CROP_" + System.currentTimeMillis() + ".jpg");
            PictureSelector.setPendingCropSource(path);
            UCrop crop = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out));
            int x = getArguments().getInt("aspectX");
            int y = getArguments().getInt("aspectY");
            if (x > 0 && y > 0) {
                crop.withAspectRatio(x, y);
            }
            // The crop result always goes to the activity, even when PictureSelector was created
            // from a fragment; in the library the result reaches the fragment that started the
            // picker.
            crop.start(activity, getArguments().getInt("requestCode"));
        }
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
