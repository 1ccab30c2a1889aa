/*
 * Binding and click handling both read only the summary fields of ArticleDetailBean. A tap sends
 * the article's type and id as the extras game_article_type and game_article_id, so both values
 * reach GameArticleActivity together.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;

/**
 * 文章列表（推荐文章、评测、攻略），点击打开文章详情
 */
public class GameArticleAdapter extends BaseQuickAdapter<ArticleDetailBean, BaseViewHolder> {

    public GameArticleAdapter() {
        super(R.layout.item_game_article);
        setOnItemClickListener((adapter, view, position) -> {
            ArticleDetailBean article = getItem(position);
            Intent intent = new Intent(getContext(), GameArticleActivity.class);
            intent.putExtra("game_article_type", article.getType());
            intent.putExtra("game_article_id", article.getId());
            getContext().startActivity(intent);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleDetailBean item) {
        ImageLoader.load(getContext(), item.getCover(), holder.getView(R.id.iv_game_article_cover));
        // release_time is a long handed to FormatUtils.formatTime, which decides its unit and the
        // displayed format.
        holder.setText(R.id.tv_game_article_title, item.getTitle())
                .setText(R.id.tv_game_article_time, FormatUtils.formatTime(item.getRelease_time()));
    }
}
