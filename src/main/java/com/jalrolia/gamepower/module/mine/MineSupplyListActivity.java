/*
 * Page with only a title bar, headed 我的补给, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class MineSupplyListActivity extends TitledActivity {

    public MineSupplyListActivity() {
        title = "我的补给";
    }
}
