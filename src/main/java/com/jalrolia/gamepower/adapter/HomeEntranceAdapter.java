/*
 * Shows the home entrance shortcuts as an icon and a title. A tapped entrance is routed through
 * SkipRouter using its skip type, url, type id and entrance id.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;
import com.jalrolia.gamepower.helper.SkipRouter;
import com.jalrolia.gamepower.utils.ImageLoader;

public class HomeEntranceAdapter extends BaseQuickAdapter<HeadlineEntranceBean, BaseViewHolder> {

    public HomeEntranceAdapter() {
        super(R.layout.item_home_entrance);
        setOnItemClickListener((adapter, view, position) -> {
            HeadlineEntranceBean item = getItem(position);
            // Passes a literal 0 and null for the two remaining SkipRouter parameters, so only the
            // entrance's own fields differ between taps.
            SkipRouter.skip(getContext(), item.getSkip_type(), item.getUrl(), item.getType_id(), 0, item.getEntrance_id(), null);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, HeadlineEntranceBean item) {
        ImageLoader.load(getContext(), item.getIcon(), holder.getView(R.id.iv_entrance_icon));
        holder.setText(R.id.tv_entrance_title, item.getTitle());
    }
}
