/*
 * Adds autoRefresh, which shows the refresh spinner and starts a refresh from code by reaching
 * private SwipeRefreshLayout members through reflection.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * SwipeRefreshLayout需要自动刷新需求
 */

public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    public AutoSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void autoRefresh() {
        // Looks up members on SwipeRefreshLayout.class rather than getClass(), because the field
        // and the method are declared on the parent class, not on this subclass.
        try {
            // 通过反射显示刷新圆圈，并调用私有的 setRefreshing(boolean, boolean)
            Field mCircleViewField = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            mCircleViewField.setAccessible(true);
            View progress = (View) mCircleViewField.get(this);
            if (progress != null)
                progress.setVisibility(View.VISIBLE);

            Method mSetRefreshing = SwipeRefreshLayout.class.getDeclaredMethod("setRefreshing", boolean.class, boolean.class);
            mSetRefreshing.setAccessible(true);
            // Calls the private two-argument setRefreshing with true for its notify flag; the
            // public one-argument setRefreshing does not expose that flag.
            mSetRefreshing.invoke(this, true, true /* notify */);
        } catch (Exception e) {
            // If a private member is not found or the call fails, the error is only printed, and
            // the method returns without rethrowing.
            e.printStackTrace();
        }
    }
}
