/*
 * Page with only a title bar, headed PSN认证, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class PsnAuthActivity extends TitledActivity {

    public PsnAuthActivity() {
        title = "PSN认证";
    }
}
