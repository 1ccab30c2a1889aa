/*
 * Holds app-level helpers: opening a QQ chat, reading the installed version code, and fetching
 * update info. The update info is stored as JSON under "update_info" in SpUtils.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.pm.PackageInfoCompat;

import com.alibaba.fastjson.JSON;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.network.GameApi;

import io.reactivex.schedulers.Schedulers;

public class AppUtils {

    public static void openQQ(String qq) {
        Context context = MyApplication.getContext();
        // The number is appended raw into the mqqwpa URI's uin parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // NEW_TASK is required because the application context, not an activity, starts the
        // intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null resolve means no app handles the URI, so a toast is shown instead of
        // startActivity throwing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.show("未安装QQ");
        }
    }

    public static long getVersionCode(Context context) {
        try {
            // PackageInfoCompat returns the full long code on every API level.
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the app's own package is not found.
            return 0;
        }
    }

    public static void checkUpdate() {
        // The request runs on the IO scheduler. On success the response bean is serialized with
        // fastjson into preferences. The empty error consumer drops failures instead of passing
        // them to RxJava's global error handler.
        GameApi.getInstance().checkUpdate()
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> SpUtils.getInstance().putString("update_info", JSON.toJSONString(bean)), e -> {
                });
    }
}
