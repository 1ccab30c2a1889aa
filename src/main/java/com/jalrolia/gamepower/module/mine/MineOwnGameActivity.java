/*
 * Page with only a title bar, headed 玩过的游戏, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class MineOwnGameActivity extends TitledActivity {

    public MineOwnGameActivity() {
        title = "玩过的游戏";
    }
}
