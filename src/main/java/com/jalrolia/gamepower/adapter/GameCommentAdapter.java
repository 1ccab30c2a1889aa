/*
 * Lists comments on one item, which is named by itemType and itemId. Tapping a row opens
 * CommentDetailActivity with that comment and the type and id. Taps on reply, like or dislike go
 * to an OnCommentActionListener once CheckUtils.shouldIntercept lets them through. The listener's
 * caller then reports a finished vote through applyVote, which changes the bean's counts and
 * is_operation in place. After that it repaints the row's views and calls notifyDataSetChanged, so
 * convert() redraws every row from the updated beans.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.module.comment_detail.CommentDetailActivity;
import com.jalrolia.gamepower.utils.CheckUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;

public class GameCommentAdapter extends BaseQuickAdapter<GameCommentBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Resolved once, when the class loads, through MyApplication. The reply label fills it with
     * the comment's getCount().
     */
    private static final String commentCountFormat = MyApplication.getResString(R.string.game_comment_count);

    /**
     * itemType and itemId are only passed as extras to the detail screen, so that the screen knows
     * which item the comment belongs to.
     */
    private int itemType;
    private int itemId;

    /**
     * May be null, so each dispatch below checks it first.
     */
    private OnCommentActionListener listener;

    public GameCommentAdapter(int itemType, int itemId, OnCommentActionListener l) {
        super(R.layout.game_comment_item);
        this.itemType = itemType;
        this.itemId = itemId;
        this.listener = l;
        // The position comes from the click, so getData().get(position) is the tapped bean.
        // putExtra accepts it only because GameCommentBean is Serializable or Parcelable.
        setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CommentDetailActivity.class);
            intent.putExtra("answered_comment", getData().get(position));
            intent.putExtra("answered_comment_type", this.itemType);
            intent.putExtra("answered_comment_type_id", this.itemId);
            getContext().startActivity(intent);
        });

        // Only these three views raise the child-click listener below. Taps anywhere else on the
        // row go to the item click.
        addChildClickViewIds(new int[]{R.id.comment_reply_tv, R.id.up_vote_icon_iv, R.id.down_vote_icon_iv});
        setOnItemChildClickListener((adapter, view, position) -> {
            // When shouldIntercept returns true, the tap is dropped and no listener method runs.
            if (CheckUtils.shouldIntercept(getContext())) return;
            switch (view.getId()) {
                case R.id.comment_reply_tv:
                    if (listener != null) {
                        listener.onReplyClick(adapter, view, position);
                    }
                    break;
                case R.id.up_vote_icon_iv:
                    if (listener != null) {
                        listener.onLikeClick(adapter, view, position);
                    }
                    break;
                case R.id.down_vote_icon_iv:
                    if (listener != null) {
                        listener.onDislikeClick(adapter, view, position);
                    }
                    break;
            }
        });
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // The bold nickname paint is applied once per created holder, not on every bind.
        if (holder.getViewOrNull(R.id.game_comment_user_tv) != null) {
            ((TextView) holder.getView(R.id.game_comment_user_tv)).getPaint().setFakeBoldText(true);
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameCommentBean item) {
        ImageLoader.load(getContext(), FormatUtils.toImageUrl(item.getMember_img()), holder.getView(R.id.game_comment_user_iv));
        // Each case sets both icons and both colours, so recycled holders do not show an earlier
        // row's vote state.
        switch (item.getIs_operation()) {
            case -1://不喜欢
                ImageLoader.loadImage(getContext(), ThemeResources.upVoteIcon, holder.getView(R.id.up_vote_icon_iv));
                ImageLoader.loadImage(getContext(), ThemeResources.downVoteActiveIcon, holder.getView(R.id.down_vote_icon_iv));
                ((TextView) holder.getView(R.id.up_vote_count_tv)).setTextColor(ThemeResources.voteCountDefaultColor);
                ((TextView) holder.getView(R.id.down_vote_count_tv)).setTextColor(ThemeResources.voteCountActiveColor);
                break;
            case 0:
                ImageLoader.loadImage(getContext(), ThemeResources.upVoteIcon, holder.getView(R.id.up_vote_icon_iv));
                ImageLoader.loadImage(getContext(), ThemeResources.downVoteIcon, holder.getView(R.id.down_vote_icon_iv));
                ((TextView) holder.getView(R.id.up_vote_count_tv)).setTextColor(ThemeResources.voteCountDefaultColor);
                ((TextView) holder.getView(R.id.down_vote_count_tv)).setTextColor(ThemeResources.voteCountDefaultColor);
                break;
            case 1://喜欢
                ImageLoader.loadImage(getContext(), ThemeResources.upVoteActiveIcon, holder.getView(R.id.up_vote_icon_iv));
                ImageLoader.loadImage(getContext(), ThemeResources.downVoteIcon, holder.getView(R.id.down_vote_icon_iv));
                ((TextView) holder.getView(R.id.up_vote_count_tv)).setTextColor(ThemeResources.voteCountActiveColor);
                ((TextView) holder.getView(R.id.down_vote_count_tv)).setTextColor(ThemeResources.voteCountDefaultColor);
                break;
        }
        holder.setText(R.id.game_comment_user_tv, item.getMember_nickname())
                .setText(R.id.up_vote_count_tv, String.valueOf(item.getLike_count()))
                .setText(R.id.down_vote_count_tv, String.valueOf(item.getDislike_count()))
                .setText(R.id.comment_tv, item.getContent())
                .setText(R.id.comment_time_tv, FormatUtils.formatTime(item.getTime()))
                .setText(R.id.comment_reply_tv, String.format(commentCountFormat, item.getCount()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // setGone removes the first row's divider along with its space. Both branches are needed
        // because holders are recycled.
        if (holder.getViewOrNull(R.id.divider) != null) {
            if (position == 0) {
                holder.setGone(R.id.divider, true);
            } else {
                holder.setGone(R.id.divider, false);
            }
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * getViewByPosition returns null for rows that are not currently laid out, so each view is
     * checked. The notifyDataSetChanged at the end rebinds every row through convert(), so
     * off-screen rows still pick up the bean's new state.
     */
    private void updateVoteViews(int isOperation,int position){
        ImageView up = (ImageView) getViewByPosition(position,R.id.up_vote_icon_iv);
        ImageView down = (ImageView) getViewByPosition(position,R.id.down_vote_icon_iv);
        TextView upCount = (TextView) getViewByPosition(position,R.id.up_vote_count_tv);
        TextView downCount = (TextView) getViewByPosition(position,R.id.down_vote_count_tv);
        switch (isOperation) {
            case -1://不喜欢
                if(up != null) up.setImageDrawable(ThemeResources.upVoteIcon);
                if(upCount != null) upCount.setTextColor(ThemeResources.voteCountDefaultColor);
                if(down != null) down.setImageDrawable(ThemeResources.downVoteActiveIcon);
                if(downCount != null) downCount.setTextColor(ThemeResources.voteCountActiveColor);
                break;
            case 0:
                if(up != null) up.setImageDrawable(ThemeResources.upVoteIcon);
                if(upCount != null) upCount.setTextColor(ThemeResources.voteCountDefaultColor);
                if(down != null) down.setImageDrawable(ThemeResources.downVoteIcon);
                if(downCount != null) downCount.setTextColor(ThemeResources.voteCountDefaultColor);
                break;
            case 1://喜欢
                if(up != null) up.setImageDrawable(ThemeResources.upVoteActiveIcon);
                if(upCount != null) upCount.setTextColor(ThemeResources.voteCountActiveColor);
                if(down != null) down.setImageDrawable(ThemeResources.downVoteIcon);
                if(downCount != null) downCount.setTextColor(ThemeResources.voteCountDefaultColor);
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * type 1 is a like tap and type 2 is a dislike tap, and any other type changes nothing.
     * replyBean must be in the adapter's data so that getItemPosition finds its index. Tapping the
     * vote already cast clears it, and tapping the opposite vote moves the count across. For
     * example, with is_operation -1, 3 likes and 5 dislikes, type 1 gives 4 dislikes, 4 likes and
     * is_operation 1.
     */
    public void applyVote(GameCommentBean replyBean, int type) {
        int keyPosition = getItemPosition(replyBean);
        GameCommentBean localItem = getItem(keyPosition);
        TextView upCount = (TextView) getViewByPosition(keyPosition,R.id.up_vote_count_tv);
        TextView downCount = (TextView) getViewByPosition(keyPosition,R.id.down_vote_count_tv);
        switch (type) {
            case 1://点击喜欢
                switch (localItem.getIs_operation()) {
                    case -1://不喜欢
                        localItem.setDislike_count(localItem.getDislike_count() - 1);
                        localItem.setLike_count(localItem.getLike_count() + 1);
                        localItem.setIs_operation(1);
                        if(downCount != null) downCount.setText(String.valueOf(localItem.getDislike_count()));
                        if(upCount != null) upCount.setText(String.valueOf(localItem.getLike_count()));
                        updateVoteViews(1,keyPosition);
                        break;
                    case 0:
                        localItem.setLike_count(localItem.getLike_count() + 1);
                        localItem.setIs_operation(1);
                        if(upCount != null) upCount.setText(String.valueOf(localItem.getLike_count()));
                        updateVoteViews(1,keyPosition);
                        break;
                    case 1://喜欢
                        localItem.setLike_count(localItem.getLike_count() - 1);
                        localItem.setIs_operation(0);
                        if(upCount != null) upCount.setText(String.valueOf(localItem.getLike_count()));
                        updateVoteViews(0,keyPosition);
                        break;
                }
                break;
            // For example, with is_operation 1, 4 likes and 4 dislikes, type 2 gives 3 likes, 5
            // dislikes and is_operation -1. Tapping dislike again then gives 4 dislikes and
            // is_operation 0.
            case 2://点击不喜欢
                switch (localItem.getIs_operation()) {
                    case -1://不喜欢
                        localItem.setDislike_count(localItem.getDislike_count() - 1);
                        localItem.setIs_operation(0);
                        if(downCount != null) downCount.setText(String.valueOf(localItem.getDislike_count()));
                        updateVoteViews(0,keyPosition);
                        break;
                    case 0:
                        localItem.setDislike_count(localItem.getDislike_count() + 1);
                        localItem.setIs_operation(-1);
                        if(downCount != null) downCount.setText(String.valueOf(localItem.getDislike_count()));
                        updateVoteViews(-1,keyPosition);
                        break;
                    case 1://喜欢
                        localItem.setLike_count(localItem.getLike_count() - 1);
                        localItem.setDislike_count(localItem.getDislike_count() + 1);
                        localItem.setIs_operation(-1);
                        if(upCount != null) upCount.setText(String.valueOf(localItem.getLike_count()));
                        if(downCount != null) downCount.setText(String.valueOf(localItem.getDislike_count()));
                        updateVoteViews(-1,keyPosition);
                        break;
                }
                break;
        }
    }

    /**
     * Each callback gets the adapter, the tapped child view and the row position. It is reached
     * only for the matching view id and only when shouldIntercept did not block the tap.
     */
    public interface OnCommentActionListener {
        void onReplyClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);

        void onDislikeClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);

        void onLikeClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
    }
}
