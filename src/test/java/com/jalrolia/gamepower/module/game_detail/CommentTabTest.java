/*
 * Exercises the comment tab of GameDetailActivity for game 1, reached by selecting tab index 2.
 * The tests hold the tab's GameCommentAdapter and find rows by comment id, not by a fixed
 * position. open builds the activity, waits for the GameArticleCommentFragment's view, then calls
 * refreshed. refreshed ends the pull-to-refresh and waits for an exact row count, and it is called
 * again after any action that reloads the list. vote and send each click and then wait on the
 * visible result, so the assertions that follow see settled state.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.adapter.GameCommentAdapter;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.module.comment_detail.CommentDetailActivity;
import com.jalrolia.gamepower.module.game_article.GameArticleCommentFragment;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The comments tab, votes and replies, through GameDetailActivity's 评论 tab. */
@RunWith(RobolectricTestRunner.class)
public class CommentTabTest {
    /**
     * open assigns these three fields and every helper below reads them, so open must run first in
     * each test.
     */
    private GameDetailActivity activity;
    private RecyclerView rv;
    private GameCommentAdapter adapter;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * rows is the exact number of comments expected after the first load; the wait passes only
     * once the adapter data reaches that size.
     */
    private void open(int rows) throws Exception {
        activity = Robolectric.buildActivity(GameDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GameDetailActivity.class).putExtra("game_detail_id", 1)).setup().get();
        ((SlidingTabLayout) activity.findViewById(R.id.stl_game_detail_tab)).setCurrentTab(2);
        TestServer.await(() -> tab() != null && tab().getView() != null);
        rv = tab().getView().findViewById(R.id.rv_comment);
        adapter = (GameCommentAdapter) rv.getAdapter();
        refreshed(rows);
    }

    /**
     * Searches the fragment manager on each call, because the fragment appears only after the tab
     * is selected. It returns null until then, which the wait in open allows for.
     */
    private Fragment tab() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof GameArticleCommentFragment) return f;
        return null;
    }

    private void refreshed(int rows) throws Exception {
        TestServer.endRefresh(tab().getView().findViewById(R.id.srl_comment));
        TestServer.await(() -> adapter.getData().size() == rows);
    }

    /**
     * Returns the adapter position of the comment with the given id, or -1 if no row has it; tests
     * look rows up this way instead of assuming server order.
     */
    private int row(int commentId) {
        for (int i = 0; i < adapter.getData().size(); i++) if (adapter.getItem(i).getComment_id() == commentId) return i;
        return -1;
    }

    private String text(int position, int id) {
        return ((TextView) adapter.getViewByPosition(position, id)).getText().toString();
    }

    /**
     * Clicks a vote icon, then waits until both counters show the expected strings. Both are
     * checked because a single vote can move one count down and the other up.
     */
    private void vote(int position, int id, String likes, String dislikes) throws Exception {
        adapter.getViewByPosition(position, id).performClick();
        TestServer.await(() -> likes.equals(text(position, R.id.up_vote_count_tv)) && dislikes.equals(text(position, R.id.down_vote_count_tv)));
    }

    /**
     * Comment 1 starts at 5 likes and 2 dislikes. A like gives 6/2 with the active icon and
     * colour, and a second like undoes it to 5/2. Another like gives 6/2, then a dislike switches
     * the vote to 5/3. The server copy at the same position must show 5, 3 and is_operation -1.
     */
    @Test
    public void votesToggleOnTheRowAndOnTheServer() throws Exception {
        TestServer.login("seed_code_3");
        open(2);
        int p = row(1);
        assertEquals("画面很棒，剧情也不错", text(p, R.id.comment_tv));
        vote(p, R.id.up_vote_icon_iv, "6", "2");
        assertSame(ThemeResources.upVoteActiveIcon, ((ImageView) adapter.getViewByPosition(p, R.id.up_vote_icon_iv)).getDrawable());
        assertEquals(ThemeResources.voteCountActiveColor, ((TextView) adapter.getViewByPosition(p, R.id.up_vote_count_tv)).getCurrentTextColor());
        vote(p, R.id.up_vote_icon_iv, "5", "2");
        assertSame(ThemeResources.upVoteIcon, ((ImageView) adapter.getViewByPosition(p, R.id.up_vote_icon_iv)).getDrawable());
        vote(p, R.id.up_vote_icon_iv, "6", "2");
        vote(p, R.id.down_vote_icon_iv, "5", "3");
        assertSame(ThemeResources.downVoteActiveIcon, ((ImageView) adapter.getViewByPosition(p, R.id.down_vote_icon_iv)).getDrawable());
        GameCommentBean server = GameApi.getInstance().getComments(5, 1, 1).blockingFirst().get(p);
        assertEquals(5, server.getLike_count());
        assertEquals(3, server.getDislike_count());
        assertEquals(-1, server.getIs_operation());
    }

    /**
     * With no login, the up-vote starts LoginActivity and the server count stays at 5. Tapping the
     * row itself still opens CommentDetailActivity with the comment bean, type 5 and type id 1.
     */
    @Test
    public void loggedOutVoteOpensLoginAndRowOpensDetail() throws Exception {
        open(2);
        int p = row(1);
        adapter.getViewByPosition(p, R.id.up_vote_icon_iv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, GameApi.getInstance().getComments(5, 1, 1).blockingFirst().get(p).getLike_count());
        rv.findViewHolderForLayoutPosition(p).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, ((GameCommentBean) intent.getSerializableExtra("answered_comment")).getComment_id());
        assertEquals(5, intent.getIntExtra("answered_comment_type", 0));
        assertEquals(1, intent.getIntExtra("answered_comment_type_id", 0));
    }

    /**
     * Types the content into the shared reply popup and clicks its send button, found by its
     * label. It then waits until the given toast is the latest one shown.
     */
    private void send(String content, String toast) throws Exception {
        // a load-more answer still on its way would stop the refresh that sending starts
        TestServer.await(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        WriteCommentPop pop = activity.findViewById(R.id.pop_reply_comment);
        pop.getAutoCompleteTextView().setText(content);
        ArrayList<View> found = new ArrayList<>();
        pop.findViewsWithText(found, "发送", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        TestServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Replying to comment 1 puts its author's name in the hint. After sending, the list reloads
     * with the same two rows and the reply counter reads 3. Writing a new comment resets the hint,
     * and the reload has three rows with the new comment at index 0.
     */
    @Test
    public void replyAndNewCommentRefreshTheTab() throws Exception {
        TestServer.login("seed_code_3");
        open(2);
        adapter.getViewByPosition(row(1), R.id.comment_reply_tv).performClick();
        WriteCommentPop pop = activity.findViewById(R.id.pop_reply_comment);
        assertEquals("回复 老王", pop.getAutoCompleteTextView().getHint().toString());
        send("说得对", "回复成功");
        refreshed(2);
        TestServer.await(() -> "回复 3".equals(text(row(1), R.id.comment_reply_tv)));
        activity.findViewById(R.id.tv_comment_write).performClick();
        assertEquals("写评论…", pop.getAutoCompleteTextView().getHint().toString());
        send("新评论", "评论成功");
        refreshed(3);
        assertEquals("新评论", text(0, R.id.comment_tv));
    }

    /**
     * Nine more top-level comments (p_id 0) plus the two seeded ones make eleven. The first load
     * shows ten, so scrolling to the end loads the next page, whose single row is comment 1.
     */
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
