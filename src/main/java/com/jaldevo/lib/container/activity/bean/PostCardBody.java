package com.jaldevo.lib.container.activity.bean;

/**
 * 名片识别请求体：{image: 名片照片的 Base64 (JPEG)}
 */
public class PostCardBody {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
