/*
 * Drives GameArticleActivity under Robolectric against TestServer, which setUp starts before each
 * test. The tests check the rendered article, the like, dislike and collect buttons, the related
 * and recommended lists, and the comment rows. The static helpers open the page for article type 1
 * and id 1, read TextViews, and force a full window layout so rows inside the page get views.
 * serverOperate reads the same article back through GameApi, so every change made in the UI can be
 * compared with what the server stored. Tests that need a user call TestServer.login before
 * posting or opening.
 */
package com.jalrolia.gamepower.module.game_article;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.adapter.GameArticlePageAdapter;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.module.comment_detail.CommentDetailActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.utils.FormatUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameArticleActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Builds the activity through its full setup with the type and id extras. It then passes the
     * article list's refresh layout to TestServer.endRefresh and waits until the body text is
     * non-empty. Callers can read the title, author and time fields straight away, with no further
     * wait.
     */
    static GameArticleActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameArticleActivity.class)
                .putExtra("game_article_type", 1).putExtra("game_article_id", 1);
        GameArticleActivity activity = Robolectric.buildActivity(GameArticleActivity.class, intent).setup().get();
        TestServer.endRefresh(activity.findViewById(R.id.srl_article_list));
        TestServer.await(() -> text(activity, R.id.tv_info_text).length() > 0);
        return activity;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 20000 pixels. The very tall height
     * gives rows far down the page a laid-out view, so getChildAt and
     * findViewHolderForAdapterPosition find them.
     */
    public static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 20000);
    }

    /**
     * Fetches article 1/1 again and blocks on the first emission. It returns the operate block as
     * the server holds it: the user's vote, the counts and the collection flag.
     */
    static ArticleDetailBean.OperateBean serverOperate() {
        return GameApi.getInstance().getArticleDetail(1, 1).blockingFirst().getOperate();
    }

    @Test
    public void articlePage() throws Exception {
        // The logged-in user posts one comment before the page opens, so the comment list has a
        // row for the like checks further down.
        TestServer.login("seed_code_1");
        GameApi.getInstance().postComment(1, 1, Collections.singletonMap("content", "好文")).blockingFirst();
        GameArticleActivity a = open();

        assertEquals("《星际远航》评测：群星之间的孤独旅程", text(a, R.id.tv_info_text_title));
        assertEquals("老王", text(a, R.id.tv_info_text_author));
        assertEquals(FormatUtils.formatTime(1700000000L), text(a, R.id.tv_info_text_release_time));
        String body = text(a, R.id.tv_info_text);
        assertTrue(body.contains("星际远航把玩家带进一片安静的星海。") && body.contains("总评：值得一玩。"));
        // Parts of the source body must be stripped: neither the string 广告 nor the word color may
        // survive into the displayed text.
        assertFalse(body.contains("广告") || body.contains("color"));
        TextView tv = a.findViewById(R.id.tv_info_text);
        ImageSpan[] images = ((Spanned) tv.getText()).getSpans(0, body.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // The single inline image is made square and fitted to the TextView's content width. That
        // width is the measured width minus the left and right padding, so a 1000 px view with 40
        // px padding each side would give 920 for both bounds.
        int width = tv.getMeasuredWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        assertTrue(width > 0);
        assertEquals(width, images[0].getDrawable().getBounds().width());
        assertEquals(width, images[0].getDrawable().getBounds().height());

        // Vote sequence: a like takes the count from 3 to 4 and swaps in the checked icon. A
        // dislike then moves the vote, so dislikes reach 2 and likes fall back to 3, and a collect
        // raises the star count to 3. The server must end with is_operation -1, counts 3 and 2,
        // and the collection flag set.
        assertEquals("3", text(a, R.id.tv_info_text_like));
        a.findViewById(R.id.ll_info_text_like).performClick();
        TestServer.await(() -> text(a, R.id.tv_info_text_like).equals("4"));
        assertSame(ThemeResources.likeCheckedIcon, ((ImageView) a.findViewById(R.id.iv_info_text_like)).getDrawable());
        a.findViewById(R.id.ll_info_text_unlike).performClick();
        TestServer.await(() -> text(a, R.id.tv_info_text_unlike).equals("2"));
        assertEquals("3", text(a, R.id.tv_info_text_like));
        a.findViewById(R.id.ll_info_text_star).performClick();
        TestServer.await(() -> text(a, R.id.tv_info_text_star).equals("3"));
        ArticleDetailBean.OperateBean op = serverOperate();
        assertEquals(-1, op.getIs_operation());
        assertEquals(3, op.getLike_count());
        assertEquals(2, op.getDislike_count());
        assertEquals(1, op.getIs_collection());
        assertEquals(3, op.getCollection_count());

        // Lay out the window before touching the lists so their rows exist. Clicking the first
        // recommended row starts another GameArticleActivity for type 2 and id 2.
        layout(a);
        RecyclerView games = a.findViewById(R.id.rv_info_text_related_games);
        assertEquals(2, games.getAdapter().getItemCount());
        RecyclerView recommend = a.findViewById(R.id.rv_info_text_recommend);
        assertEquals(2, recommend.getAdapter().getItemCount());
        recommend.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GameArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("game_article_type", 0));
        assertEquals(2, next.getIntExtra("game_article_id", 0));

        RecyclerView list = a.findViewById(R.id.rv_article_list);
        // Adapter position 1 shows the bean at data index 0. The wait watches that same bean,
        // which the like handler updates in place, and the server copy is then read through
        // getComments.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.iv_answered_comment_like).performClick();
        GameCommentBean shown = (GameCommentBean) ((GameArticlePageAdapter) list.getAdapter()).getData().get(0);
        TestServer.await(() -> shown.getLike_count() == 1 && shown.getIs_operation() == 1);
        GameCommentBean c = GameApi.getInstance().getComments(1, 1, 1).blockingFirst().get(0);
        assertEquals(1, c.getIs_operation());
        assertEquals(1, c.getLike_count());
        // Lay out again so the row is rebound and shows the new like count.
        layout(a);
        row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_answered_comment_like_num)).getText().toString());
        // Tapping the comment row opens CommentDetailActivity with the comment's id as
        // answered_comment_type_id.
        row.performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("answered_comment_type_id", 0));
    }

    /**
     * With no login, a like tap starts LoginActivity and changes nothing: the counter stays at 3
     * both on screen and on the server.
     */
    @Test
    public void loggedOutTapOpensLogin() throws Exception {
        GameArticleActivity a = open();
        a.findViewById(R.id.ll_info_text_like).performClick();
        TestServer.await(() -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3", text(a, R.id.tv_info_text_like));
        assertEquals(3, serverOperate().getLike_count());
    }

    /**
     * Two likes in a row toggle the vote: 3 goes to 4 and back to 3. The icon returns to the plain
     * like drawable, and the server records no vote (is_operation 0).
     */
    @Test
    public void secondLikeUndoesIt() throws Exception {
        TestServer.login("seed_code_2");
        GameArticleActivity a = open();
        a.findViewById(R.id.ll_info_text_like).performClick();
        TestServer.await(() -> text(a, R.id.tv_info_text_like).equals("4"));
        a.findViewById(R.id.ll_info_text_like).performClick();
        TestServer.await(() -> text(a, R.id.tv_info_text_like).equals("3"));
        assertSame(ThemeResources.articleLikeIcon, ((ImageView) a.findViewById(R.id.iv_info_text_like)).getDrawable());
        assertEquals(0, serverOperate().getIs_operation());
        assertEquals(3, serverOperate().getLike_count());
    }
}
