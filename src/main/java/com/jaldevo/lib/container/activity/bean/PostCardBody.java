package com.jaldevo.lib.container.activity.bean;

/**
 * 名片识别请求体：{image: 名片照片的 Base64 (JPEG)}
 */
public class PostCardBody extends com.jaldevo.zqtcompany.contact.outercontact.data.PostCardBody {
}
