/*
 * Page with only a title bar, headed 我的订单, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class MyOrderActivity extends TitledActivity {

    public MyOrderActivity() {
        title = "我的订单";
    }
}
