/*
 * Receives WeChat SDK callbacks. Both onCreate and onNewIntent hand the incoming intent to
 * handleIntent, which dispatches the result to onResp here. A share result is reported as a toast,
 * and a successful login authorization posts its code on RxBus under the tag login_by_wechat.
 * Every response ends by finishing the activity.
 */
package com.jalrolia.gamepower.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.jalrolia.gamepower.core.wechat.WxApiFactory;
import com.jalrolia.gamepower.utils.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must exist before handleIntent is called, and onNewIntent relies on it
        // having been set here.
        wxApi = WxApiFactory.create(this);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this intent instead of
        // the one that first started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests that come from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 类型 2：分享消息的返回
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.show("分享成功");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.show("发送拒绝");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show("发送取消");
                    break;
                // Any other error code gets a generic message.
                default:
                    ToastUtils.show("发送返回");
                    break;
            }
        } else if (baseResp instanceof SendAuth.Resp) {
            // Any code other than OK, whether denied, cancelled or something else, is treated as a
            // cancelled authorization.
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("授权取消");
            } else {
                // Posts only the authorization code string; whatever subscribes to that tag
                // receives it.
                RxBus.get().post("login_by_wechat", ((SendAuth.Resp) baseResp).code);
            }
        }
        // Runs for every response, including types that match neither branch.
        finish();
    }
}
