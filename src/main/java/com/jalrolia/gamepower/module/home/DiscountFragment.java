/*
 * Shows the discount platforms in a horizontal list and, below them, the games of the platform at
 * the stored position. Each refresh reloads the platform list first and only then fetches the
 * games of the selected platform, so the games always belong to an entry of the fresh list. A
 * selection can arrive before the view exists; it is then only stored and picked up by the first
 * automatic refresh.
 */
package com.jalrolia.gamepower.module.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.adapter.DiscountPlatformAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.widget.other.AutoSwipeRefreshLayout;

/** 折扣: the discount platforms and the games of the selected one. */
public class DiscountFragment extends BaseFragment<BasePresenter> {

    private final DiscountPlatformAdapter platformAdapter = new DiscountPlatformAdapter();
    private final DiscountGameAdapter gameAdapter = new DiscountGameAdapter();
    private AutoSwipeRefreshLayout srl_discount;
    private TextView tv_discount_platform;
    /**
     * Index into the latest platform list; it stays 0 until a platform is chosen.
     */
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
        // HomeActivity may call this before initView has run, while the layout field is still
        // null. The stored position is then used by the refresh that loadData starts.
        if (srl_discount != null) srl_discount.autoRefresh();
    }

    private void refresh() {
        HeadlineFragment.bind(this, GameApi.getInstance().getDiscountPlatforms()).subscribe(list -> {
            platformAdapter.setList(list);
            // If the platform list is now shorter than the stored index, for example position 4
            // with 3 platforms, the games list keeps its old rows and only the spinner stops.
            if (position >= list.size()) {
                srl_discount.setRefreshing(false);
                return;
            }
            tv_discount_platform.setText(list.get(position).getPlatform_name());
            HeadlineFragment.bind(this, GameApi.getInstance().getDiscountGames(list.get(position).getPlatform_id())).subscribe(games -> {
                gameAdapter.setList(games);
                srl_discount.setRefreshing(false);
            }, this::fail);
        }, this::fail);
    }

    /**
     * Used for both requests, so a failure at either stage still stops the spinner.
     */
    private void fail(Throwable e) {
        HeadlineFragment.fail(e);
        srl_discount.setRefreshing(false);
    }
}
