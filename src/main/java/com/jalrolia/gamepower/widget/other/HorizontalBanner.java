/*
 * A youth Banner typed for BannerBean items shown through BannerImageAdapter. Each method forwards
 * one-to-one to the library, so callers bind the adapter and indicator and set the loop options
 * before startLoop.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;

import com.jalrolia.gamepower.adapter.BannerImageAdapter;
import com.jalrolia.gamepower.bean.BannerBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.Indicator;

public class HorizontalBanner extends Banner<BannerBean, BannerImageAdapter> {

    public HorizontalBanner(Context context) {
        super(context);
    }

    public HorizontalBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAdapter(BannerImageAdapter adapter) {
        setAdapter(adapter);
    }

    public void bindIndicator(Indicator indicator) {
        setIndicator(indicator);
    }

    public void enableAutoLoop(boolean autoLoop) {
        // The library's isAutoLoop takes the flag and acts as a setter here.
        isAutoLoop(autoLoop);
    }

    public void setLoopInterval(long millis) {
        // The loop interval is in milliseconds.
        setLoopTime(millis);
    }

    public void startLoop() {
        // Calls Banner.start to begin looping.
        start();
    }
}
