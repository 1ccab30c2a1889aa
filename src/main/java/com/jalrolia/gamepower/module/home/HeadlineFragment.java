/*
 * Home feed built from one RecyclerView: a header holding banners, entrances and discount
 * platforms, followed by articles loaded page by page with load-more. A refresh fires four
 * independent requests. The header requests only fill their parts of the header, while the article
 * request resets the list and stops the spinner. It also holds the static bind and fail helpers
 * that DiscountFragment reuses for the same threading, lifecycle and toast handling.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.HeadlinePageAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.entity.ArticleListBigimgBean;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.utils.ToastUtils;
import com.jalrolia.gamepower.widget.other.AutoSwipeRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** 头条: banners, entrances, discount platforms, then the articles page by page. */
public class HeadlineFragment extends BaseFragment<BasePresenter> {

    private AutoSwipeRefreshLayout srl_headline;
    private HeadlinePageAdapter adapter;
    /**
     * Last page loaded successfully; load-more asks for the page after it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_headline;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        srl_headline = requireView().findViewById(R.id.srl_headline);
        RecyclerView rv_headline = requireView().findViewById(R.id.rv_headline);
        rv_headline.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HeadlinePageAdapter();
        adapter.addItemBinder(ArticleListBigimgBean.class, new HeadlinePageAdapter.BigImageArticleBinder());
        adapter.addItemBinder(ArticleListBean.class, new HeadlinePageAdapter.ArticleBinder());
        View header = getLayoutInflater().inflate(R.layout.header_headline, rv_headline, false);
        adapter.setHeaderHolder(new HeadlinePageAdapter.HeaderViewHolder(this, header));
        adapter.addHeaderView(header);
        // Reads page when the callback fires, so a page that failed to load is asked for again on
        // the next attempt.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadArticles(page + 1));
        rv_headline.setAdapter(adapter);
        srl_headline.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void loadData() {
        srl_headline.autoRefresh();
    }

    private void refresh() {
        HeadlinePageAdapter.HeaderViewHolder header = adapter.getHeaderHolder();
        bind(this, GameApi.getInstance().getBanners()).subscribe(header::updateBanners, HeadlineFragment::fail);
        bind(this, GameApi.getInstance().getEntrances()).subscribe(header::updateEntrances, HeadlineFragment::fail);
        bind(this, GameApi.getInstance().getDiscountPlatforms()).subscribe(header::updateDiscounts, HeadlineFragment::fail);
        // Only this request stops the spinner; the header requests finish on their own and report
        // failures only by toast.
        loadArticles(1);
    }

    private void loadArticles(int p) {
        bind(this, GameApi.getInstance().getHeadlineArticles(p).map(rows -> {
            List<Object> list = new ArrayList<>();
            // Rows whose big_img equals 1 become big-image beans and all other rows become plain
            // article beans, which picks the binder registered in initView.
            for (JSONObject o : rows) list.add(o.toJavaObject(o.getIntValue("big_img") == 1 ? ArticleListBigimgBean.class : ArticleListBean.class));
            return list;
        })).subscribe(list -> {
            // Updated only on success: with page at 3, a failed load of page 4 leaves page at 3,
            // so the next load-more retries page 4.
            page = p;
            // Page 1 replaces the list and any later page appends. An empty page marks the end, so
            // load-more stops asking.
            if (p == 1) adapter.setList(list);
            else adapter.addData(list);
            if (list.isEmpty()) adapter.getLoadMoreModule().loadMoreEnd();
            else adapter.getLoadMoreModule().loadMoreComplete();
            srl_headline.setRefreshing(false);
        }, e -> {
            fail(e);
            srl_headline.setRefreshing(false);
            adapter.getLoadMoreModule().loadMoreFail();
        });
    }

    static void fail(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    /**
     * Requests run on the IO scheduler and results arrive on the main thread. The subscription is
     * disposed with the fragment's view lifecycle, so call this only while the view exists.
     */
    static <T> ObservableSubscribeProxy<T> bind(Fragment fragment, Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment.getViewLifecycleOwner())));
    }
}
