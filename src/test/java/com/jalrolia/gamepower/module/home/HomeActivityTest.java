package com.jalrolia.gamepower.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.jalrolia.gamepower.adapter.BannerImageAdapter;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.adapter.HeadlinePageAdapter;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.entity.ArticleListBigimgBean;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.game_detail.GameDetailActivity;
import com.jalrolia.gamepower.module.mine.MineFragment;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Robolectric runs no view animations: end the spinner's as the framework does, so the refresh listener runs. */
    public static void endRefresh(View layout) throws Exception {
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle.get(layout));
    }

    private RecyclerView feed() throws Exception {
        endRefresh(home.findViewById(R.id.srl_headline));
        RecyclerView rv = home.findViewById(R.id.rv_headline);
        RecyclerView discounts = home.findViewById(R.id.hrv_discount), entrances = home.findViewById(R.id.hrv_entrance);
        TestServer.await(() -> rv.getAdapter().getItemCount() > 4 && discounts.getAdapter().getItemCount() > 0 && entrances.getChildCount() > 2
                && ((HorizontalBanner) home.findViewById(R.id.banner_home)).getRealCount() > 0 && rv.getChildCount() > 2);
        return rv;
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    private Fragment shown() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    @Test
    public void j14_threeTabsAndMineShowsMineFragment() {
        Intent launcher = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName());
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        TextView headline = home.findViewById(R.id.tv_tab_headline), discount = home.findViewById(R.id.tv_tab_discount), mine = home.findViewById(R.id.tv_tab_mine);
        assertEquals("头条 折扣 我的", headline.getText() + " " + discount.getText() + " " + mine.getText());
        assertTrue(shown() instanceof HeadlineFragment);
        discount.performClick();
        assertTrue(shown() instanceof DiscountFragment);
        mine.performClick();
        assertTrue(shown() instanceof MineFragment);
        assertTrue(mine.isSelected());
        assertFalse(headline.isSelected());
        headline.performClick();
        assertTrue(shown() instanceof HeadlineFragment);
    }

    @Test
    public void j15_feedShowsSeedAndArticleRowsOpenArticles() throws Exception {
        RecyclerView rv = feed();
        assertEquals(4, ((HorizontalBanner) home.findViewById(R.id.banner_home)).getRealCount());
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.hrv_entrance)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.hrv_discount)).getAdapter().getItemCount());
        RecyclerView.ViewHolder big = rv.findViewHolderForAdapterPosition(1), normal = rv.findViewHolderForAdapterPosition(2);
        List<Object> rows = ((HeadlinePageAdapter) rv.getAdapter()).getData();
        assertEquals(ArticleListBigimgBean.class, rows.get(0).getClass());
        assertEquals(ArticleListBean.class, rows.get(1).getClass());
        assertEquals("《星际远航》新手攻略：前五小时该做什么", ((TextView) normal.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("356 阅读", ((TextView) normal.itemView.findViewById(R.id.tv_view_count)).getText().toString());
        normal.itemView.findViewById(R.id.cl_wrapper).performClick();
        Intent intent = next();
        assertEquals(GameArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("game_article_type", 0));
        assertEquals(2, intent.getIntExtra("game_article_id", 0));
        big.itemView.findViewById(R.id.cl_wrapper).performClick();
        assertEquals(1, next().getIntExtra("game_article_id", 0));
    }

    @Test
    public void j15_bannersAndEntrancesOpenTheirTargets() throws Exception {
        feed();
        BannerImageAdapter banners = (BannerImageAdapter) ((HorizontalBanner) home.findViewById(R.id.banner_home)).getAdapter();
        Intent[] opened = new Intent[4];
        for (int i = 0; i < 4; i++) {
            BannerImageAdapter.Holder holder = banners.onCreateViewHolder(home.findViewById(R.id.banner_home), 0);
            banners.onBindViewHolder(holder, i + 1);
            holder.itemView.performClick();
            opened[i] = next();
        }
        assertEquals(GameArticleActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(1, opened[0].getIntExtra("game_article_type", 0));
        assertEquals(1, opened[0].getIntExtra("game_article_id", 0));
        assertEquals(GameDetailActivity.class.getName(), opened[1].getComponent().getClassName());
        assertEquals(2, opened[1].getIntExtra("game_detail_id", 0));
        assertEquals(Intent.ACTION_VIEW, opened[2].getAction());
        assertEquals("https://www.example.com/sale", opened[2].getDataString());
        assertEquals(2, opened[3].getIntExtra("game_article_type", 0));
        RecyclerView entrances = home.findViewById(R.id.hrv_entrance);
        entrances.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, next().getIntExtra("game_detail_id", 0));
    }

    @Test
    public void j15_platformTapShowsItsDiscountsAndGameOpensDetail() throws Exception {
        feed();
        ((RecyclerView) home.findViewById(R.id.hrv_discount)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(shown() instanceof DiscountFragment);
        assertTrue(((TextView) home.findViewById(R.id.tv_tab_discount)).isSelected());
        endRefresh(home.findViewById(R.id.srl_discount));
        RecyclerView games = home.findViewById(R.id.rv_discount_game);
        TestServer.await(() -> games.getAdapter().getItemCount() == 2 && games.getChildCount() == 2);
        assertEquals("Switch", ((TextView) home.findViewById(R.id.tv_discount_platform)).getText().toString());
        List<DiscountGameBean> data = ((DiscountGameAdapter) games.getAdapter()).getData();
        assertEquals(2, data.get(0).getSpu_id());
        assertEquals(3, data.get(1).getSpu_id());
        games.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = next();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("game_detail_id", 0));
    }

    @Test
    public void feedRules_lastPageEndsLoadMore_emptyListsHideBannerAndEntrancesOnlyNullHidesDiscounts() throws Exception {
        RecyclerView rv = feed();
        HeadlinePageAdapter adapter = (HeadlinePageAdapter) rv.getAdapter();
        TestServer.await(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(4, adapter.getData().size());
        HeadlinePageAdapter.HeaderViewHolder header = adapter.getHeaderHolder();
        header.updateBanners(Collections.emptyList());
        header.updateEntrances(Collections.emptyList());
        header.updateDiscounts(Collections.emptyList());
        assertEquals(View.GONE, home.findViewById(R.id.banner_home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.hrv_entrance).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_discount).getVisibility());
        header.updateDiscounts(null);
        assertEquals(View.GONE, home.findViewById(R.id.fl_discount).getVisibility());
    }
}
