// Stand-in for the Weibo share SDK 4.x (no registry serves it): what the app calls.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

// Hands the message's text to the Weibo client, where one is installed; a result intent answers through the callback.
public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() { return true; }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.sina.weibo")
                .putExtra(Intent.EXTRA_TEXT, message.textObject == null ? "" : message.textObject.text);
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null) return;
        int code = intent.getIntExtra("_weibo_resp_errcode", -1);
        if (code == 0) callback.onWbShareSuccess();
        else if (code == 1) callback.onWbShareCancel();
        else callback.onWbShareFail();
    }
}
