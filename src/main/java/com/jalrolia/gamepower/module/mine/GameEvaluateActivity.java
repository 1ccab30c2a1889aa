/*
 * Page with only a title bar, headed 我的评测, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class GameEvaluateActivity extends TitledActivity {

    public GameEvaluateActivity() {
        title = "我的评测";
    }
}
