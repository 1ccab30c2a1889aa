/*
 * Describes one banner: its id, the image address that BannerImageAdapter loads, and a skip type,
 * url and type id. These are the same three values that HomeEntranceAdapter passes to SkipRouter
 * for entrances.
 */
package com.jalrolia.gamepower.bean;

public class BannerBean {
    private int banner_id;
    private int banner_skip_type;
    private String banner_img;
    private String url;
    private int type_id;

    public int getBanner_id() { return banner_id; }
    public void setBanner_id(int banner_id) { this.banner_id = banner_id; }
    public int getBanner_skip_type() { return banner_skip_type; }
    public void setBanner_skip_type(int banner_skip_type) { this.banner_skip_type = banner_skip_type; }
    public String getBanner_img() { return banner_img; }
    public void setBanner_img(String banner_img) { this.banner_img = banner_img; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getType_id() { return type_id; }
    public void setType_id(int type_id) { this.type_id = type_id; }
}
