package com.jalrolia.gamepower.utils;

public class UserUtils {

    public static boolean isLogin() {
        return !FormatUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return SpUtils.getInstance().getString("token", "");
    }

    public static int getUserId() {
        return Integer.parseInt(SpUtils.getInstance().getString("user_id", "0"));
    }

    public static void saveLogin(String token, int userId) {
        SpUtils.getInstance().putString("token", token);
        SpUtils.getInstance().putString("user_id", String.valueOf(userId));
    }
}
