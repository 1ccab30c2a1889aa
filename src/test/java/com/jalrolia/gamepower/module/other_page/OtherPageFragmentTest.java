package com.jalrolia.gamepower.module.other_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.game_article.GameArticleActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherPageFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void guidesOfTheGameOpenTheirArticle() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("type", 2);
        args.putInt("tab_id", 1);
        OtherPageFragment fragment = new OtherPageFragment();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        GameArticleActivityTest.endRefreshAnimation(host);
        RecyclerView list = host.findViewById(R.id.rv_article_list);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        View decor = host.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GameArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("game_article_type", 0));
        assertEquals(4, next.getIntExtra("game_article_id", 0));
    }
}
