/*
 * Title-bar page whose heading is picked by the "mine_page_type" extra, which runs from 1 to 3 and
 * defaults to 1.
 */
package com.jalrolia.gamepower.module.mine_page;

import com.jalrolia.gamepower.module.mine.TitledActivity;

public class MinePageActivity extends TitledActivity {

    @Override
    protected void initParams() {
        title = new String[]{"我的收藏", "我的评论", "浏览历史"}[getIntent().getIntExtra("mine_page_type", 1) - 1];
    }
}
