/*
 * Runs the article page's requests and pushes each result back into GameArticlePageFragment. call
 * gives every request the same setup: work on the io scheduler, results on the main thread, and
 * binding through bindLifecycle. loadArticle chains into loadComments for page 1. Both report a
 * failure as a null comment list, so the fragment stops its spinner on either outcome.
 */
package com.jalrolia.gamepower.module.game_article;

import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.network.GameApi;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameArticlePagePresenter extends BasePresenter<GameArticlePageFragment> {

    /**
     * Shared by all four requests. The explicit <T> on bindLifecycle keeps as() typed to each
     * result.
     */
    private <T> void call(Observable<T> observable, ResultObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<T>bindLifecycle())
                .subscribe(observer);
    }

    /**
     * 先取文章，再取第一页评论
     */
    public void loadArticle(int type, int id) {
        call(GameApi.getInstance().getArticleDetail(type, id), new ResultObserver<ArticleDetailBean>() {
            @Override
            public void onResult(ArticleDetailBean article) {
                view.showArticle(article);
                loadComments(type, id, 1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed article load still calls showComments, so the spinner stops and
                // load-more shows a failure; no comments are requested.
                view.showComments(null, 1);
            }
        });
    }

    public void loadComments(int type, int id, int page) {
        call(GameApi.getInstance().getComments(type, id, page), new ResultObserver<List<GameCommentBean>>() {
            @Override
            public void onResult(List<GameCommentBean> comments) {
                // Passes the requested page along, so the fragment records it only after this
                // success.
                view.showComments(comments, page);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showComments(null, page);
            }
        });
    }

    /**
     * op: 1 like, 2 dislike, 3 collect
     */
    public void operateArticle(int type, int id, int op) {
        call(GameApi.getInstance().operateArticle(type, id, op), new ResultObserver<Boolean>() {
            @Override
            public void onResult(Boolean ok) {
                // The header is updated whenever a response arrives, whatever the Boolean says. op
                // tells it which of the three actions ran.
                view.getAdapter().getHeaderViewHolder().handleOperation(op);
            }
        });
    }

    /**
     * op: 1 like, 2 dislike
     */
    public void voteComment(GameCommentBean comment, int op) {
        call(GameApi.getInstance().voteComment(comment.getComment_id(), op), new ResultObserver<Boolean>() {
            @Override
            public void onResult(Boolean ok) {
                // The comment row is updated whenever a response arrives, with op telling the
                // adapter whether a like or a dislike ran.
                view.getAdapter().operateComment(comment, op);
            }
        });
    }
}
