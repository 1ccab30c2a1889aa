// Stand-in for the Weibo share SDK 4.x (no registry serves it): what the app calls.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
