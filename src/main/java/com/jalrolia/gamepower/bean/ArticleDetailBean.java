/*
 * Models one article. It holds summary fields, body content, a count, the user's like and collect
 * state in OperateBean, linked games, and related articles in about. The about list uses this same
 * type, so related articles carry the same fields, nested.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

/**
 * 文章详情；列表（推荐文章、评测/攻略）里的文章也用它，只填摘要字段
 */
public class ArticleDetailBean {
    public int id;
    public int type;
    public String title;
    public String author;
    public String cover;
    /**
     * A long, which GameArticleAdapter passes to FormatUtils.formatTime for display.
     */
    public long release_time;
    public String content;
    public int count;
    public OperateBean operate;
    /**
     * Linked games use the same summary bean as the discount game list.
     */
    public List<DiscountGameBean> games;
    public List<ArticleDetailBean> about;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public long getRelease_time() {
        return release_time;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public OperateBean getOperate() {
        return operate;
    }

    public List<DiscountGameBean> getGames() {
        return games;
    }

    public List<ArticleDetailBean> getAbout() {
        return about;
    }

    /**
     * is_operation: 1 liked, -1 disliked, 0 neither; is_collection: 1 collected
     */
    public static class OperateBean {
        public int is_operation;
        public int like_count;
        public int dislike_count;
        public int is_collection;
        public int collection_count;

        public int getIs_operation() {
            return is_operation;
        }

        /**
         * Setters exist only in OperateBean, so the like, dislike and collect state can be updated
         * in place, while the outer article exposes only getters.
         */
        public void setIs_operation(int is_operation) {
            this.is_operation = is_operation;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getDislike_count() {
            return dislike_count;
        }

        public void setDislike_count(int dislike_count) {
            this.dislike_count = dislike_count;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public int getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }
    }
}
