/*
 * Page with only a title bar, headed 绑定Steam, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class SteamBindActivity extends TitledActivity {

    public SteamBindActivity() {
        title = "绑定Steam";
    }
}
