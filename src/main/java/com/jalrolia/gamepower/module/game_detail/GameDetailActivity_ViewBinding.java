/*
 * Fills the activity's six view fields from a root view by id, with each view required and checked
 * against its type. unbind sets them back to null and works only once per binding.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    // If the view is missing or has another class, this throws, and the quoted field name goes
    // into the error message.
    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.stl_game_detail_tab = Utils.findRequiredViewAsType(source, R.id.stl_game_detail_tab, "field 'stl_game_detail_tab'", SlidingTabLayout.class);
    target.iv_game_detail_more = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_more, "field 'iv_game_detail_more'", ImageView.class);
    target.vp_game_detail_pager = Utils.findRequiredViewAsType(source, R.id.vp_game_detail_pager, "field 'vp_game_detail_pager'", ViewPager.class);
    target.pop_game_detail_share = Utils.findRequiredViewAsType(source, R.id.pop_game_detail_share, "field 'pop_game_detail_share'", SharePop.class);
    target.pop_reply_comment = Utils.findRequiredViewAsType(source, R.id.pop_reply_comment, "field 'pop_reply_comment'", WriteCommentPop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // target is cleared on the next line, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.iv_return = null;
    target.stl_game_detail_tab = null;
    target.iv_game_detail_more = null;
    target.vp_game_detail_pager = null;
    target.pop_game_detail_share = null;
    target.pop_reply_comment = null;
  }
}
