/*
 * Checks that XPopupTranslucentActivity passes itself to its static callback when set up, and that
 * it still starts when no callback is set.
 */
package com.lxj.xpopup.core;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class XPopupTranslucentActivityTest {

    @After
    public void clear() {
        // The callback is static, so clearing it stops one test's list from receiving activities
        // created in later tests.
        XPopupTranslucentActivity.callback = null;
    }

    @Test
    public void handsItselfToTheCallback() {
        List<Context> got = new ArrayList<>();
        XPopupTranslucentActivity.callback = got::add;
        XPopupTranslucentActivity activity = Robolectric.buildActivity(XPopupTranslucentActivity.class).setup().get();
        assertEquals(1, got.size());
        assertSame(activity, got.get(0));
    }

    @Test
    public void withoutCallbackItJustStarts() {
        // This test passes as long as setup throws nothing while the callback is null.
        Robolectric.buildActivity(XPopupTranslucentActivity.class).setup();
    }
}
