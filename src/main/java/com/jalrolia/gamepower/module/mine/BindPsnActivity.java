/*
 * Page with only a title bar, headed 绑定PSN, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class BindPsnActivity extends TitledActivity {

    public BindPsnActivity() {
        title = "绑定PSN";
    }
}
