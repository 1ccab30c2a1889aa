/*
 * Page with only a title bar, headed 个人主页, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class UserHomePageActivity extends TitledActivity {

    public UserHomePageActivity() {
        title = "个人主页";
    }
}
