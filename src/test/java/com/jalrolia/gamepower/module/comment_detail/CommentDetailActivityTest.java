/*
 * A Robolectric test for the comment detail screen. It fetches a seeded comment from the local
 * server and opens the screen with it as an extra, then waits for the list to hold three rows. It
 * checks row text and divider visibility, then clicks the name span in the reply row and expects
 * the user home page to start with user id 2.
 */
package com.jalrolia.gamepower.module.comment_detail;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.module.mine.UserHomePageActivity;
import com.jalrolia.gamepower.network.GameApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets server state before each test, so seeded comments are the same every run.
        TestServer.start();
    }

    @Test
    public void listsTheCommentAndItsReplies() throws Exception {
        // Takes the element at index 1 of the list that getComments(5, 1, 1) returns, blocking
        // until it arrives.
        GameCommentBean comment = GameApi.getInstance().getComments(5, 1, 1).blockingFirst().get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("answered_comment", comment).putExtra("answered_comment_type", 5).putExtra("answered_comment_type_id", 1);
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        BaseQuickAdapter<GameCommentBean, ?> adapter = (BaseQuickAdapter<GameCommentBean, ?>) ((RecyclerView) activity.findViewById(R.id.rv_comment_detail)).getAdapter();
        // Replies load asynchronously; await idles the main looper until the adapter holds 3 rows
        // or 10 s pass.
        TestServer.await(() -> adapter.getData().size() == 3);
        assertEquals("画面很棒，剧情也不错", text(adapter, 0));
        assertEquals("同意", text(adapter, 1));
        // The first row's divider is INVISIBLE, keeping its space, while the next row's is
        // VISIBLE.
        assertEquals(View.INVISIBLE, adapter.getViewByPosition(0, R.id.divider).getVisibility());
        assertEquals(View.VISIBLE, adapter.getViewByPosition(1, R.id.divider).getVisibility());
        TextView reply = (TextView) adapter.getViewByPosition(2, R.id.comment_detail_content_tv);
        assertEquals("回复 小李：剧情哪里好了", reply.getText().toString());
        Spanned spanned = (Spanned) reply.getText();
        // The first ClickableSpan must cover exactly the replied-to user's name, not the prefix or
        // the reply text.
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("小李", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
        // LinkMovementMethod is required for taps on the TextView to reach its ClickableSpans.
        assertTrue(reply.getMovementMethod() instanceof LinkMovementMethod);
        // Calls the span directly, so the result does not depend on touch coordinates.
        spans[0].onClick(reply);
        // Robolectric records started intents, so the test inspects the intent rather than a
        // running activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 means a missing extra fails the check instead of passing by chance.
        assertEquals(2, next.getIntExtra("user_id", 0));
    }

    /**
     * Reads the content text of the row at a position.
     */
    private static String text(BaseQuickAdapter<GameCommentBean, ?> adapter, int position) {
        return ((TextView) adapter.getViewByPosition(position, R.id.comment_detail_content_tv)).getText().toString();
    }
}
