/*
 * Only sets the inherited title in its constructor, before any lifecycle callback runs.
 */
package com.jalrolia.gamepower.module.about;

import com.jalrolia.gamepower.module.mine.TitledActivity;

public class FeedbackActitivy extends TitledActivity {

    public FeedbackActitivy() {
        title = "意见反馈";
    }
}
