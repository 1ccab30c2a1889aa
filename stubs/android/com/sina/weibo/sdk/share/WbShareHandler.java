// Stand-in for the Weibo share SDK 4.x (no registry serves it): what the app calls.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

// No Weibo client here: sharing starts nothing; a result intent answers through the callback.
public class WbShareHandler {
    public WbShareHandler(Activity activity) { }

    public boolean registerApp() { return true; }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) { }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null) return;
        int code = intent.getIntExtra("_weibo_resp_errcode", -1);
        if (code == 0) callback.onWbShareSuccess();
        else if (code == 1) callback.onWbShareCancel();
        else callback.onWbShareFail();
    }
}
