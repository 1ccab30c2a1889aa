/*
 * Shows an article in a header view with its comments as list rows below it, all driven by
 * GameArticlePagePresenter. A pull calls loadArticle, which shows the article and then loads
 * comment page 1. Load-more asks for page + 1. showComments is the only place where the rows and
 * page change, and a null list there marks a failure and leaves page as it was. Like and dislike
 * go to the presenter, and reply clicks are handed to the comment binder.
 */
package com.jalrolia.gamepower.module.game_article;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameArticlePageAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.widget.other.AutoSwipeRefreshLayout;

import java.util.List;

/**
 * 文章正文、点赞/点踩/收藏、相关游戏、推荐文章和评论（分页）
 */
public class GameArticlePageFragment extends BaseFragment<GameArticlePagePresenter>
        implements GameArticlePageAdapter.CommentBinder.CommentActionListener {
    private AutoSwipeRefreshLayout refreshLayout;
    private GameArticlePageAdapter adapter;
    private GameArticlePageAdapter.CommentBinder commentBinder;
    /**
     * Read from the arguments. The comment binder and both listeners use these same values.
     */
    private int type;
    private int id;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    @Override
    protected GameArticlePagePresenter createPresenter() {
        return new GameArticlePagePresenter();
    }

    /**
     * The presenter reaches the header holder and the comment rows through these two getters.
     */
    public GameArticlePagePresenter getPresenter() {
        return presenter;
    }

    public GameArticlePageAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initParams() {
        type = bundle.getInt("game_article_type");
        id = bundle.getInt("game_article_id");
    }

    @Override
    protected void initView() {
        refreshLayout = getView().findViewById(R.id.srl_article_list);
        RecyclerView recyclerView = getView().findViewById(R.id.rv_article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GameArticlePageAdapter();
        View header = getLayoutInflater().inflate(R.layout.layout_game_article_header, recyclerView, false);
        // The holder is stored on the adapter before the header is added, so showArticle and
        // showComments can reach it through getHeaderViewHolder.
        adapter.setHeaderViewHolder(new GameArticlePageAdapter.HeaderViewHolder(this, header));
        adapter.addHeaderView(header);
        commentBinder = new GameArticlePageAdapter.CommentBinder(type, id, this);
        // Rows of GameCommentBean are drawn by commentBinder, which is keyed by that class.
        adapter.addItemBinder(GameCommentBean.class, commentBinder);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> presenter.loadComments(type, id, page + 1));
        refreshLayout.setOnRefreshListener(() -> presenter.loadArticle(type, id));
    }

    @Override
    protected void loadData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onReplyClick(@NonNull GameCommentBean commentBean, int position) {
        // Reuses the binder's own click handling and passes null for the adapter and view
        // arguments.
        commentBinder.onClick(null, null, commentBean, position);
    }

    @Override
    public void onDislikeClick(@NonNull GameCommentBean commentBean, int position) {
        presenter.voteComment(commentBean, 2);
    }

    @Override
    public void onLikeClick(@NonNull GameCommentBean commentBean, int position) {
        presenter.voteComment(commentBean, 1);
    }

    public void showArticle(ArticleDetailBean article) {
        adapter.getHeaderViewHolder().bindArticle(article);
    }

    /**
     * comments 为 null 表示加载失败
     */
    public void showComments(List<GameCommentBean> comments, int page) {
        refreshLayout.setRefreshing(false);
        if (comments == null) {
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        // page moves only on success. For example, with page 1 shown, a failed page 2 keeps page
        // at 1, so the next load-more asks for 2 again.
        this.page = page;
        if (page == 1) {
            adapter.setList(comments);
            // Page 1 arrives only through loadArticle after showArticle has run, so the header
            // already has the article here. The count comes from the article rather than from the
            // list size.
            adapter.getHeaderViewHolder().setCommentCount(adapter.getHeaderViewHolder().getArticle().getCount());
        } else {
            adapter.addData(comments);
        }
        if (comments.isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
