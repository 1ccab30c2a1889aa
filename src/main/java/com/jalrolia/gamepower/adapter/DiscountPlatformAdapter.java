/*
 * Binds each discount platform to a row with its icon, loaded through ImageLoader, and its name;
 * rows get no click handling here.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.utils.ImageLoader;

public class DiscountPlatformAdapter extends BaseQuickAdapter<DiscountPlatformBean, BaseViewHolder> {

    public DiscountPlatformAdapter() {
        super(R.layout.item_discount_platform);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountPlatformBean item) {
        ImageLoader.load(getContext(), item.getPlatform_icon(), holder.getView(R.id.iv_platform_icon));
        holder.setText(R.id.tv_platform_name, item.getPlatform_name());
    }
}
