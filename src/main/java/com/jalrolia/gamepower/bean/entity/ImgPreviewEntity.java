/*
 * Wraps either a movie or a picture from a game's detail, and each constructor sets only one of
 * the two. isVideo and getThumbnail pick the source by checking which reference is set.
 */
package com.jalrolia.gamepower.bean.entity;

import com.jalrolia.gamepower.bean.GameDetailBean;

public class ImgPreviewEntity {
    private GameDetailBean.MovieBean movieBean;
    private GameDetailBean.PictureBean pictureBean;

    public ImgPreviewEntity(GameDetailBean.MovieBean movieBean) {
        this.movieBean = movieBean;
    }

    public ImgPreviewEntity(GameDetailBean.PictureBean pictureBean) {
        this.pictureBean = pictureBean;
    }

    public boolean isVideo() {
        return movieBean != null;
    }

    /**
     * The caller gets a thumbnail without needing to know which constructor built the entity.
     */
    public String getThumbnail() {
        return isVideo() ? movieBean.getThumbnail() : pictureBean.getThumbnail();
    }

    public GameDetailBean.MovieBean getMovieBean() {
        return movieBean;
    }

    public GameDetailBean.PictureBean getPictureBean() {
        return pictureBean;
    }
}
