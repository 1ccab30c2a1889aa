package com.jalrolia.gamepower.module.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.adapter.DiscountPlatformAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.widget.other.AutoSwipeRefreshLayout;

import java.util.List;

/** 折扣: the discount platforms and the games of the selected one. */
public class DiscountFragment extends BaseFragment<BasePresenter> {

    private final DiscountPlatformAdapter platformAdapter = new DiscountPlatformAdapter();
    private final DiscountGameAdapter gameAdapter = new DiscountGameAdapter();
    private AutoSwipeRefreshLayout srl_discount;
    private TextView tv_discount_platform;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        srl_discount = requireView().findViewById(R.id.srl_discount);
        tv_discount_platform = requireView().findViewById(R.id.tv_discount_platform);
        RecyclerView rv_platform = requireView().findViewById(R.id.rv_discount_platform);
        rv_platform.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_platform.setAdapter(platformAdapter);
        platformAdapter.setOnItemClickListener((adapter, view, p) -> selectPlatform(p));
        RecyclerView rv_game = requireView().findViewById(R.id.rv_discount_game);
        rv_game.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_game.setAdapter(gameAdapter);
        srl_discount.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void loadData() {
        srl_discount.autoRefresh();
    }

    /** Shows the games of the platform at this position of the platform list. */
    public void selectPlatform(int position) {
        this.position = position;
        if (srl_discount != null) srl_discount.autoRefresh();
    }

    private void refresh() {
        HeadlineFragment.bind(this, GameApi.getInstance().getDiscountPlatforms()).subscribe(new ResultObserver<List<DiscountPlatformBean>>() {
            @Override
            public void onResult(List<DiscountPlatformBean> list) {
                platformAdapter.setList(list);
                if (position < list.size()) loadGames(list.get(position));
                else srl_discount.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                srl_discount.setRefreshing(false);
            }
        });
    }

    private void loadGames(DiscountPlatformBean platform) {
        tv_discount_platform.setText(platform.getPlatform_name());
        HeadlineFragment.bind(this, GameApi.getInstance().getDiscountGames(platform.getPlatform_id())).subscribe(new ResultObserver<List<DiscountGameBean>>() {
            @Override
            public void onResult(List<DiscountGameBean> list) {
                gameAdapter.setList(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                srl_discount.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                srl_discount.setRefreshing(false);
            }
        });
    }
}
