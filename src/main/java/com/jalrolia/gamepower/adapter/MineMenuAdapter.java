/*
 * Fills the profile menu with icon-and-title rows. Each row's click behavior is the listener
 * carried by its MineMenuEntity.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.MineMenuEntity;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MineMenuEntity, BaseViewHolder> {

    public MineMenuAdapter() {
        super(R.layout.item_mine_menu);
    }

    public void setData(List<MineMenuEntity> list) {
        setList(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMenuEntity item) {
        holder.setImageResource(R.id.iv_mine_menu_icon, item.getIcon())
                .setText(R.id.tv_mine_menu_title, item.getTitle());
        // The listener is set again on every bind, so a recycled row never keeps the action of the
        // item it showed before.
        holder.itemView.setOnClickListener(item.getAction());
    }
}
