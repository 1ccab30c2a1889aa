/*
 * Callbacks that GameDetailPresenter calls on the main thread after its requests.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.jalrolia.gamepower.bean.GameDetailBean;

public interface GameDetailView {
    void toggleFollow();

    void showGameDetail(GameDetailBean bean);
}
