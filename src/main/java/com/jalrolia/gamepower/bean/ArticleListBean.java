/*
 * Summary of one article in a list: id, type, title, cover, release time and a count, with plain
 * getters and setters.
 */
package com.jalrolia.gamepower.bean;

/**
 * Its fields match the summary fields of ArticleDetailBean by name and type.
 */
public class ArticleListBean {
    private int id;
    private int type;
    private String title;
    private String cover;
    private long release_time;
    private int count;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public long getRelease_time() { return release_time; }
    public void setRelease_time(long release_time) { this.release_time = release_time; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
