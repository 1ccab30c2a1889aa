package com.jalrolia.gamepower;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.server.GameServer;
import com.jalrolia.gamepower.utils.UserUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the server stand-in where R.string.server_url points, a login, and waiting. */
public class TestServer {
    private static final String RESET = "gamepower.server.reset";
    private static final String STATE = "gamepower.server.state";

    /** Starts the stand-in once per JVM (sandboxes share it through a Runnable) and resets its state. */
    public static void start() throws Exception {
        Object reset = System.getProperties().get(RESET);
        if (reset != null) {
            ((Runnable) reset).run();
            return;
        }
        GameServer server = new GameServer();
        server.start(Uri.parse(MyApplication.getResString(R.string.server_url)).getPort());
        System.getProperties().put(RESET, (Runnable) server::reset);
        System.getProperties().put(STATE, (Supplier<String>) () -> server.store.data.toJSONString());
    }

    /** The stand-in's current state (seed keys, changed by the requests). */
    @SuppressWarnings("unchecked")
    public static JSONObject state() {
        return JSON.parseObject(((Supplier<String>) System.getProperties().get(STATE)).get());
    }

    public static void login(String code) {
        LoginBean bean = GameApi.getInstance().loginByWechat(code).blockingFirst();
        UserUtils.saveLogin(bean.getToken(), bean.getUser_id());
    }

    /** Robolectric runs no view animations: ends the refresh spinner's, which calls the refresh listener. */
    public static void endRefresh(View layout) {
        View circle = ReflectionHelpers.getField(layout, "mCircleView");
        ReflectionHelpers.callInstanceMethod(View.class, circle, "onAnimationEnd");
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            Thread.sleep(20);
        }
    }
}
