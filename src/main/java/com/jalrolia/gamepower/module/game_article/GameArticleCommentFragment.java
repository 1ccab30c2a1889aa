/*
 * Lists the comments for the type and id in its arguments, reloading from page 1 on a pull and
 * appending later pages on load-more. load(p) serves both paths. Page 1 replaces the list and any
 * other page appends, and page moves to p only after a successful response. Writing a new comment
 * and replying both open the reply pop-up through the host cast to GameDetailActivity, so this
 * fragment depends on that host. A like or dislike changes the adapter only when the server
 * answers true.
 */
package com.jalrolia.gamepower.module.game_article;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameCommentAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.module.game_detail.GameDetailActivity;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.utils.CheckUtils;
import com.jalrolia.gamepower.widget.other.AutoSwipeRefreshLayout;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The comments of one type and id ("game_article_type", "game_article_id"), paged. */
public class GameArticleCommentFragment extends BaseFragment<BasePresenter> implements GameCommentAdapter.OnCommentActionListener {
    private AutoSwipeRefreshLayout refreshLayout;
    private GameCommentAdapter adapter;
    /**
     * The last page shown. It starts at 1 to match the first refresh, and load-more asks for page
     * + 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_article_comment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because every request in this fragment is made directly through
        // GameApi.
        return null;
    }

    @Override
    protected void initView() {
        refreshLayout = getView().findViewById(R.id.srl_comment);
        RecyclerView recyclerView = getView().findViewById(R.id.rv_comment);
        // The adapter gets the same type and id that load sends with each request, so the rows and
        // the requests refer to one target.
        adapter = new GameCommentAdapter(bundle.getInt("game_article_type"), bundle.getInt("game_article_id"), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        View write = getView().findViewById(R.id.tv_comment_write);
        // The button is hidden unless the arguments set comment_can_write to true. A missing key
        // reads as false.
        write.setVisibility(bundle.getBoolean("comment_can_write") ? View.VISIBLE : View.GONE);
        // Opens the pop-up with a fresh bean, then sets the write-comment hint, so the hint is
        // applied after showReplyPop has run. The check comes first, so nothing opens when it
        // intercepts.
        write.setOnClickListener(v -> {
            if (CheckUtils.shouldIntercept(getContext())) return;
            // a new comment: comment_id 0
            reply(new GameCommentBean());
            ((WriteCommentPop) getActivity().findViewById(R.id.pop_reply_comment)).setHintStr(getString(R.string.comment_write));
        });
    }

    @Override
    protected void initListener() {
        // A pull always reloads page 1, and load then replaces every row.
        refreshLayout.setOnRefreshListener(() -> load(1));
        // Asks for the page after the last one that loaded successfully.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> load(page + 1));
    }

    @Override
    protected void loadData() {
        refresh();
    }

    /**
     * Public so the host can trigger a reload. It goes through the refresh widget instead of
     * calling load directly.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }

    private void load(int p) {
        GameApi.getInstance()
                .getComments(bundle.getInt("game_article_type"), bundle.getInt("game_article_id"), p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultObserver<List<GameCommentBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Resets both the pull spinner and the load-more row, because the failed
                        // call may have come from either one.
                        refreshLayout.setRefreshing(false);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResult(List<GameCommentBean> list) {
                        // page changes only here, on success. For example, with page 2 shown, a
                        // failed load(3) keeps page at 2, so the next load-more asks for 3 again.
                        page = p;
                        refreshLayout.setRefreshing(false);
                        // Page 1 replaces all rows, including any later pages shown before the
                        // pull.
                        if (p == 1) adapter.setList(list);
                        else adapter.addData(list);
                        if (list.isEmpty()) adapter.getLoadMoreModule().loadMoreEnd();
                        else adapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }

    /**
     * Sends op unchanged to the server: 1 comes from onLikeClick and 2 from onDislikeClick. The
     * rows change only after the response arrives.
     */
    private void vote(GameCommentBean bean, int op) {
        GameApi.getInstance()
                .voteComment(bean.getComment_id(), op)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean o) {
                        // When the answer is false, the adapter is left as it was.
                        if (o) adapter.applyVote(bean, op);
                    }
                });
    }

    @Override
    public void onReplyClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Reads the item from this fragment's GameCommentAdapter, not from the adapter parameter,
        // which shadows the field's name.
        reply(this.adapter.getItem(position));
    }

    /**
     * Casts the host activity to GameDetailActivity and passes the bean on, with default fields
     * when a new comment is being written.
     */
    private void reply(GameCommentBean bean) {
        ((GameDetailActivity) getActivity()).showReplyPop(bean);
    }

    @Override
    public void onLikeClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        vote(this.adapter.getItem(position), 1);
    }

    @Override
    public void onDislikeClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        vote(this.adapter.getItem(position), 2);
    }
}
