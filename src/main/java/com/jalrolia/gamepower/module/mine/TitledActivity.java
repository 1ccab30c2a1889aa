/*
 * Base for pages made of a title bar alone. Subclasses set title before initView writes it into
 * the bar, and the back control finishes the activity.
 */
package com.jalrolia.gamepower.module.mine;

import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;

public abstract class TitledActivity extends BaseActivity {
    protected String title;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_title_bar;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
