/*
 * Screen for scoring one game. It reads the game id from the launching intent and turns the star
 * rating into a score. It posts the score to the server and, on success, records the game as rated
 * in GameDetailPresenter before closing.
 */
package com.jalrolia.gamepower.module.game_rating;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.module.game_detail.GameDetailPresenter;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameRatingActivity extends BaseActivity {
    private int gameId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_rating;
    }

    @Override
    protected void initParams() {
        // A missing "game_detail_id" extra leaves the id at 0, and that 0 is then sent as it is.
        gameId = getIntent().getIntExtra("game_detail_id", 0);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText("评分");
        RatingBar ratingBar = findViewById(R.id.rb_game_rating);
        findViewById(R.id.tv_game_rating_submit).setOnClickListener(v -> {
            // The cast happens before the doubling, so a fractional rating is cut off first: 3.5
            // stars gives 3 * 2 = 6, and anything under one star gives 0.
            int score = (int) ratingBar.getRating() * 2;
            // Every score is even, so a score below 2 means zero. It is refused with a toast, and
            // no request is sent.
            if (score < 2) {
                ToastUtils.show("请选择评分");
                return;
            }
            // The request is disposed when the activity reaches ON_DESTROY.
            GameApi.getInstance().rateGame(gameId, score)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ResultObserver<Boolean>() {
                        @Override
                        public void onResult(Boolean o) {
                            // The game is marked only after the server accepts the score, so a
                            // failed request leaves the detail page's rated state unchanged.
                            GameDetailPresenter.markRated(gameId);
                            ToastUtils.show("评分成功");
                            finish();
                        }
                    });
        });
    }
}
