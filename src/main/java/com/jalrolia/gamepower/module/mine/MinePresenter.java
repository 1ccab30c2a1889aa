/*
 * Requests the mine page makes: user info, login-state reset, Steam and PSN data.
 */
package com.jalrolia.gamepower.module.mine;

public interface MinePresenter {
    void loadUserInfo();

    void reloadingLoginStatus(MineView mineView);

    void loadSteamConfig();

    void loadPsnCup(String psnId);

    void loadSteamAchievement(String steamid);
}
