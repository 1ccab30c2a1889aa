package com.jalrolia.gamepower.network;

import com.alibaba.fastjson.JSONObject;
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

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GameService {

    // login
    @FormUrlEncoded
    @POST("login/wechat")
    Observable<Result<LoginBean>> loginByWechat(@Field("code") String code);

    // comment
    @GET("comment/list")
    Observable<Result<List<GameCommentBean>>> getComments(@Query("type") int type, @Query("type_id") int typeId, @Query("page") int page);

    @GET("comment/replies")
    Observable<Result<List<GameCommentBean>>> getCommentReplies(@Query("comment_id") int commentId, @Query("page") int page);

    @FormUrlEncoded
    @POST("comment/post")
    Observable<Result<Boolean>> postComment(@Field("type") int type, @Field("type_id") int typeId, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("comment/vote")
    Observable<Result<Boolean>> voteComment(@Field("comment_id") int commentId, @Field("op") int op);

    // article
    @GET("article/detail")
    Observable<Result<ArticleDetailBean>> getArticleDetail(@Query("type") int type, @Query("id") int id);

    @FormUrlEncoded
    @POST("article/operate")
    Observable<Result<Boolean>> operateArticle(@Field("type") int type, @Field("id") int id, @Field("op") int op);

    @GET("article/game_list")
    Observable<Result<List<ArticleDetailBean>>> getGameArticles(@Query("game_id") int gameId, @Query("type") int type);

    // mine
    @GET("mine/user_info")
    Observable<Result<UserInfoBean>> getUserInfo();

    @GET("mine/message_num")
    Observable<Result<MessageNumberBean>> getMessageNumber();

    @GET("mine/psn_cup")
    Observable<Result<PsnCupBean>> getPsnCup(@Query("psn_id") String psnId);

    @GET("mine/steam_achievement")
    Observable<Result<SteamAchievementBean>> getSteamAchievement(@Query("steamid") String steamid);

    @GET("mine/steam_config")
    Observable<Result<SteamConfig>> getSteamConfig();

    @GET("app/version")
    Observable<Result<UpdateBean>> checkUpdate();

    // game
    @GET("game/detail")
    Observable<Result<GameDetailBean>> getGameDetail(@Query("id") int id);

    @FormUrlEncoded
    @POST("game/follow")
    Observable<Result<Boolean>> followGame(@Field("id") int id);

    @FormUrlEncoded
    @POST("game/cancel_follow")
    Observable<Result<Boolean>> cancelFollowGame(@Field("id") int id);

    @FormUrlEncoded
    @POST("game/grade")
    Observable<Result<Boolean>> rateGame(@Field("id") int id, @Field("score") int score);

    @FormUrlEncoded
    @POST("report")
    Observable<Result<Boolean>> report(@FieldMap Map<String, String> map);

    // home
    @GET("home/banners")
    Observable<Result<List<BannerBean>>> getBanners();

    @GET("home/entrances")
    Observable<Result<List<HeadlineEntranceBean>>> getEntrances();

    @GET("home/discount_platforms")
    Observable<Result<List<DiscountPlatformBean>>> getDiscountPlatforms();

    @GET("home/discount_games")
    Observable<Result<List<DiscountGameBean>>> getDiscountGames(@Query("platform_id") int platformId);

    @GET("home/articles")
    Observable<Result<List<JSONObject>>> getHeadlineArticles(@Query("page") int page);
}
