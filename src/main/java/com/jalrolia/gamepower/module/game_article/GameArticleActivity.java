/*
 * Hosts one fragment in fl_game_article and hands it the launching intent's extras unchanged as
 * its arguments. The back icon finishes the screen.
 */
package com.jalrolia.gamepower.module.game_article;

import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;

/**
 * 文章详情页，extras "game_article_type"、"game_article_id" 交给 GameArticlePageFragment
 */
public class GameArticleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_article;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText("文章详情");
        GameArticlePageFragment fragment = new GameArticlePageFragment();
        fragment.setArguments(getIntent().getExtras());
        // replace, rather than add, leaves only this fragment in the container. commit() schedules
        // the change, so it takes effect after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_game_article, fragment).commit();
    }
}
