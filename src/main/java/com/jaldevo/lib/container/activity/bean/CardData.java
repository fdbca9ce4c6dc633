package com.jaldevo.lib.container.activity.bean;

/**
 * 名片识别结果 (ApiService.postCard 的 data): the card fields the outer-contact form reads.
 */
public class CardData extends com.jaldevo.zqtcompany.contact.outercontact.data.CardData {
}
