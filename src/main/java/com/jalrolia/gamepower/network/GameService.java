package com.jalrolia.gamepower.network;

import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.LoginBean;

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
}
