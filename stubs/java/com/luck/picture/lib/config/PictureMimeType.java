/*
 * Stand-in for PictureSelector's PictureMimeType: the media kinds a picker can be opened for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    public static int ofAudio() {
        return TYPE_AUDIO;
    }

    /** The MIME filter for ACTION_GET_CONTENT. */
    public static String toMimeFilter(int type) {
        switch (type) {
            case TYPE_IMAGE:
                return "image/*";
            case TYPE_VIDEO:
                return "video/*";
            case TYPE_AUDIO:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}
