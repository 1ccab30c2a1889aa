package com.jalrolia.gamepower.network;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.GameDetailBean;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.bean.PsnCupBean;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamConfig;
import com.jalrolia.gamepower.bean.UpdateBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.bean.entity.ArticleListBigimgBean;
import com.jalrolia.gamepower.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class GameApi {

    private static GameApi instance;
    private final GameService service;

    private GameApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", UserUtils.getToken()).build()))
                .build();
        service = new Retrofit.Builder()
                .baseUrl(MyApplication.getResString(R.string.server_url))
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GameService.class);
    }

    public static synchronized GameApi getInstance() {
        if (instance == null) instance = new GameApi();
        return instance;
    }

    /** code 0 gives the data; any other code becomes an error carrying the server's message. */
    private static <T> Observable<T> data(Observable<Result<T>> observable) {
        return observable.map(result -> {
            if (result.code != 0) throw new Exception(result.msg);
            return result.data;
        });
    }

    // login
    public Observable<LoginBean> loginByWechat(String code) {
        return data(service.loginByWechat(code));
    }

    // comment
    public Observable<List<GameCommentBean>> getComments(int type, int typeId, int page) {
        return data(service.getComments(type, typeId, page));
    }

    public Observable<List<GameCommentBean>> getCommentReplies(int commentId, int page) {
        return data(service.getCommentReplies(commentId, page));
    }

    public Observable<Boolean> postComment(int type, int typeId, Map<String, String> map) {
        return data(service.postComment(type, typeId, map));
    }

    public Observable<Boolean> voteComment(int commentId, int op) {
        return data(service.voteComment(commentId, op));
    }

    // article
    public Observable<ArticleDetailBean> getArticleDetail(int type, int id) {
        return data(service.getArticleDetail(type, id));
    }

    /** op: 1 like, 2 dislike, 3 collect; each toggles for the logged-in user */
    public Observable<Boolean> operateArticle(int type, int id, int op) {
        return data(service.operateArticle(type, id, op));
    }

    /** type: 1 评测, 2 攻略 */
    public Observable<List<ArticleDetailBean>> getGameArticles(int gameId, int type) {
        return data(service.getGameArticles(gameId, type));
    }

    // mine
    public Observable<UserInfoBean> getUserInfo() {
        return data(service.getUserInfo());
    }

    public Observable<MessageNumberBean> getMessageNumber() {
        return data(service.getMessageNumber());
    }

    public Observable<PsnCupBean> getPsnCup(String psnId) {
        return data(service.getPsnCup(psnId));
    }

    public Observable<SteamAchievementBean> getSteamAchievement(String steamid) {
        return data(service.getSteamAchievement(steamid));
    }

    public Observable<SteamConfig> getSteamConfig() {
        return data(service.getSteamConfig());
    }

    public Observable<UpdateBean> checkUpdate() {
        return data(service.checkUpdate());
    }

    // game
    public Observable<GameDetailBean> getGameDetail(int id) {
        return data(service.getGameDetail(id));
    }

    public Observable<Boolean> followGame(int id) {
        return data(service.followGame(id));
    }

    public Observable<Boolean> cancelFollowGame(int id) {
        return data(service.cancelFollowGame(id));
    }

    public Observable<Boolean> rateGame(int id, int score) {
        return data(service.rateGame(id, score));
    }

    public Observable<Boolean> report(Map<String, String> map) {
        return data(service.report(map));
    }

    // home
    public Observable<List<BannerBean>> getBanners() {
        return data(service.getBanners());
    }

    public Observable<List<HeadlineEntranceBean>> getEntrances() {
        return data(service.getEntrances());
    }

    public Observable<List<DiscountPlatformBean>> getDiscountPlatforms() {
        return data(service.getDiscountPlatforms());
    }

    public Observable<List<DiscountGameBean>> getDiscountGames(int platformId) {
        return data(service.getDiscountGames(platformId));
    }

    /** Rows with big_img 1 become ArticleListBigimgBean, the others ArticleListBean. */
    public Observable<List<Object>> getHeadlineArticles(int page) {
        return data(service.getHeadlineArticles(page)).map(list -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject o : list) rows.add(o.toJavaObject(o.getIntValue("big_img") == 1 ? ArticleListBigimgBean.class : ArticleListBean.class));
            return rows;
        });
    }
}
