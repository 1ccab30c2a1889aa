/*
 * Presenter for the mine page. Each load runs one GameApi request off the main thread and hands
 * its result to the view. The user-info load chains a message-count request whose result is cached
 * and broadcast.
 */
package com.jalrolia.gamepower.module.mine;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MinePresenterImpl extends BasePresenter<MineView> implements MinePresenter {

    /**
     * doOnNext runs the callback on the main thread before ResultObserver sees the item, so an
     * exception thrown by the callback becomes an error for that observer.
     */
    private <T> void load(Observable<T> observable, Consumer<T> onResult) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(onResult)
                .as(this.<T>bindLifecycle())
                .subscribe(new ResultObserver<T>() {
                });
    }

    @Override
    public void loadUserInfo() {
        load(GameApi.getInstance().getUserInfo(), data -> {
            view.onUserInfoLoaded(data);
            // Requested only after user info arrives, so a failed user-info load skips the message
            // count.
            load(GameApi.getInstance().getMessageNumber(), number -> {
                SpUtils.getInstance().putString("user_remind", JSON.toJSONString(number));
                RxBus.get().post("update_user_remind", number);
            });
        });
    }

    @Override
    public void reloadingLoginStatus(MineView mineView) {
        // Passes null as the user info to the view given as argument, not to the attached one.
        mineView.onUserInfoLoaded(null);
    }

    @Override
    public void loadSteamConfig() {
        load(GameApi.getInstance().getSteamConfig(), view::onSteamConfigLoaded);
    }

    @Override
    public void loadPsnCup(String psnId) {
        load(GameApi.getInstance().getPsnCup(psnId), view::onPsnCupLoaded);
    }

    @Override
    public void loadSteamAchievement(String steamid) {
        load(GameApi.getInstance().getSteamAchievement(steamid), data -> {
            // Saved first, so the stored Steam info is updated even if the view callback then
            // fails.
            UserUtils.saveSteamInfo(data);
            view.onSteamAchievementLoaded(data);
        });
    }
}
