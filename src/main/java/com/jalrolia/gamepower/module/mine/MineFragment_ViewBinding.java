/*
 * Binds the views of MineFragment's layout to the fragment's fields and clears them again. The
 * constructor looks up each view by id inside the given root view and assigns it to the matching
 * field of the target. unbind may be called once; after it every one of those fields is null and
 * the binding keeps no reference to the fragment.
 */
package com.jalrolia.gamepower.module.mine;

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

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.MedalView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // missing from source or the view has another type. Every id below must therefore exist in the
    // layout passed in.
    target.cl_mine_user_info = Utils.findRequiredViewAsType(source, R.id.cl_mine_user_info, "field 'cl_mine_user_info'", ConstraintLayout.class);
    target.riv_mine_head = Utils.findRequiredViewAsType(source, R.id.riv_mine_head, "field 'riv_mine_head'", RoundedImageView.class);
    target.tv_mine_user_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'tv_mine_user_name'", TextView.class);
    target.tv_mine_login_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_login_tip, "field 'tv_mine_login_tip'", TextView.class);
    target.rv_mine_menu = Utils.findRequiredViewAsType(source, R.id.rv_mine_menu, "field 'rv_mine_menu'", RecyclerView.class);
    target.medalView = Utils.findRequiredViewAsType(source, R.id.medalview, "field 'medalView'", MedalView.class);
    target.flPsn = Utils.findRequiredViewAsType(source, R.id.fl_psn, "field 'flPsn'", FrameLayout.class);
    target.flSteam = Utils.findRequiredViewAsType(source, R.id.fl_steam, "field 'flSteam'", FrameLayout.class);
    target.llPlatforms = Utils.findRequiredViewAsType(source, R.id.ll_platforms, "field 'llPlatforms'", LinearLayout.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.imgArrowHead = Utils.findRequiredViewAsType(source, R.id.img_arrow_head, "field 'imgArrowHead'", ImageView.class);
    target.linMine = Utils.findRequiredViewAsType(source, R.id.lin_mine, "field 'linMine'", LinearLayout.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.nslContent = Utils.findRequiredViewAsType(source, R.id.nsl_content, "field 'nslContent'", NestedScrollView.class);
    target.tvPlayedNum = Utils.findRequiredViewAsType(source, R.id.tv_played_num, "field 'tvPlayedNum'", TextView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.tvWanttoNum = Utils.findRequiredViewAsType(source, R.id.tv_wantto_num, "field 'tvWanttoNum'", TextView.class);
    target.ivMsgMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg_menu_icon, "field 'ivMsgMenuIcon'", ImageView.class);
    target.tvRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'tvRemindMsg'", TextView.class);
    target.ivArrowMsg = Utils.findRequiredViewAsType(source, R.id.iv_arrow_msg, "field 'ivArrowMsg'", ImageView.class);
    target.rlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    target.rlPsn = Utils.findRequiredViewAsType(source, R.id.rl_psn, "field 'rlPsn'", RelativeLayout.class);
    // The assignments run top to bottom and stop at the first view that cannot be found, so fields
    // after it stay unset.
    target.rlSteam = Utils.findRequiredViewAsType(source, R.id.rl_steam, "field 'rlSteam'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be reached
    // below.
    MineFragment target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to views of the old layout, so those views can be
    // collected even if the fragment object is kept.
    target.cl_mine_user_info = null;
    target.riv_mine_head = null;
    target.tv_mine_user_name = null;
    target.tv_mine_login_tip = null;
    target.rv_mine_menu = null;
    target.medalView = null;
    target.flPsn = null;
    target.flSteam = null;
    target.llPlatforms = null;
    target.rlMsg = null;
    target.imgArrowHead = null;
    target.linMine = null;
    target.tvPersonal = null;
    target.nslContent = null;
    target.tvPlayedNum = null;
    target.tvCollectionNum = null;
    target.tvWanttoNum = null;
    target.ivMsgMenuIcon = null;
    target.tvRemindMsg = null;
    target.ivArrowMsg = null;
    target.rlPlatform = null;
    target.rlPsn = null;
    target.rlSteam = null;
  }
}
