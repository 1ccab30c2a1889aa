/*
 * Callbacks through which the mine presenter hands loaded user info, PSN cup data, Steam
 * achievements and Steam settings to the page; the user info may be null.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.bean.PsnCupBean;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamConfig;
import com.jalrolia.gamepower.bean.UserInfoBean;

public interface MineView {
    void onUserInfoLoaded(UserInfoBean userInfoBean);

    void onPsnCupLoaded(PsnCupBean data);

    void onSteamAchievementLoaded(SteamAchievementBean steamAchievementBean);

    void onSteamConfigLoaded(SteamConfig data);
}
