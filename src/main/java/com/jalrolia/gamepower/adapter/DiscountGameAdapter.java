package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.DiscountGameBean;

// Bare: issue 5 fills it.
public class DiscountGameAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> {

    public DiscountGameAdapter() {
        super(R.layout.game_detail_related_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountGameBean item) {
    }
}
