package com.jalrolia.gamepower.widget.other;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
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
        View circle = layout.getChildAt(0);
        assertEquals(View.VISIBLE, circle.getVisibility());
        assertTrue(layout.isRefreshing());
        // Robolectric runs no view animations: end the spinner's animation as the framework does.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle);
        assertEquals(1, calls.get());
    }
}
