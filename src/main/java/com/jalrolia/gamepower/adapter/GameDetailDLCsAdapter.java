/*
 * Shows related games, one row per DiscountGameBean, with a cover image and a name.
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

public class GameDetailDLCsAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> {

    public GameDetailDLCsAdapter() {
        super(R.layout.game_detail_related_item);

        // Tapping a row opens GameDetailActivity with that game's spu id under "game_detail_id".
        setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), GameDetailActivity.class);
            intent.putExtra("game_detail_id", ((DiscountGameBean) adapter.getData().get(position)).getSpu_id());
            getContext().startActivity(intent);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountGameBean item) {
        ImageLoader.load(getContext(), item.getSpu_show_cover(), helper.getView(R.id.game_avatar_iv));
        // The Chinese name is used when it is not empty, and game_name otherwise.
        helper.setText(R.id.game_name_tv, FormatUtils.isEmpty(item.getGame_china_name()) ? item.getGame_name() :
                item.getGame_china_name());
    }
}
