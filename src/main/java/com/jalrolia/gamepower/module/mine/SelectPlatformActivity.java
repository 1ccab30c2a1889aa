/*
 * Page with only a title bar, headed 选择平台, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class SelectPlatformActivity extends TitledActivity {

    public SelectPlatformActivity() {
        title = "选择平台";
    }
}
