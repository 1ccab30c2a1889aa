package com.jalrolia.gamepower.module.game_detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    static GameDetailActivity open(int id) throws Exception {
        GameDetailActivity a = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("game_detail_id", id)).setup().get();
        TextView name = a.findViewById(R.id.tv_game_detail_name);
        TestServer.await(() -> name.getText().length() > 0);
        return a;
    }

    @Test
    public void j1FourTabsAndBack() throws Exception {
        GameDetailActivity a = open(1);
        SlidingTabLayout tabs = a.findViewById(R.id.stl_game_detail_tab);
        String[] titles = {"游戏", "评测", "评论", "攻略"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        a.findViewById(R.id.iv_return).performClick();
        assertTrue(a.isFinishing());
    }
}
