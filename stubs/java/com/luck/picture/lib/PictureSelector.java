/*
 * Stand-in for PictureSelector's PictureSelector: opens the system picker (ACTION_GET_CONTENT) or the
 * camera (MediaStore.ACTION_IMAGE_CAPTURE) for a result, and turns that result into LocalMedia items.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** File the last camera request asked the camera app to write (EXTRA_OUTPUT), until its result is read. */
    private static String sPendingCameraPath;
    /** Picked file that PictureCropStep handed to UCropActivity, until the crop result is read. */
    private static String sPendingCropSource;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return activity;
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    static void setPendingCameraPath(String path) {
        sPendingCameraPath = path;
    }

    static void setPendingCropSource(String path) {
        sPendingCropSource = path;
    }

    /**
     * The picked media of a picker/camera result. A crop result (UCrop.getOutput) gives the picked
     * file with the cropped file as cutPath. Else a camera photo written to the requested file comes
     * first; otherwise the result's Uri(s) (data or ClipData) or its thumbnail bitmap ("data" extra).
     * A null intent or a cancelled camera gives an empty list.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri cut = data == null ? null : UCrop.getOutput(data);
        if (cut != null && cut.getPath() != null) {
            String source = sPendingCropSource;
            sPendingCropSource = null;
            LocalMedia media = new LocalMedia(source == null ? cut.getPath() : source, "image/jpeg", PictureMimeType.ofImage());
            media.setCutPath(cut.getPath());
            result.add(media);
            return result;
        }
        // Unlike the library, which reads only the selection list stored in the result intent,
        // this pending path is shared static state that the first call clears, so reading an
        // unrelated result here also uses it up.
        String cameraPath = sPendingCameraPath;
        sPendingCameraPath = null;
        if (cameraPath != null) {
            File file = new File(cameraPath);
            if (file.isFile() && file.length() > 0) {
                result.add(new LocalMedia(cameraPath, "image/jpeg", PictureMimeType.ofImage()));
                return result;
            }
            file.delete();
        }
        if (data == null) {
            return result;
        }
        Context context = Utils.getApp();
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addUri(context, clip.getItemAt(i).getUri(), result);
            }
        } else if (data.getData() != null) {
            addUri(context, data.getData(), result);
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            String path = saveBitmap(context, (Bitmap) data.getExtras().get("data"));
            if (path != null) {
                result.add(new LocalMedia(path, "image/jpeg", PictureMimeType.ofImage()));
            }
        }
        return result;
    }

    private static void addUri(Context context, Uri uri, List<LocalMedia> out) {
        if (uri == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        String type = null;
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            path = uri.getPath();
        } else {
            type = resolver.getType(uri);
            path = queryDataColumn(resolver, uri);
            if (path == null || !new File(path).isFile()) {
                // When the provider gives no readable file, the content is copied into the picture
                // cache folder and that copy's path is returned; paths from the library's own grid
                // point at the media files themselves.
                path = copyToCache(context, uri, type);
            }
        }
        if (path == null) {
            return;
        }
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
            type = TextUtils.isEmpty(ext) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        out.add(new LocalMedia(path, type == null ? "image/jpeg" : type, kindOf(type)));
    }

    private static int kindOf(String type) {
        if (type == null || type.startsWith("image/")) {
            return PictureMimeType.ofImage();
        }
        if (type.startsWith("video/")) {
            return PictureMimeType.ofVideo();
        }
        if (type.startsWith("audio/")) {
            return PictureMimeType.ofAudio();
        }
        return PictureMimeType.ofAll();
    }

    private static String queryDataColumn(ContentResolver resolver, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException ignored) {
            // a provider without a _data column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri, String type) {
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(pictureDir(context), "PICK_" + System.currentTimeMillis() + "_"
                + Math.abs(uri.hashCode()) + (ext == null ? "" : "." + ext));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(pictureDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    static File pictureDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        return dir;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
                // nothing to do
            }
        }
    }
}
