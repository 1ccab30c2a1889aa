/*
 * Page with only a title bar, headed 我的PSN, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class PsnActivity extends TitledActivity {

    public PsnActivity() {
        title = "我的PSN";
    }
}
