// Stand-in for the Weibo share SDK 4.x (no registry serves it): what the app calls.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();
    void onWbShareCancel();
    void onWbShareFail();
}
