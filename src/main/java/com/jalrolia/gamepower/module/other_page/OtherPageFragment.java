/*
 * Pull-to-refresh list of one game's articles with no paging. Each refresh replaces the whole
 * list, and loadData starts the first refresh automatically.
 */
package com.jalrolia.gamepower.module.other_page;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameArticleAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.widget.other.AutoSwipeRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 游戏详情的评测（type 1）/ 攻略（type 2）页：该游戏（tab_id）的文章列表
 */
public class OtherPageFragment extends BaseFragment<BasePresenter> {
    private AutoSwipeRefreshLayout refreshLayout;
    private final GameArticleAdapter adapter = new GameArticleAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        refreshLayout = getView().findViewById(R.id.srl_article_list);
        RecyclerView recyclerView = getView().findViewById(R.id.rv_article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The request is built inside the listener, so tab_id is read from bundle and sent as the
        // game id, with type as the article kind, on every refresh. It is disposed at the
        // fragment's ON_DESTROY rather than with its view.
        refreshLayout.setOnRefreshListener(() -> GameApi.getInstance()
                .getGameArticles(bundle.getInt("tab_id"), bundle.getInt("type"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<List<ArticleDetailBean>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultObserver<List<ArticleDetailBean>>() {
                    @Override
                    public void onResult(List<ArticleDetailBean> articles) {
                        // Each success replaces all rows, so repeated refreshes never duplicate
                        // articles.
                        refreshLayout.setRefreshing(false);
                        adapter.setList(articles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super keeps ResultObserver's default error handling. The override only
                        // adds stopping the spinner, which would otherwise keep turning after a
                        // failure.
                        super.onError(e);
                        refreshLayout.setRefreshing(false);
                    }
                }));
    }

    @Override
    protected void loadData() {
        // The refresh listener set in initView is the only place the request is made, so this
        // first load must go through it.
        refreshLayout.autoRefresh();
    }
}
