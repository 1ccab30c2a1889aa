/*
 * Builds a WeChat Open SDK webpage message from a link, title and description, and sends it
 * through the API object WxApiFactory returns. The scene string picks between a chat and the
 * friend feed.
 */
package com.jalrolia.gamepower.share.wechat;

import android.app.Activity;

import com.jalrolia.gamepower.core.wechat.WxApiFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WeChatShareHelper {

    public static void share(Activity activity, String scene, String link, String title, String desc, String imgUrl) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(link));
        message.title = title;
        message.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string gets the current time in milliseconds appended, so two shares
        // from one session carry different ids.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only the exact string "to_circle" selects the timeline scene; any other value, null
        // included, sends to a chat session.
        req.scene = "to_circle".equals(scene) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WxApiFactory.create(activity).sendReq(req);
    }
}
