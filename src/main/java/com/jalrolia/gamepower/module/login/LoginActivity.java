/*
 * WeChat login screen. The button sends a WeChat authorisation request, and the resulting code
 * comes back as an RxBus event tagged "login_by_wechat". That code is exchanged with the server
 * for a token and user id, which are saved before the screen closes. The activity stays registered
 * on the bus from initView until onDestroy.
 */
package com.jalrolia.gamepower.module.login;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.core.wechat.WxApiFactory;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        findViewById(R.id.tv_login_wechat).setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            // The userinfo scope and the "login" state are sent to WeChat with the request.
            req.scope = "snsapi_userinfo";
            req.state = "login";
            WxApiFactory.create(this).sendReq(req);
        });
    }

    /**
     * Invoked through RxBus rather than called directly; the payload is the authorisation code.
     */
    @Subscribe(tags = {@Tag("login_by_wechat")})
    public void onWechatCode(String code) {
        // With no explicit event given, AutoDispose ends the subscription at the lifecycle event
        // opposite to the state at subscribe time.
        GameApi.getInstance()
                .loginByWechat(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResultObserver<LoginBean>() {
                    @Override
                    public void onResult(LoginBean bean) {
                        UserUtils.saveLogin(bean.getToken(), bean.getUser_id());
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
