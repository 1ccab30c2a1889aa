/*
 * Binds four views of a headline page header holder and releases them. The constructor looks up
 * banner_home, hrv_entrance, fl_discount and hrv_discount by id in the source view, checks each
 * one's type, and stores them in the holder's fields. unbind() sets those fields back to null.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;

public class HeadlinePageAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HeadlinePageAdapter.HeaderViewHolder target;

  @UiThread
  public HeadlinePageAdapter$HeaderViewHolder_ViewBinding(
      HeadlinePageAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", HorizontalBanner.class);
    target.hrv_entrance = Utils.findRequiredViewAsType(source, R.id.hrv_entrance, "field 'hrv_entrance'", RecyclerView.class);
    target.fl_discount = Utils.findRequiredViewAsType(source, R.id.fl_discount, "field 'fl_discount'", RelativeLayout.class);
    target.hrv_discount = Utils.findRequiredViewAsType(source, R.id.hrv_discount, "field 'hrv_discount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlinePageAdapter.HeaderViewHolder target = this.target;
    // Only one unbind is allowed. The target is cleared on the first call, so a second call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_home = null;
    target.hrv_entrance = null;
    target.fl_discount = null;
    target.hrv_discount = null;
  }
}
