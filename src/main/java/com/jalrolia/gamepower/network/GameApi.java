/*
 * Retrofit interface for the server, exposed as one client built on first use. An interceptor adds
 * the stored user token as a "token" header to every request. A single converter handles every
 * response body, so each method's Observable emits only the unwrapped payload or fails with an
 * IOException. Callers pick their own schedulers.
 */
package com.jalrolia.gamepower.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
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
import com.jalrolia.gamepower.utils.UserUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's API. Each answer is {code, msg, data}: code 0 gives data, any other code an error carrying msg. */
public interface GameApi {

    /**
     * The nested holder class is initialised on the first call, so the client is built then and
     * shared by every later call.
     */
    static GameApi getInstance() {
        return Holder.INSTANCE;
    }

    class Holder {
        /**
         * Built once, when Holder loads. The base URL is read from the server_url resource at that
         * moment, while the interceptor calls UserUtils.getToken on each request, so a token saved
         * later is sent without rebuilding the client.
         */
        static final GameApi INSTANCE = new Retrofit.Builder()
                .baseUrl(MyApplication.getResString(R.string.server_url))
                .client(new OkHttpClient.Builder()
                        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", UserUtils.getToken()).build()))
                        .build())
                .addConverterFactory(new Converter.Factory() {
                    // One converter serves every return type. It ignores the annotations and uses
                    // type only to map the payload, for example to List<BannerBean> for
                    // getBanners.
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return body -> {
                            // The whole body is read into a string and parsed as one JSON object.
                            JSONObject result = JSON.parseObject(body.string());
                            // getIntValue reads a missing code as 0, which counts as success. Any
                            // other code aborts the call, and Retrofit's RxJava adapter delivers
                            // the IOException through onError.
                            if (result.getIntValue("code") != 0) throw new IOException(result.getString("msg"));
                            // fastjson converts the payload to the method's declared type. For the
                            // Boolean-returning posts that is a Boolean, and for
                            // getHeadlineArticles it is a list of raw JSONObject rows.
                            return result.getObject("data", type);
                        };
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GameApi.class);
    }


    // login
    @FormUrlEncoded
    @POST("login/wechat")
    Observable<LoginBean> loginByWechat(@Field("code") String code);

    // comment
    @GET("comment/list")
    Observable<List<GameCommentBean>> getComments(@Query("type") int type, @Query("type_id") int typeId, @Query("page") int page);

    @GET("comment/replies")
    Observable<List<GameCommentBean>> getCommentReplies(@Query("comment_id") int commentId, @Query("page") int page);

    /**
     * Fields beyond type and type_id are taken from the map, one form field per entry.
     */
    @FormUrlEncoded
    @POST("comment/post")
    Observable<Boolean> postComment(@Field("type") int type, @Field("type_id") int typeId, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("comment/vote")
    Observable<Boolean> voteComment(@Field("comment_id") int commentId, @Field("op") int op);

    // article
    @GET("article/detail")
    Observable<ArticleDetailBean> getArticleDetail(@Query("type") int type, @Query("id") int id);

    @FormUrlEncoded
    @POST("article/operate")
    Observable<Boolean> operateArticle(@Field("type") int type, @Field("id") int id, @Field("op") int op);

    /**
     * OtherPageFragment sends its tab_id as game_id here.
     */
    @GET("article/game_list")
    Observable<List<ArticleDetailBean>> getGameArticles(@Query("game_id") int gameId, @Query("type") int type);

    // mine
    @GET("mine/user_info")
    Observable<UserInfoBean> getUserInfo();

    @GET("mine/message_num")
    Observable<MessageNumberBean> getMessageNumber();

    @GET("mine/psn_cup")
    Observable<PsnCupBean> getPsnCup(@Query("psn_id") String psnId);

    @GET("mine/steam_achievement")
    Observable<SteamAchievementBean> getSteamAchievement(@Query("steamid") String steamid);

    @GET("mine/steam_config")
    Observable<SteamConfig> getSteamConfig();

    @GET("app/version")
    Observable<UpdateBean> checkUpdate();

    // game
    @GET("game/detail")
    Observable<GameDetailBean> getGameDetail(@Query("id") int id);

    @FormUrlEncoded
    @POST("game/follow")
    Observable<Boolean> followGame(@Field("id") int id);

    @FormUrlEncoded
    @POST("game/cancel_follow")
    Observable<Boolean> cancelFollowGame(@Field("id") int id);

    /**
     * GameRatingActivity sends the doubled star count, an even number from 2 upward.
     */
    @FormUrlEncoded
    @POST("game/grade")
    Observable<Boolean> rateGame(@Field("id") int id, @Field("score") int score);

    @FormUrlEncoded
    @POST("report")
    Observable<Boolean> report(@FieldMap Map<String, String> map);

    // home
    @GET("home/banners")
    Observable<List<BannerBean>> getBanners();

    @GET("home/entrances")
    Observable<List<HeadlineEntranceBean>> getEntrances();

    /**
     * Requested by both HeadlineFragment's header and DiscountFragment, each on its own refresh.
     */
    @GET("home/discount_platforms")
    Observable<List<DiscountPlatformBean>> getDiscountPlatforms();

    @GET("home/discount_games")
    Observable<List<DiscountGameBean>> getDiscountGames(@Query("platform_id") int platformId);

    /**
     * Kept as raw JSON objects because HeadlineFragment picks each row's bean class from its
     * big_img value.
     */
    @GET("home/articles")
    Observable<List<JSONObject>> getHeadlineArticles(@Query("page") int page);
}
