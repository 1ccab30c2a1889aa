/*
 * Page with only a title bar, headed 我的Steam, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class SteamActivity extends TitledActivity {

    public SteamActivity() {
        title = "我的Steam";
    }
}
