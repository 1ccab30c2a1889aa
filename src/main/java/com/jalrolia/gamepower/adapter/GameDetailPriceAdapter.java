/*
 * Lists a game's regional prices. Each row shows the region and the discounted, original and
 * member prices, plus the discount end time. The number of rows can be capped.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.utils.FormatUtils;

public class GameDetailPriceAdapter extends BaseQuickAdapter<GameDetailPriceBean, BaseViewHolder> {
    private String gameName;
    /**
     * A value of 0 or less means no cap.
     */
    private int maxShowCount;

    public GameDetailPriceAdapter() {
        super(R.layout.game_detail_price_item);
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    @Override
    protected int getDefItemCount() {
        // Example: with 10 prices and maxShowCount 3, three rows show. With maxShowCount 0, all 10
        // show. With maxShowCount 20, still only 10 show.
        return maxShowCount > 0 ? Math.min(maxShowCount, super.getDefItemCount()) : super.getDefItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailPriceBean item) {
        // Without a game name the row shows only the region; otherwise it shows the name, a space,
        // then the region, so "Game" and "HK" give "Game HK".
        helper.setText(R.id.tv_price_game, (gameName == null ? "" : gameName + " ") + item.getRegion());
        helper.setText(R.id.tv_price_discount, FormatUtils.formatPrice(item.getSymbol(), item.getDiscount()));
        helper.setText(R.id.tv_price_original, FormatUtils.formatPrice(item.getSymbol(), item.getPrice()));
        helper.setText(R.id.tv_price_plus, "会员 " + FormatUtils.formatPrice(item.getSymbol(), item.getPlus_discount()));
        helper.setText(R.id.tv_price_end, "截止 " + FormatUtils.formatTime(item.getDiscount_end()));
    }
}
