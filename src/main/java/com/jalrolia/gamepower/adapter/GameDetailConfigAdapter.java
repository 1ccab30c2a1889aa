/*
 * Shows each platform's name beside its configuration text in the game detail list.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameDetailBean;

public class GameDetailConfigAdapter extends BaseQuickAdapter<GameDetailBean.PlatformBean, BaseViewHolder> {
    private String gameName;
    private String appid;

    public GameDetailConfigAdapter() {
        super(R.layout.game_detail_config_item);
    }

    public void setGameInfo(String gameName, String appid) {
        this.gameName = gameName;
        this.appid = appid;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean.PlatformBean item) {
        // Both texts come straight from the PlatformBean and are passed to setText without any
        // change.
        helper.setText(R.id.tv_config_name, item.getName());
        helper.setText(R.id.tv_config_content, item.getConfig());
    }
}
