/*
 * Loads one game's detail for a GameDetailView and sends follow and unfollow requests, calling the
 * view's toggleFollow after either one answers. Rated games are remembered in a static set keyed
 * by user id and game id. That set is shared by every presenter instance in the process and is
 * empty again after a restart. isRated checks the id stored by the latest getGameDetail call,
 * which is 0 before any call.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.bean.GameDetailBean;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.utils.UserUtils;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameDetailPresenter extends BasePresenter<GameDetailView> {
    private static final Set<String> ratedGames = new HashSet<>();
    private int gameId;

    public static void markRated(int gameId) {
        // The key is the user id, an underscore and the game id. For example, user 12 and game 345
        // give "12_345".
        ratedGames.add(UserUtils.getUserId() + "_" + gameId);
    }

    public boolean isRated() {
        return ratedGames.contains(UserUtils.getUserId() + "_" + gameId);
    }

    public void getGameDetail(int gameId) {
        // Stored before the request, so isRated refers to this game even if the request fails.
        this.gameId = gameId;
        GameApi.getInstance().getGameDetail(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new ResultObserver<GameDetailBean>() {
                    @Override
                    public void onResult(GameDetailBean bean) {
                        view.showGameDetail(bean);
                    }
                });
    }

    public void follow(int gameId) {
        toggleFollow(GameApi.getInstance().followGame(gameId));
    }

    public void cancelFollow(int gameId) {
        toggleFollow(GameApi.getInstance().cancelFollowGame(gameId));
    }

    private void toggleFollow(Observable<Boolean> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean o) {
                        // Flips the view's state whatever Boolean comes back. The presenter keeps
                        // no follow state of its own.
                        view.toggleFollow();
                    }
                });
    }
}
