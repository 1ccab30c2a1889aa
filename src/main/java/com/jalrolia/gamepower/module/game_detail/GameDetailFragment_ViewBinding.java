/*
 * Connects the fragment's view fields to the views of an inflated game detail layout, and later
 * disconnects them. The constructor looks up each id under the given root view, casts the view to
 * the field's declared type and assigns it directly into the fragment. unbind then sets every one
 * of those fields back to null. The binding is created once the layout exists and may be unbound
 * only once, because a second unbind throws. Every lookup is required, so a layout that lacks any
 * of these ids fails the whole binding instead of leaving that field null.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.monke.mprogressbar.MHorProgressBar;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.other.LineChart;

/**
 * Implements Unbinder so the fragment can keep this object and release its views through unbind
 * when its view goes away.
 */
public class GameDetailFragment_ViewBinding implements Unbinder {
  /**
   * Target of the binding. It is non-null from construction until unbind, and unbind uses its null
   * state to detect a repeat call.
   */
  private GameDetailFragment fragment;

  /**
   * Must run on the main thread, like any view access. source is the root whose descendants are
   * searched, so it has to be the inflated layout that contains every id below.
   */
  @UiThread
  public GameDetailFragment_ViewBinding(GameDetailFragment fragment, View source) {
    // Kept so that unbind can reach the same fragment later without being passed it again.
    this.fragment = fragment;

    // Each findRequiredViewAsType call throws an IllegalStateException if the id is absent under
    // source or the view is not of the given class. The quoted text names the field in that
    // message, so the error says which field failed.
    fragment.riv_game_detail_img = Utils.findRequiredViewAsType(source, R.id.riv_game_detail_img, "field 'riv_game_detail_img'", RoundedImageView.class);
    fragment.iv_game_detail_play = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_play, "field 'iv_game_detail_play'", ImageView.class);
    // The preview, category, config and DLC lists use the app's HorizontalRecyclerView, while the
    // price and related-game lists use a plain RecyclerView. The class passed here must therefore
    // match the view the layout actually declares under that id.
    fragment.hrv_game_detail_img_preview = Utils.findRequiredViewAsType(source, R.id.hrv_game_detail_img_preview, "field 'hrv_game_detail_img_preview'", HorizontalRecyclerView.class);
    fragment.fl_discount_score = Utils.findRequiredViewAsType(source, R.id.fl_discount_score, "field 'fl_discount_score'", FrameLayout.class);
    fragment.tv_game_detail_score = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_score, "field 'tv_game_detail_score'", TextView.class);
    fragment.tv_game_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_name, "field 'tv_game_detail_name'", TextView.class);
    fragment.tv_game_detail_english_name = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_english_name, "field 'tv_game_detail_english_name'", TextView.class);
    fragment.tv_game_detail_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_publish_time, "field 'tv_game_detail_publish_time'", TextView.class);
    fragment.iv_game_detail_publish_platform = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_publish_platform, "field 'iv_game_detail_publish_platform'", ImageView.class);
    fragment.tv_game_detail_publish_platform = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_publish_platform, "field 'tv_game_detail_publish_platform'", TextView.class);
    fragment.hrv_game_detail_category_list = Utils.findRequiredViewAsType(source, R.id.hrv_game_detail_category_list, "field 'hrv_game_detail_category_list'", HorizontalRecyclerView.class);
    fragment.etv_game_detail_summary = Utils.findRequiredViewAsType(source, R.id.etv_game_detail_summary, "field 'etv_game_detail_summary'", ExpandableTextView.class);
    fragment.hrv_game_detail_config_list = Utils.findRequiredViewAsType(source, R.id.hrv_game_detail_config_list, "field 'hrv_game_detail_config_list'", HorizontalRecyclerView.class);
    fragment.nsv_game_detail = Utils.findRequiredViewAsType(source, R.id.nsv_game_detail, "field 'nsv_game_detail'", NestedScrollView.class);
    fragment.tv_game_detail_price_title = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_price_title, "field 'tv_game_detail_price_title'", TextView.class);
    fragment.iv_game_detail_price_more = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_price_more, "field 'iv_game_detail_price_more'", ImageView.class);
    fragment.rv_game_detail_price_list = Utils.findRequiredViewAsType(source, R.id.rv_game_detail_price_list, "field 'rv_game_detail_price_list'", RecyclerView.class);
    // Uses findRequiredView without a class because the field is typed as plain View, so any view
    // type under this id is accepted. It still throws if the id is missing.
    fragment.v_game_detail_history = Utils.findRequiredView(source, R.id.v_game_detail_history, "field 'v_game_detail_history'");
    fragment.ll_game_detail_history = Utils.findRequiredViewAsType(source, R.id.ll_game_detail_history, "field 'll_game_detail_history'", LinearLayout.class);
    fragment.tv_game_detail_history_price_title = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_history_price_title, "field 'tv_game_detail_history_price_title'", TextView.class);
    fragment.tv_game_detail_history_price_lowest = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_history_price_lowest, "field 'tv_game_detail_history_price_lowest'", TextView.class);
    fragment.iv_game_detail_history_price_more = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_history_price_more, "field 'iv_game_detail_history_price_more'", ImageView.class);
    fragment.lc_game_detail_history_price = Utils.findRequiredViewAsType(source, R.id.lc_game_detail_history_price, "field 'lc_game_detail_history_price'", LineChart.class);
    // Binding the ConstraintLayout alongside its title, more-arrow and list gives the fragment a
    // handle on the whole DLC section as well as on each part of it.
    fragment.cl_game_detail_dlcs = Utils.findRequiredViewAsType(source, R.id.cl_game_detail_dlcs, "field 'cl_game_detail_dlcs'", ConstraintLayout.class);
    fragment.tv_game_detail_dlcs_title = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_dlcs_title, "field 'tv_game_detail_dlcs_title'", TextView.class);
    fragment.iv_game_detail_dlcs_more = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_dlcs_more, "field 'iv_game_detail_dlcs_more'", ImageView.class);
    fragment.hrv_game_detail_dlcs_list = Utils.findRequiredViewAsType(source, R.id.hrv_game_detail_dlcs_list, "field 'hrv_game_detail_dlcs_list'", HorizontalRecyclerView.class);
    fragment.tv_game_detail_player_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_player_comment_title, "field 'tv_game_detail_player_comment_title'", TextView.class);
    fragment.tv_game_detail_player_score_num = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_player_score_num, "field 'tv_game_detail_player_score_num'", TextView.class);
    fragment.iv_game_detail_player_score_more = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_player_score_more, "field 'iv_game_detail_player_score_more'", ImageView.class);
    fragment.rl_game_detail_player_score = Utils.findRequiredViewAsType(source, R.id.rl_game_detail_player_score, "field 'rl_game_detail_player_score'", RelativeLayout.class);
    fragment.tv_game_detail_player_score = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_player_score, "field 'tv_game_detail_player_score'", TextView.class);
    fragment.tv_game_detail_player_goto_score = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_player_goto_score, "field 'tv_game_detail_player_goto_score'", TextView.class);
    // Five MHorProgressBar fields, one per star level from five down to one, each matched to the
    // id of the same name. Each lookup is independent, so their order here does not matter.
    fragment.mpb_game_detail_score_five_star = Utils.findRequiredViewAsType(source, R.id.mpb_game_detail_score_five_star, "field 'mpb_game_detail_score_five_star'", MHorProgressBar.class);
    fragment.mpb_game_detail_score_four_star = Utils.findRequiredViewAsType(source, R.id.mpb_game_detail_score_four_star, "field 'mpb_game_detail_score_four_star'", MHorProgressBar.class);
    fragment.mpb_game_detail_score_three_star = Utils.findRequiredViewAsType(source, R.id.mpb_game_detail_score_three_star, "field 'mpb_game_detail_score_three_star'", MHorProgressBar.class);
    fragment.mpb_game_detail_score_two_star = Utils.findRequiredViewAsType(source, R.id.mpb_game_detail_score_two_star, "field 'mpb_game_detail_score_two_star'", MHorProgressBar.class);
    fragment.mpb_game_detail_score_one_star = Utils.findRequiredViewAsType(source, R.id.mpb_game_detail_score_one_star, "field 'mpb_game_detail_score_one_star'", MHorProgressBar.class);
    fragment.tv_game_detail_related_game_title = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_related_game_title, "field 'tv_game_detail_related_game_title'", TextView.class);
    fragment.iv_game_detail_related_game_more = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_related_game_more, "field 'iv_game_detail_related_game_more'", ImageView.class);
    fragment.rv_game_detail_related_game_list = Utils.findRequiredViewAsType(source, R.id.rv_game_detail_related_game_list, "field 'rv_game_detail_related_game_list'", RecyclerView.class);
    fragment.ll_game_detail_follow = Utils.findRequiredViewAsType(source, R.id.ll_game_detail_follow, "field 'll_game_detail_follow'", LinearLayout.class);
    fragment.iv_game_detail_follow = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_follow, "field 'iv_game_detail_follow'", ImageView.class);
    fragment.tv_game_detail_follow = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_follow, "field 'tv_game_detail_follow'", TextView.class);
    // This is the last lookup. If any earlier one threw, the fragment is left with some fields set
    // and the rest untouched, and this binding object is never returned.
    fragment.tv_game_detail_buy_cheap = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_buy_cheap, "field 'tv_game_detail_buy_cheap'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version; otherwise the
   * fragment's fields would keep holding their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the field can be cleared before the view fields are reset.
    GameDetailFragment fragment = this.fragment;
    // A second unbind throws here instead of silently doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference marks this binding as used, so any later unbind fails at the check
    // above.
    this.fragment = null;

    // Nulling each view field lets the old view tree be garbage-collected while the fragment
    // object itself lives on. After this, fragment code that touches these fields gets null, so
    // such code must not run after unbind.
    fragment.riv_game_detail_img = null;
    fragment.iv_game_detail_play = null;
    fragment.hrv_game_detail_img_preview = null;
    fragment.fl_discount_score = null;
    fragment.tv_game_detail_score = null;
    fragment.tv_game_detail_name = null;
    fragment.tv_game_detail_english_name = null;
    fragment.tv_game_detail_publish_time = null;
    fragment.iv_game_detail_publish_platform = null;
    fragment.tv_game_detail_publish_platform = null;
    fragment.hrv_game_detail_category_list = null;
    fragment.etv_game_detail_summary = null;
    fragment.hrv_game_detail_config_list = null;
    fragment.nsv_game_detail = null;
    fragment.tv_game_detail_price_title = null;
    fragment.iv_game_detail_price_more = null;
    fragment.rv_game_detail_price_list = null;
    fragment.v_game_detail_history = null;
    fragment.ll_game_detail_history = null;
    fragment.tv_game_detail_history_price_title = null;
    fragment.tv_game_detail_history_price_lowest = null;
    fragment.iv_game_detail_history_price_more = null;
    fragment.lc_game_detail_history_price = null;
    fragment.cl_game_detail_dlcs = null;
    fragment.tv_game_detail_dlcs_title = null;
    fragment.iv_game_detail_dlcs_more = null;
    fragment.hrv_game_detail_dlcs_list = null;
    fragment.tv_game_detail_player_comment_title = null;
    fragment.tv_game_detail_player_score_num = null;
    fragment.iv_game_detail_player_score_more = null;
    fragment.rl_game_detail_player_score = null;
    fragment.tv_game_detail_player_score = null;
    fragment.tv_game_detail_player_goto_score = null;
    // The five star bars are cleared in the same order they were bound. That order has no effect,
    // but every field set in the constructor needs a matching null here, or that view stays
    // reachable.
    fragment.mpb_game_detail_score_five_star = null;
    fragment.mpb_game_detail_score_four_star = null;
    fragment.mpb_game_detail_score_three_star = null;
    fragment.mpb_game_detail_score_two_star = null;
    fragment.mpb_game_detail_score_one_star = null;
    fragment.tv_game_detail_related_game_title = null;
    fragment.iv_game_detail_related_game_more = null;
    fragment.rv_game_detail_related_game_list = null;
    fragment.ll_game_detail_follow = null;
    fragment.iv_game_detail_follow = null;
    fragment.tv_game_detail_follow = null;
    // Last field cleared. This list has to stay in step with the constructor whenever a view field
    // is added or removed.
    fragment.tv_game_detail_buy_cheap = null;
  }
}
