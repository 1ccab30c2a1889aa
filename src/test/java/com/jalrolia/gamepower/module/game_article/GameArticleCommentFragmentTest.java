package com.jalrolia.gamepower.module.game_article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.adapter.GameCommentAdapter;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.module.comment_detail.CommentDetailActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.network.GameApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameArticleCommentFragmentTest {
    private FragmentActivity activity;
    private GameCommentAdapter adapter;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Hosts the tab as GameDetailActivity does and waits for its first load. */
    private void open(int rows) throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameArticleCommentFragment fragment = new GameArticleCommentFragment();
        Bundle args = new Bundle();
        args.putInt("game_article_type", 5);
        args.putInt("game_article_id", 1);
        args.putBoolean("comment_can_write", true);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        endSpinner(fragment.getView().findViewById(R.id.srl_comment));
        rv = fragment.getView().findViewById(R.id.rv_comment);
        adapter = (GameCommentAdapter) rv.getAdapter();
        TestServer.await(() -> adapter.getData().size() == rows);
    }

    /** Robolectric runs no view animations: ends the spinner's, which calls the refresh listener. */
    static void endSpinner(View refreshLayout) throws Exception {
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(((android.view.ViewGroup) refreshLayout).getChildAt(0));
    }

    private int row(int commentId) {
        for (int i = 0; i < adapter.getData().size(); i++) if (adapter.getItem(i).getComment_id() == commentId) return i;
        return -1;
    }

    private void tap(int position, int id, String likes, String dislikes) throws Exception {
        adapter.getViewByPosition(position, id).performClick();
        TestServer.await(() -> likes.equals(text(position, R.id.up_vote_count_tv)) && dislikes.equals(text(position, R.id.down_vote_count_tv)));
    }

    private String text(int position, int id) {
        return ((TextView) adapter.getViewByPosition(position, id)).getText().toString();
    }

    @Test
    public void votesToggleOnTheRowAndOnTheServer() throws Exception {
        TestServer.login("seed_code_3");
        open(2);
        int p = row(1);
        assertEquals("画面很棒，剧情也不错", text(p, R.id.comment_tv));
        assertEquals("回复 2", text(p, R.id.comment_reply_tv));
        tap(p, R.id.up_vote_icon_iv, "6", "2");
        assertSame(ThemeResources.upVoteActiveIcon, ((ImageView) adapter.getViewByPosition(p, R.id.up_vote_icon_iv)).getDrawable());
        assertEquals(ThemeResources.voteCountActiveColor, ((TextView) adapter.getViewByPosition(p, R.id.up_vote_count_tv)).getCurrentTextColor());
        tap(p, R.id.up_vote_icon_iv, "5", "2");
        assertSame(ThemeResources.upVoteIcon, ((ImageView) adapter.getViewByPosition(p, R.id.up_vote_icon_iv)).getDrawable());
        tap(p, R.id.up_vote_icon_iv, "6", "2");
        tap(p, R.id.down_vote_icon_iv, "5", "3");
        assertSame(ThemeResources.downVoteActiveIcon, ((ImageView) adapter.getViewByPosition(p, R.id.down_vote_icon_iv)).getDrawable());
        GameCommentBean server = GameApi.getInstance().getComments(5, 1, 1).blockingFirst().get(p);
        assertEquals(5, server.getLike_count());
        assertEquals(3, server.getDislike_count());
        assertEquals(-1, server.getIs_operation());
    }

    @Test
    public void loggedOutVoteOpensLogin() throws Exception {
        open(2);
        int p = row(1);
        adapter.getViewByPosition(p, R.id.up_vote_icon_iv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, GameApi.getInstance().getComments(5, 1, 1).blockingFirst().get(p).getLike_count());
    }

    @Test
    public void rowOpensCommentDetail() throws Exception {
        open(2);
        int p = row(2);
        rv.findViewHolderForLayoutPosition(p).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, ((GameCommentBean) intent.getSerializableExtra("answered_comment")).getComment_id());
        assertEquals(5, intent.getIntExtra("answered_comment_type", 0));
        assertEquals(1, intent.getIntExtra("answered_comment_type_id", 0));
    }

    @Test
    public void loadMoreFetchesTheNextPage() throws Exception {
        TestServer.login("seed_code_1");
        Map<String, String> map = new HashMap<>();
        map.put("p_id", "0");
        for (int i = 0; i < 9; i++) {
            map.put("content", "评论" + i);
            GameApi.getInstance().postComment(5, 1, map).blockingFirst();
        }
        open(10);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        TestServer.await(() -> adapter.getData().size() == 11);
        assertEquals(1, adapter.getItem(10).getComment_id());
    }
}
