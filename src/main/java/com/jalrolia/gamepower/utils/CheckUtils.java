package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalrolia.gamepower.module.login.LoginActivity;

public class CheckUtils {

    /** The login gate: logged out opens the login screen and returns true (stop here). */
    public static boolean shouldIntercept(Context context) {
        if (UserUtils.isLogin()) return false;
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
