/*
 * Opens the detail screen of game 1 and checks that pager tabs 1 and 3 list that game's articles
 * in order. It also checks that tapping the first row starts GameArticleActivity with the
 * article's type and id.
 */
package com.jalrolia.gamepower.module.other_page;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.adapter.GameArticleAdapter;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.game_article.GameArticleActivityTest;
import com.jalrolia.gamepower.module.game_detail.GameDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherPageFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void reviewAndGuideTabsListTheGamesArticles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("game_detail_id", 1);
        GameDetailActivity a = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        SlidingTabLayout tabs = a.findViewById(R.id.stl_game_detail_tab);
        ViewPager pager = a.findViewById(R.id.vp_game_detail_pager);
        // Expected article ids, indexed by tab number; the entries for tabs 0 and 2 are never
        // read.
        int[][] tabArticleIds = {{}, {1}, {}, {2, 4}};
        for (int tab : new int[]{1, 3}) {
            tabs.setCurrentTab(tab);
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            // The page's refresh is brought to its end before the adapter is read.
            TestServer.endRefresh(page.findViewById(R.id.srl_article_list));
            RecyclerView list = page.findViewById(R.id.rv_article_list);
            GameArticleAdapter adapter = (GameArticleAdapter) list.getAdapter();
            TestServer.await(() -> adapter.getItemCount() == tabArticleIds[tab].length);
            for (int i = 0; i < tabArticleIds[tab].length; i++) assertEquals(tabArticleIds[tab][i], adapter.getItem(i).getId());
            // Rows exist as children only after a layout pass, so getChildAt(0) would be null
            // without it.
            GameArticleActivityTest.layout(a);
            list.getChildAt(0).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(GameArticleActivity.class.getName(), next.getComponent().getClassName());
            // Tab 1 sends article type 1 and tab 3 sends type 2. The id is that of the first
            // listed article, for example 2 on tab 3.
            assertEquals(tab == 1 ? 1 : 2, next.getIntExtra("game_article_type", 0));
            assertEquals(tabArticleIds[tab][0], next.getIntExtra("game_article_id", 0));
        }
    }
}
