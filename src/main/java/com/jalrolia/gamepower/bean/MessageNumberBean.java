/*
 * Holds three message counts, for comments, likes and notices; each is an int that stays 0 until
 * it is set, with plain getters and setters.
 */
package com.jalrolia.gamepower.bean;

public class MessageNumberBean {
    private int commentNum;
    private int likeNum;
    private int noticeNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }
}
