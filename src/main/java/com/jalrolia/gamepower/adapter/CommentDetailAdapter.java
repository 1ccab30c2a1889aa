/*
 * Binds comment rows on the comment detail screen. Each row shows the commenter's avatar and
 * nickname, the like and dislike counts, the time and the text. The vote icons and count colours
 * follow the bean's is_operation value. The divider is hidden on the first row, and bold nicknames
 * are set once when a holder is created. Replies to another user show getReplyContent() with link
 * handling turned on, and other rows show the plain content.
 */
package com.jalrolia.gamepower.adapter;

import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;

public class CommentDetailAdapter extends BaseQuickAdapter<GameCommentBean, BaseViewHolder> implements LoadMoreModule {

    // comment_detail_item: the rows of the comment detail screen
    protected CommentDetailAdapter() {
        super(R.layout.comment_detail_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The layout may have no divider, and getViewOrNull returns null in that case. Both
        // branches are set because holders are recycled: a holder that was first at position 0
        // must show its divider again when reused lower down. setVisible(false) makes the view
        // invisible, so it still keeps its space in the row.
        if (holder.getViewOrNull(R.id.divider) != null) {
            if (position == 0) {
                holder.setVisible(R.id.divider, false);
            } else {
                holder.setVisible(R.id.divider, true);
            }
        }
        // The divider is set before super runs, and super goes on to call convert() for the item's
        // content.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // The bold paint is applied once per created holder rather than on every bind, and it
        // lasts across recycling.
        if (holder.getViewOrNull(R.id.comment_detail_user_tv) != null) {
            ((TextView) holder.getView(R.id.comment_detail_user_tv)).getPaint().setFakeBoldText(true);
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameCommentBean item) {
        ImageLoader.load(getContext(), FormatUtils.toImageUrl(item.getMember_img()), holder.getView(R.id.comment_detail_user_iv));
        // -1 means the current user disliked the comment, 0 means no vote and 1 means liked. Each
        // case sets both icons and both count colours, so recycled rows do not keep the state of
        // an earlier item. Any other value sets no icon or colour.
        switch (item.getIs_operation()) {
            case -1://不喜欢
                ImageLoader.loadImage(getContext(), ThemeResources.upVoteIcon, holder.getView(R.id.comment_detail_up_vote_iv));
                ImageLoader.loadImage(getContext(), ThemeResources.downVoteActiveIcon, holder.getView(R.id.comment_detail_down_vote_iv));
                ((TextView) holder.getView(R.id.comment_detail_up_vote_count_tv)).setTextColor(ThemeResources.voteCountDefaultColor);
                ((TextView) holder.getView(R.id.comment_detail_down_vote_count_tv)).setTextColor(ThemeResources.voteCountActiveColor);
                break;
            case 0:
                ImageLoader.loadImage(getContext(), ThemeResources.upVoteIcon, holder.getView(R.id.comment_detail_up_vote_iv));
                ImageLoader.loadImage(getContext(), ThemeResources.downVoteIcon, holder.getView(R.id.comment_detail_down_vote_iv));
                ((TextView) holder.getView(R.id.comment_detail_up_vote_count_tv)).setTextColor(ThemeResources.voteCountDefaultColor);
                ((TextView) holder.getView(R.id.comment_detail_down_vote_count_tv)).setTextColor(ThemeResources.voteCountDefaultColor);
                break;
            case 1://喜欢
                ImageLoader.loadImage(getContext(), ThemeResources.upVoteActiveIcon, holder.getView(R.id.comment_detail_up_vote_iv));
                ImageLoader.loadImage(getContext(), ThemeResources.downVoteIcon, holder.getView(R.id.comment_detail_down_vote_iv));
                ((TextView) holder.getView(R.id.comment_detail_up_vote_count_tv)).setTextColor(ThemeResources.voteCountActiveColor);
                ((TextView) holder.getView(R.id.comment_detail_down_vote_count_tv)).setTextColor(ThemeResources.voteCountDefaultColor);
                break;
        }
        holder.setText(R.id.comment_detail_user_tv, item.getMember_nickname())
                .setText(R.id.comment_detail_up_vote_count_tv, String.valueOf(item.getLike_count()))
                .setText(R.id.comment_detail_down_vote_count_tv, String.valueOf(item.getDislike_count()))
                .setText(R.id.comment_detail_time_tv, FormatUtils.formatTime(item.getTime()));
        // A nonzero revert_user_id marks a reply. LinkMovementMethod lets clickable spans in
        // getReplyContent() answer taps, which plain setText alone would not.
        if (item.getRevert_user_id() != 0) {
            ((TextView) holder.getView(R.id.comment_detail_content_tv)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) holder.getView(R.id.comment_detail_content_tv)).setText(item.getReplyContent());
        }else{
            holder.setText(R.id.comment_detail_content_tv, item.getContent());
        }
    }
}
