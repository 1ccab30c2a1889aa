/*
 * Renders a plain list of category strings, one text row each, shown exactly as given and with no
 * click handling.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;

public class GameDetailCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GameDetailCategoryAdapter() {
        super(R.layout.game_detail_category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_category, item);
    }
}
