/*
 * Page with only a title bar, headed 消息中心, set in the constructor.
 */
package com.jalrolia.gamepower.module.mine;

public class MessageCenterActivity extends TitledActivity {

    public MessageCenterActivity() {
        title = "消息中心";
    }
}
