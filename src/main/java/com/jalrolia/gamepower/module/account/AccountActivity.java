/*
 * Only sets the inherited title in its constructor, before any lifecycle callback runs.
 */
package com.jalrolia.gamepower.module.account;

import com.jalrolia.gamepower.module.mine.TitledActivity;

public class AccountActivity extends TitledActivity {

    public AccountActivity() {
        title = "账号设置";
    }
}
