/*
 * Robolectric tests of WXEntryActivity, fed with intents shaped like those WeChat returns.
 * fromWeChat puts a response into extras together with the sender fields and the checksum the SDK
 * checks, deliver starts the activity from that intent, and auth builds an authorisation response.
 * The tests cover a WeChat login that finishes an open LoginActivity, a cancelled authorisation,
 * and the toast shown for each share result.
 */
package com.jalrolia.gamepower.wxapi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.utils.UserUtils;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** The intent WeChat sends back to the app, with the SDK's own checksum. */
    static Intent fromWeChat(BaseResp resp) {
        Bundle extras = new Bundle();
        // The response's own fields go into the extras first, and the sender fields below are
        // added beside them.
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", "weixin://");
        intent.putExtra("_mmessage_sdkVersion", 0x28000000);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed by the SDK helper from the same content, version and package
        // put just above, so all three values must match those extras.
        intent.putExtra("_mmessage_checksum", a.a("weixin://", 0x28000000, "com.tencent.mm"));
        // The command type is taken from the response, so auth and share responses each reach
        // their own handling.
        intent.putExtra("_wxapi_command_type", resp.getType());
        return intent;
    }

    static WXEntryActivity deliver(BaseResp resp) {
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
    }

    static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    @Test
    public void authCodeLogsInThroughLoginActivity() throws Exception {
        // A WeChat package is installed so the login screen's WeChat button goes on to send its
        // request, which shows up as an intent to com.tencent.mm.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.tv_login_wechat).performClick();
        Intent req = shadowOf(login.get()).getNextStartedActivity();
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", req.getStringExtra("_wxapi_sendauth_req_scope"));
        // The entry activity finishes at once, while LoginActivity finishes only after the login
        // completes, which is why that step is awaited.
        WXEntryActivity entry = deliver(auth(BaseResp.ErrCode.ERR_OK, "c1"));
        assertTrue(entry.isFinishing());
        TestServer.await(() -> login.get().isFinishing());
        assertTrue(UserUtils.isLogin());
        int first = UserUtils.getUserId();

        // No button is clicked this time: a second LoginActivity is open when the response with
        // code c2 arrives, and that code yields a different user id.
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        deliver(auth(BaseResp.ErrCode.ERR_OK, "c2"));
        TestServer.await(() -> again.get().isFinishing());
        assertNotEquals(first, UserUtils.getUserId());
    }

    @Test
    public void authCancelStaysLoggedOut() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // A cancelled authorisation carries no code.
        deliver(auth(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());
        assertFalse(login.get().isFinishing());
    }

    @Test
    public void shareResultsShowAsToasts() {
        // Codes and toasts are parallel arrays: the i-th code must produce the i-th toast, and
        // each delivery must finish the activity.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] toasts = {"分享成功", "发送拒绝", "发送取消", "发送返回"};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            assertTrue(deliver(resp).isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
