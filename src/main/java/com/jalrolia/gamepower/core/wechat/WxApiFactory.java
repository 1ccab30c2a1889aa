/*
 * Each call builds a new WeChat API handle for the app id held in string resources and registers
 * that id on it before returning the handle.
 */
package com.jalrolia.gamepower.core.wechat;

import android.content.Context;

import com.jalrolia.gamepower.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiFactory {

    public static IWXAPI create(Context context) {
        String appId = context.getString(R.string.wechat_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
        return api;
    }
}
