/*
 * Puts the comment from the launching intent in the first row and appends reply pages through the
 * adapter's load-more module. page counts the reply pages already shown, starting at 0. It
 * advances only when a page arrives, so a failed request is retried with the same page number.
 * Requests run on the io scheduler, deliver on the main thread and are disposed at ON_DESTROY, so
 * no callback touches the adapter after the screen is destroyed.
 */
package com.jalrolia.gamepower.module.comment_detail;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.CommentDetailAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.network.GameApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The comment "answered_comment" and, below it, its replies page by page. */
public class CommentDetailActivity extends BaseActivity {
    private CommentDetailAdapter adapter = new CommentDetailAdapter() {};
    private GameCommentBean comment;
    /**
     * Starts at 0, so the first request asks for page 1.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initParams() {
        // Cast without a check. loadMore calls getComment_id on this object, so the extra has to
        // be present when the activity is launched.
        comment = (GameCommentBean) getIntent().getSerializableExtra("answered_comment");
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_comment_detail_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_comment_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // the comment is the first row; the load-more row under it fetches reply page 1, then the next
        adapter.addData(comment);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    private void loadMore() {
        GameApi.getInstance()
                .getCommentReplies(comment.getComment_id(), page + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultObserver<List<GameCommentBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // page is left unchanged, so the next load-more asks for the same page
                        // again. For example, if page 2 fails, the retry asks for page 2 again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResult(List<GameCommentBean> list) {
                        // page is incremented before the empty check, so an empty page still
                        // counts. loadMoreEnd then marks the list as finished, and no further page
                        // is asked for.
                        page++;
                        adapter.addData(list);
                        if (list.isEmpty()) adapter.getLoadMoreModule().loadMoreEnd();
                        else adapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }
}
