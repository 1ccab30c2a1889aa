/*
 * Starts HomeActivity in a tall 400 by 2400 dp configuration and checks the three bottom tabs, the
 * headline feed, the banner, entrance and discount links, and the feed header's visibility rules.
 * feed ends the headline refresh and waits until the article list, discount strip, entrance strip
 * and banner all have content. opened turns the next started intent into one short string, so a
 * single equality check covers the target class and ids, or the action and URL for a web link.
 */
package com.jalrolia.gamepower.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.adapter.BannerImageAdapter;
import com.jalrolia.gamepower.adapter.HeadlinePageAdapter;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.entity.ArticleListBigimgBean;
import com.jalrolia.gamepower.module.mine.MineFragment;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Each test builds a new HomeActivity after the server starts, so the activity loads from
        // that server.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    private HeadlinePageAdapter feed() throws Exception {
        TestServer.endRefresh(view(R.id.srl_headline));
        RecyclerView rv = view(R.id.rv_headline), discounts = view(R.id.hrv_discount), entrances = view(R.id.hrv_entrance);
        // More than two children in the headline list means the header and at least two article
        // rows are attached.
        TestServer.await(() -> rv.getChildCount() > 2 && discounts.getChildCount() > 0 && entrances.getChildCount() > 2
                && ((HorizontalBanner) view(R.id.banner_home)).getRealCount() > 0);
        return (HeadlinePageAdapter) rv.getAdapter();
    }

    private View row(int list, int position) {
        return ((RecyclerView) view(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen opened: "Class type id" or "action url". */
    private String opened() {
        // An intent without a component is reported as its action and data URL. For other intents,
        // everything up to the last dot is stripped to leave the class name, followed by
        // game_article_type and game_article_id. When game_article_id is absent it falls back to
        // game_detail_id, so game 2's detail reads GameDetailActivity 0 2.
        Intent i = shadowOf(home).getNextStartedActivity();
        if (i.getComponent() == null) return i.getAction() + " " + i.getDataString();
        return i.getComponent().getClassName().replaceAll(".*\\.", "") + " " + i.getIntExtra("game_article_type", 0)
                + " " + i.getIntExtra("game_article_id", i.getIntExtra("game_detail_id", 0));
    }

    /**
     * Returns the first visible fragment, or null; the tab checks rely on only the current tab's
     * fragment being visible.
     */
    private Fragment shown() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    /**
     * Waits until the version check has stored update_info in preferences. It then checks that the
     * launcher intent targets HomeActivity and that each tab shows its fragment and selected
     * state.
     */
    @Test
    public void j14_launcherChecksVersionHasThreeTabsAndMineShowsMineFragment() throws Exception {
        TestServer.await(() -> !SpUtils.getInstance().getString("update_info", "").isEmpty());
        Intent launcher = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName());
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        TextView headline = view(R.id.tv_tab_headline), discount = view(R.id.tv_tab_discount), mine = view(R.id.tv_tab_mine);
        assertEquals("头条 折扣 我的", headline.getText() + " " + discount.getText() + " " + mine.getText());
        assertTrue(shown() instanceof HeadlineFragment);
        discount.performClick();
        assertTrue(shown() instanceof DiscountFragment);
        mine.performClick();
        assertTrue(shown() instanceof MineFragment);
        assertTrue(mine.isSelected() && !headline.isSelected());
        headline.performClick();
        assertTrue(shown() instanceof HeadlineFragment);
    }

    /**
     * Data index 0 is a big-image item and index 1 a normal article. With the header at adapter
     * position 0, row 2 shows data 1 and opens article 2/2, while row 1 opens article 1/1.
     */
    @Test
    public void j15_feedShowsSeedAndArticleRowsOpenTheirArticles() throws Exception {
        HeadlinePageAdapter adapter = feed();
        assertEquals(4, ((HorizontalBanner) view(R.id.banner_home)).getRealCount());
        assertEquals(4, ((RecyclerView) view(R.id.hrv_entrance)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) view(R.id.hrv_discount)).getAdapter().getItemCount());
        assertEquals(ArticleListBigimgBean.class, adapter.getData().get(0).getClass());
        assertEquals(ArticleListBean.class, adapter.getData().get(1).getClass());
        View normal = row(R.id.rv_headline, 2);
        assertEquals("《星际远航》新手攻略：前五小时该做什么", ((TextView) normal.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("356 阅读", ((TextView) normal.findViewById(R.id.tv_view_count)).getText().toString());
        normal.findViewById(R.id.cl_wrapper).performClick();
        assertEquals("GameArticleActivity 2 2", opened());
        row(R.id.rv_headline, 1).findViewById(R.id.cl_wrapper).performClick();
        assertEquals("GameArticleActivity 1 1", opened());
    }

    /**
     * Each banner is bound by hand into a new holder at adapter positions 1 to 4. The four targets
     * cover article, game detail, web link and article skips.
     */
    @Test
    public void j15_bannersOfEachSkipTypeAndEntrancesOpenTheirTargets() throws Exception {
        feed();
        HorizontalBanner banner = view(R.id.banner_home);
        BannerImageAdapter banners = (BannerImageAdapter) banner.getAdapter();
        String[] targets = {"GameArticleActivity 1 1", "GameDetailActivity 0 2", Intent.ACTION_VIEW + " https://www.example.com/sale", "GameArticleActivity 2 2"};
        for (int i = 0; i < 4; i++) {
            BannerImageAdapter.Holder holder = banners.onCreateViewHolder(banner, 0);
            banners.onBindViewHolder(holder, i + 1);
            holder.itemView.performClick();
            assertEquals(targets[i], opened());
        }
        // The third entrance opens the detail page of game 1.
        row(R.id.hrv_entrance, 2).performClick();
        assertEquals("GameDetailActivity 0 1", opened());
    }

    /**
     * Tapping a platform in the discount strip switches to the discount tab for that platform. Its
     * list loads two games, which open games 2 and 3.
     */
    @Test
    public void j15_platformTapShowsItsDiscountsAndGameOpensDetail() throws Exception {
        feed();
        row(R.id.hrv_discount, 1).performClick();
        assertTrue(shown() instanceof DiscountFragment);
        assertTrue(view(R.id.tv_tab_discount).isSelected());
        TestServer.endRefresh(view(R.id.srl_discount));
        RecyclerView games = view(R.id.rv_discount_game);
        TestServer.await(() -> games.getChildCount() == 2);
        assertEquals("Switch", ((TextView) view(R.id.tv_discount_platform)).getText().toString());
        row(R.id.rv_discount_game, 0).performClick();
        assertEquals("GameDetailActivity 0 2", opened());
        row(R.id.rv_discount_game, 1).performClick();
        assertEquals("GameDetailActivity 0 3", opened());
    }

    /**
     * The first load already holds all four items, so load-more reaches End. The header hides the
     * banner and entrances for empty lists. It keeps the discount block visible for an empty list
     * and hides it for null.
     */
    @Test
    public void feedRules_lastPageEndsLoadMore_emptyListsHideBannerAndEntrances_onlyNullHidesDiscounts() throws Exception {
        HeadlinePageAdapter adapter = feed();
        TestServer.await(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(4, adapter.getData().size());
        HeadlinePageAdapter.HeaderViewHolder header = adapter.getHeaderHolder();
        header.updateBanners(Collections.emptyList());
        header.updateEntrances(Collections.emptyList());
        header.updateDiscounts(Collections.emptyList());
        assertEquals(View.GONE, view(R.id.banner_home).getVisibility());
        assertEquals(View.GONE, view(R.id.hrv_entrance).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.fl_discount).getVisibility());
        header.updateDiscounts(null);
        assertEquals(View.GONE, view(R.id.fl_discount).getVisibility());
    }
}
