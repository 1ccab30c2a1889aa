/*
 * Page with only a title bar, headed 我的帖子; the constructor sets the title before TitledActivity's
 * initView reads it.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.module.mine.TitledActivity;

public class MyPostActivity extends TitledActivity {

    public MyPostActivity() {
        title = "我的帖子";
    }
}
