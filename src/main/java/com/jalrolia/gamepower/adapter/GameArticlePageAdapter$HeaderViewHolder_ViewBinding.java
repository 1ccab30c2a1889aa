/*
 * Connects a header view holder's fields to the views in its layout and sends clicks on the like,
 * unlike and star containers to the holder's initEvent. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. Three containers also get
 * a debounced listener that forwards the clicked view. unbind undoes all of it and may run only
 * once: it clears the stored target first, so a second call throws.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class GameArticlePageAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that the views are written into. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private GameArticlePageAdapter.HeaderViewHolder target;

  /**
   * The like, unlike and star containers are kept so unbind can detach their listeners. Each
   * listener captures the target, so leaving a listener attached keeps the holder reachable from
   * its view.
   */
  private View viewLike;

  private View viewStar;

  private View viewUnlike;

  @UiThread
  public GameArticlePageAdapter$HeaderViewHolder_ViewBinding(
      final GameArticlePageAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text only names the field in that error.
    target.tv_info_text_title = Utils.findRequiredViewAsType(source, R.id.tv_info_text_title, "field 'tv_info_text_title'", TextView.class);
    target.tv_info_text_author = Utils.findRequiredViewAsType(source, R.id.tv_info_text_author, "field 'tv_info_text_author'", TextView.class);
    target.tv_info_text_release_time = Utils.findRequiredViewAsType(source, R.id.tv_info_text_release_time, "field 'tv_info_text_release_time'", TextView.class);
    target.tv_info_text = Utils.findRequiredViewAsType(source, R.id.tv_info_text, "field 'tv_info_text'", TextView.class);
    // Containers are found untyped first, so the same View can be cast into the field, saved for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_info_text_like, "field 'll_info_text_like' and method 'initEvent'");
    target.ll_info_text_like = Utils.castView(view, R.id.ll_info_text_like, "field 'll_info_text_like'", LinearLayout.class);
    viewLike = view;
    // The debounced listener ignores a click that comes before the previous one has finished
    // dispatching. It then passes the clicked view to initEvent, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initEvent(v);
      }
    });
    target.iv_info_text_like = Utils.findRequiredViewAsType(source, R.id.iv_info_text_like, "field 'iv_info_text_like'", ImageView.class);
    target.tv_info_text_like = Utils.findRequiredViewAsType(source, R.id.tv_info_text_like, "field 'tv_info_text_like'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_text_unlike, "field 'll_info_text_unlike' and method 'initEvent'");
    target.ll_info_text_unlike = Utils.castView(view, R.id.ll_info_text_unlike, "field 'll_info_text_unlike'", LinearLayout.class);
    viewUnlike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initEvent(v);
      }
    });
    target.iv_info_text_unlike = Utils.findRequiredViewAsType(source, R.id.iv_info_text_unlike, "field 'iv_info_text_unlike'", ImageView.class);
    target.tv_info_text_unlike = Utils.findRequiredViewAsType(source, R.id.tv_info_text_unlike, "field 'tv_info_text_unlike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_text_star, "field 'll_info_text_star' and method 'initEvent'");
    target.ll_info_text_star = Utils.castView(view, R.id.ll_info_text_star, "field 'll_info_text_star'", LinearLayout.class);
    viewStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initEvent(v);
      }
    });
    target.iv_info_text_star = Utils.findRequiredViewAsType(source, R.id.iv_info_text_star, "field 'iv_info_text_star'", ImageView.class);
    target.tv_info_text_star = Utils.findRequiredViewAsType(source, R.id.tv_info_text_star, "field 'tv_info_text_star'", TextView.class);
    target.tv_info_text_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_title_1, "field 'tv_info_text_title_1'", TextView.class);
    target.rv_info_text_related_games = Utils.findRequiredViewAsType(source, R.id.rv_info_text_related_games, "field 'rv_info_text_related_games'", RecyclerView.class);
    target.tv_info_text_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_title_2, "field 'tv_info_text_title_2'", TextView.class);
    target.rv_info_text_recommend = Utils.findRequiredViewAsType(source, R.id.rv_info_text_recommend, "field 'rv_info_text_recommend'", RecyclerView.class);
    target.tv_info_text_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_info_text_title_3, "field 'tv_info_text_title_3'", TextView.class);
    target.tv_info_text_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_info_text_comment_num, "field 'tv_info_text_comment_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameArticlePageAdapter.HeaderViewHolder target = this.target;
    // Clearing this.target before the fields are reset means any later unbind fails at this check
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info_text_title = null;
    target.tv_info_text_author = null;
    target.tv_info_text_release_time = null;
    target.tv_info_text = null;
    target.ll_info_text_like = null;
    target.iv_info_text_like = null;
    target.tv_info_text_like = null;
    target.ll_info_text_unlike = null;
    target.iv_info_text_unlike = null;
    target.tv_info_text_unlike = null;
    target.ll_info_text_star = null;
    target.iv_info_text_star = null;
    target.tv_info_text_star = null;
    target.tv_info_text_title_1 = null;
    target.rv_info_text_related_games = null;
    target.tv_info_text_title_2 = null;
    target.rv_info_text_recommend = null;
    target.tv_info_text_title_3 = null;
    target.tv_info_text_comment_num = null;

    // Listeners are removed before the saved views are dropped. After this, clicks on these
    // containers no longer reach initEvent.
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewUnlike.setOnClickListener(null);
    viewUnlike = null;
    viewStar.setOnClickListener(null);
    viewStar = null;
  }
}
