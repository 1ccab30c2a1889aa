/*
 * Shows discounted games as a cover plus a name, and opens the game detail screen for the tapped
 * game, passing its spu_id under the extra key game_detail_id.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.game_detail.GameDetailActivity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;

public class DiscountGameAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> {

    public DiscountGameAdapter() {
        super(R.layout.item_discount_game);
        // getItem(position) reads the current list when the tap happens, so data replaced later is
        // still resolved correctly.
        setOnItemClickListener((adapter, view, position) -> getContext().startActivity(new Intent(getContext(), GameDetailActivity.class)
                .putExtra("game_detail_id", getItem(position).getSpu_id())));
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountGameBean item) {
        ImageLoader.load(getContext(), item.getSpu_show_cover(), holder.getView(R.id.game_avatar_iv));
        // Falls back to game_name when FormatUtils.isEmpty reports the Chinese name as empty.
        holder.setText(R.id.game_name_tv, FormatUtils.isEmpty(item.getGame_china_name()) ? item.getGame_name() : item.getGame_china_name());
    }
}
