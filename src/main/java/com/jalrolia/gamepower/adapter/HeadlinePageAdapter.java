/*
 * Shows a headline feed: a header with a looping banner, a horizontal strip of entrances and a
 * strip of discount platforms, followed by article rows in two layouts. HeaderViewHolder builds
 * its three inner adapters once in its constructor, and callers then push data through its update
 * methods. The adapter does not create the header holder itself: it is handed in through
 * setHeaderHolder and read back through getHeaderHolder. The two item binders fill in the cover,
 * title, date and view count of an article. A tap on a row's wrapper opens GameArticleActivity for
 * that article.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;
import com.jalrolia.gamepower.bean.entity.ArticleListBigimgBean;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.helper.SkipRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.utils.decoration.SpaceItemDecoration;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;
import java.util.Objects;

public class HeadlinePageAdapter extends BaseBinderAdapter implements LoadMoreModule {
    /**
     * The format string is read from resources once, when the class loads. Both binders use it in
     * String.format with the article's count.
     */
    private static final String countFormat = MyApplication.getResString(R.string.article_view_count_short_format);
    /**
     * This stays null until setHeaderHolder is called.
     */
    private HeaderViewHolder headerHolder;

    public void setHeaderHolder(HeaderViewHolder headerHolder) {
        this.headerHolder = headerHolder;
    }

    public HeaderViewHolder getHeaderHolder() {
        return headerHolder;
    }

    public static class HeaderViewHolder extends BaseViewHolder {

        @BindView(R.id.banner_home) HorizontalBanner banner_home;
        @BindView(R.id.hrv_entrance) RecyclerView hrv_entrance;
        @BindView(R.id.fl_discount) RelativeLayout fl_discount;
        @BindView(R.id.hrv_discount) RecyclerView hrv_discount;

        private BannerImageAdapter bannerAdapter;
        private HomeEntranceAdapter entranceAdapter;
        private DiscountPlatformAdapter discountAdapter;
        private Fragment fragment;

        public HeaderViewHolder(Fragment fragment, View view) {
            super(view);
            // Binding has to happen before initAdapters, because initAdapters calls methods on
            // banner_home, hrv_entrance and hrv_discount.
            ButterKnife.bind(this, view);
            this.fragment = fragment;
            initAdapters();
        }

        /**
         * Each null check makes sure its inner adapter and its view are configured only once. The
         * update methods rely on these adapters being non-null.
         */
        private void initAdapters() {
            if (bannerAdapter == null) {
                bannerAdapter = new BannerImageAdapter(new BannerImageAdapter.OnBannerListener() {
                    @Override
                    public void onBannerClick(View itemView, int position, BannerBean data) {
                        // A banner tap passes that banner's skip type, url, type id and banner id
                        // to SkipRouter, using the fragment's current context.
                        SkipRouter.skip(
                                fragment.getContext(),
                                data.getBanner_skip_type(),
                                data.getUrl(),
                                data.getType_id(),
                                0,
                                data.getBanner_id(),
                                null
                        );
                    }

                    @Override
                    public void onBannerLongClick(View itemView, int position, BannerBean data) {

                    }
                });
                banner_home.bindAdapter(bannerAdapter);
                banner_home.bindIndicator(new CircleIndicator(fragment.getContext()));
                banner_home.enableAutoLoop(true);
                // The banner loops automatically and moves to the next page every 3000 ms. The
                // loop starts as soon as the banner is set up, before any banners arrive.
                banner_home.setLoopInterval(3000L);
                banner_home.startLoop();
            }

            if (entranceAdapter == null) {
                entranceAdapter = new HomeEntranceAdapter();
                // The strip scrolls horizontally. After the adapter is attached, change animations
                // are turned off so that items refreshed in place do not cross-fade.
                // requireNonNull throws if the RecyclerView has no item animator.
                hrv_entrance.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false));
                hrv_entrance.setAdapter(entranceAdapter);
                ((SimpleItemAnimator) Objects.requireNonNull(hrv_entrance.getItemAnimator())).setSupportsChangeAnimations(false);
            }

            if (discountAdapter == null) {
                discountAdapter = new DiscountPlatformAdapter();
                // The fragment must be attached to a HomeActivity: the context is cast to it and
                // told the tapped position. A detached fragment fails requireNonNull.
                discountAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                    ((HomeActivity) Objects.requireNonNull(fragment.getContext())).selectDiscountPlatform(position);
                });
                hrv_discount.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false));
                // This adds ThemeResources.itemSpace of spacing between discount items, in the
                // mode named by the string.
                hrv_discount.addItemDecoration(new SpaceItemDecoration(
                        "right_decoration",
                        ThemeResources.itemSpace)
                );
                hrv_discount.setAdapter(discountAdapter);
                ((SimpleItemAnimator) Objects.requireNonNull(hrv_discount.getItemAnimator())).setSupportsChangeAnimations(false);
            }
        }

        /**
         * Only null hides the discount section. An empty list keeps it visible with no items,
         * whereas banners and entrances are hidden for empty lists as well.
         */
        public void updateDiscounts(List<DiscountPlatformBean> data) {
            if (data == null) {
                fl_discount.setVisibility(View.GONE);
            } else {
                fl_discount.setVisibility(View.VISIBLE);
            }
            discountAdapter.setList(data);
        }

        public void updateBanners(List<BannerBean> data) {
            if (data == null || data.isEmpty()) {
                banner_home.setVisibility(View.GONE);
            } else {
                banner_home.setVisibility(View.VISIBLE);
                // Setting the height is posted so it runs after layout, when the measured width is
                // known. The height becomes the width divided by 2.3, cut to an int: a width of
                // 1080 gives 469. The parent must use LinearLayout.LayoutParams, or the cast
                // throws.
                banner_home.post(() -> {
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) banner_home.getLayoutParams();
                    p.height = (int) (banner_home.getMeasuredWidth()/2.3f);
                    banner_home.setLayoutParams(p);
                });
            }
            // The adapter receives the list even when it is null or empty, so old banners are
            // replaced.
            bannerAdapter.setBanners(data);
        }

        public void updateEntrances(List<HeadlineEntranceBean> data) {
            if (data == null || data.isEmpty()) {
                hrv_entrance.setVisibility(View.GONE);
            } else {
                hrv_entrance.setVisibility(View.VISIBLE);
            }
            // The entrance strip is hidden for null or empty data, but the adapter still gets the
            // list.
            entranceAdapter.setList(data);
        }

    }

    public static class BigImageArticleBinder
            extends QuickItemBinder<ArticleListBigimgBean> {

        /**
         * Registering cl_wrapper means a tap anywhere on the row wrapper reaches onChildClick.
         */
        public BigImageArticleBinder() {
            addChildClickViewIds(R.id.cl_wrapper);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
            // Fake bold is set on the title's paint once, when the holder is created. Every
            // article bound into that holder inherits it.
            TextView tv_title = holder.getView(R.id.tv_title);
            tv_title.getPaint().setFakeBoldText(true);
            return holder;
        }

        @Override
        public void convert(BaseViewHolder holder, ArticleListBigimgBean data) {
            // Only the article at data position 0 hides the top space view. Every other article
            // shows it, which gives a gap between rows.
            if (getAdapter().getItemPosition(data) == 0) {
                holder.setGone(R.id.space, true);
            } else {
                holder.setGone(R.id.space, false);
            }
            ImageLoader.load(getContext(), FormatUtils.toImageUrl(data.getCover()), holder.getView(R.id.iv_cover));
            holder.setText(R.id.tv_title, data.getTitle())
                    .setText(R.id.tv_date, FormatUtils.formatTime(data.getRelease_time()))
                    .setText(R.id.tv_view_count, String.format(countFormat, data.getCount()));
        }

        @Override
        public void onChildClick(BaseViewHolder holder, View v, ArticleListBigimgBean data, int position) {
            // The article's type and id go in as the "game_article_type" and "game_article_id"
            // extras for GameArticleActivity.
            Intent intent = new Intent(getContext(), GameArticleActivity.class);
            intent.putExtra("game_article_type", data.getType());
            intent.putExtra("game_article_id", data.getId());
            getContext().startActivity(intent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_article_bigimg;
        }


    }

    /**
     * Behaves the same as BigImageArticleBinder, but for ArticleListBean and the item_article
     * layout.
     */
    public static class ArticleBinder
            extends QuickItemBinder<ArticleListBean> {

        public ArticleBinder() {
            addChildClickViewIds(R.id.cl_wrapper);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
            TextView tv_title = holder.getView(R.id.tv_title);
            tv_title.getPaint().setFakeBoldText(true);
            return holder;
        }

        @Override
        public void convert(BaseViewHolder holder, ArticleListBean data) {
            if (getAdapter().getItemPosition(data) == 0) {
                holder.setGone(R.id.space, true);
            } else {
                holder.setGone(R.id.space, false);
            }
            ImageLoader.load(getContext(), FormatUtils.toImageUrl(data.getCover()), holder.getView(R.id.iv_cover));
            holder.setText(R.id.tv_title, data.getTitle())
                    .setText(R.id.tv_date, FormatUtils.formatTime(data.getRelease_time()))
                    .setText(R.id.tv_view_count, String.format(countFormat, data.getCount()));
        }

        @Override
        public void onChildClick(BaseViewHolder holder, View v, ArticleListBean data, int position) {
            Intent intent = new Intent(getContext(), GameArticleActivity.class);
            intent.putExtra("game_article_type", data.getType());
            intent.putExtra("game_article_id", data.getId());
            getContext().startActivity(intent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_article;
        }
    }
}
