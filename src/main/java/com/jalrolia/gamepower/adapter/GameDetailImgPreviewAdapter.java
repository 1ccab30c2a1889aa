/*
 * Draws the thumbnail strip for a game's screenshots and videos. It dims every item except the
 * selected one and shows the play badge only on video entries.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.utils.ImageLoader;

public class GameDetailImgPreviewAdapter extends BaseQuickAdapter<ImgPreviewEntity, BaseViewHolder> {
    /**
     * -1 means nothing is selected, so every thumbnail starts dimmed at 0.6 alpha.
     */
    private int selectedPosition = -1;

    public GameDetailImgPreviewAdapter() {
        super(R.layout.game_detail_img_preview_item);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh redraws both the previously selected item and the newly selected one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgPreviewEntity item) {
        ImageLoader.load(getContext(), item.getThumbnail(), helper.getView(R.id.iv_preview_img));
        helper.setGone(R.id.iv_preview_play, !item.isVideo());
        helper.itemView.setAlpha(helper.getAdapterPosition() == selectedPosition ? 1f : 0.6f);
    }
}
