/*
 * Carries everything loaded for one game's detail view: names, introduction, cover, genres, app
 * id, score and publish time. It also holds media lists, per-platform configurations, regional
 * prices with their history and lowest entry, the related game lists dlc and class_list, and
 * grading data. Fields are public with read-only getters, and the nested types hold the entries of
 * each list. GameDetailConfigAdapter binds PlatformBean entries, and GameDetailPriceAdapter binds
 * price entries.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class GameDetailBean {
    public String game_name, game_china_name, spu_introduction, spu_show_cover, genres, game_appid;
    public double game_station_score;
    public long spu_publish_time;
    public int operating_platform, has_grade, user_collect;
    public List<MovieBean> movie;
    public List<PictureBean> picture;
    public List<PlatformBean> platform;
    /**
     * price_list and price_history share GameDetailPriceBean, so one price adapter can bind either
     * list.
     */
    public List<GameDetailPriceBean> price_list, price_history;
    public GameDetailPriceBean price_lowest;
    public List<DiscountGameBean> dlc, class_list;
    public CountListBean count_list;
    public List<GameDetailRatingBean> spu_grade;

    public String getGame_name() { return game_name; }
    public String getGame_china_name() { return game_china_name; }
    public String getSpu_introduction() { return spu_introduction; }
    public String getSpu_show_cover() { return spu_show_cover; }
    public String getGenres() { return genres; }
    public String getGame_appid() { return game_appid; }
    public double getGame_station_score() { return game_station_score; }
    public long getSpu_publish_time() { return spu_publish_time; }
    public int getOperating_platform() { return operating_platform; }
    public int getHas_grade() { return has_grade; }
    public int getUser_collect() { return user_collect; }
    public List<MovieBean> getMovie() { return movie; }
    public List<PictureBean> getPicture() { return picture; }
    public List<PlatformBean> getPlatform() { return platform; }
    public List<GameDetailPriceBean> getPrice_list() { return price_list; }
    public List<GameDetailPriceBean> getPrice_history() { return price_history; }
    public GameDetailPriceBean getPrice_lowest() { return price_lowest; }
    public List<DiscountGameBean> getDlc() { return dlc; }
    public List<DiscountGameBean> getClass_list() { return class_list; }
    public CountListBean getCount_list() { return count_list; }
    public List<GameDetailRatingBean> getSpu_grade() { return spu_grade; }

    /**
     * MovieBean and PictureBean each carry a thumbnail plus one larger media address: video_url or
     * full.
     */
    public static class MovieBean {
        public String thumbnail, video_url;
        public String getThumbnail() { return thumbnail; }
        public String getVideo_url() { return video_url; }
    }

    public static class PictureBean {
        public String thumbnail, full;
        public String getThumbnail() { return thumbnail; }
        public String getFull() { return full; }
    }

    public static class PlatformBean {
        public String name, config;
        public String getName() { return name; }
        public String getConfig() { return config; }
    }

    public static class CountListBean {
        /**
         * avg is a String while num is an int, so the average arrives as text, not as a number.
         */
        public int num;
        public String avg;
        public int getNum() { return num; }
        public String getAvg() { return avg; }
    }

    public static class GameDetailRatingBean {
        public int score, num;
        public int getScore() { return score; }
        public int getNum() { return num; }
    }
}
