/*
 * Only sets the inherited title in its constructor, before any lifecycle callback runs.
 */
package com.jalrolia.gamepower.module.about;

import com.jalrolia.gamepower.module.mine.TitledActivity;

public class AboutActivity extends TitledActivity {

    public AboutActivity() {
        title = "关于我们";
    }
}
