/*
 * One home entrance shortcut: an id, a title and an icon address for display, plus a skip type,
 * url and type id. When the entrance is tapped, HomeEntranceAdapter passes these to SkipRouter
 * together with the entrance id.
 */
package com.jalrolia.gamepower.bean;

public class HeadlineEntranceBean {
    private int entrance_id;
    private String title;
    private String icon;
    private int skip_type;
    private String url;
    private int type_id;

    public int getEntrance_id() { return entrance_id; }
    public void setEntrance_id(int entrance_id) { this.entrance_id = entrance_id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getSkip_type() { return skip_type; }
    public void setSkip_type(int skip_type) { this.skip_type = skip_type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getType_id() { return type_id; }
    public void setType_id(int type_id) { this.type_id = type_id; }
}
