/*
 * Keeps login and cached profile data in SpUtils. The token and user id are stored as strings, and
 * the user and Steam beans as fastjson JSON under their own keys.
 */
package com.jalrolia.gamepower.utils;

import com.alibaba.fastjson.JSON;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.UserInfoBean;

public class UserUtils {

    public static boolean isLogin() {
        // Logged in means the stored token is non-empty.
        return !FormatUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return SpUtils.getInstance().getString("token", "");
    }

    public static int getUserId() {
        // The id is stored as a decimal string, e.g. saveLogin(t, 42) stores "42" and this parses
        // 42; with no stored id it returns 0. A non-numeric value throws NumberFormatException.
        return Integer.parseInt(SpUtils.getInstance().getString("user_id", "0"));
    }

    /**
     * getUserId relies on these two keys being written together.
     */
    public static void saveLogin(String token, int userId) {
        SpUtils.getInstance().putString("token", token);
        SpUtils.getInstance().putString("user_id", String.valueOf(userId));
    }

    public static boolean loggedIn;

    public static UserInfoBean getUserInfo() {
        // Reads back whatever saveUserInfo last serialized.
        return JSON.parseObject(SpUtils.getInstance().getString("user_info", ""), UserInfoBean.class);
    }

    public static void saveUserInfo(UserInfoBean bean) {
        SpUtils.getInstance().putString("user_info", JSON.toJSONString(bean));
    }

    public static SteamAchievementBean getSteamInfo() {
        return JSON.parseObject(SpUtils.getInstance().getString("steam_info", ""), SteamAchievementBean.class);
    }

    public static void saveSteamInfo(SteamAchievementBean bean) {
        SpUtils.getInstance().putString("steam_info", JSON.toJSONString(bean));
    }
}
