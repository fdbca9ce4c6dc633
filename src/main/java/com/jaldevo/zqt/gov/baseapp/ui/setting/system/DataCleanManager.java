package com.jaldevo.zqt.gov.baseapp.ui.setting.system;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存. Deletes the app's cached files: the internal and external cache directories and any
 * folders the caller names. Databases and preferences are kept, since the signed-in user, the
 * contacts and the search history live there.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * Clears the internal cache, the external cache and the contents of each given folder.
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        cleanInternalCache(context);
        cleanExternalCache(context);
        if (filepath != null) {
            for (String filePath : filepath) {
                cleanCustomCache(filePath);
            }
        }
    }

    /**
     * /data/data/(package)/cache
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * /mnt/sdcard/android/data/(package)/cache, when external storage is mounted.
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything inside the folder at filePath; the folder itself stays.
     */
    public static void cleanCustomCache(String filePath) {
        if (filePath != null) {
            deleteFilesByDirectory(new File(filePath));
        }
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files == null) {
                return;
            }
            for (File item : files) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                }
                item.delete();
            }
        }
    }
}
