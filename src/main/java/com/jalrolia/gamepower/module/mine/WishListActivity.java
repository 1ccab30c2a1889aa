/*
 * Page with only a title bar, headed 想玩的游戏, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class WishListActivity extends TitledActivity {

    public WishListActivity() {
        title = "想玩的游戏";
    }
}
