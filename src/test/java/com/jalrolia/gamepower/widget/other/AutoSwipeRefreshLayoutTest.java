/*
 * Checks that autoRefresh on AutoSwipeRefreshLayout shows the spinner and that, once
 * TestServer.endRefresh has run, the refresh listener has been called exactly once.
 */
package com.jalrolia.gamepower.widget.other;

import android.app.Activity;
import android.view.View;

import com.jalrolia.gamepower.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoSwipeRefreshLayoutTest {

    @Test
    public void autoRefreshShowsSpinnerAndCallsListenerOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoSwipeRefreshLayout layout = new AutoSwipeRefreshLayout(activity);
        activity.setContentView(layout);
        AtomicInteger calls = new AtomicInteger();
        layout.setOnRefreshListener(calls::incrementAndGet);
        layout.autoRefresh();
        // The spinner is taken to be the layout's first child.
        View circle = layout.getChildAt(0);
        assertEquals(View.VISIBLE, circle.getVisibility());
        assertTrue(layout.isRefreshing());
        // The listener count is read after endRefresh, so a second call made anywhere up to this
        // point fails the test.
        TestServer.endRefresh(layout);
        assertEquals(1, calls.get());
    }
}
