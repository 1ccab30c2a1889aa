/*
 * Builds a Weibo share message with one text object: title and link joined by a space, so title
 * "A" with link "b" gives "A b".
 */
package com.jalrolia.gamepower.share.weibo;

import android.app.Activity;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WeiboMessageBuilder {

    public static WeiboMultiMessage build(Activity activity, String title, String desc, String imgUrl, String link) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject text = new TextObject();
        text.text = title + " " + link;
        message.textObject = text;
        return message;
    }
}
