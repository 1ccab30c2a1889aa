/*
 * One discount platform: an id, plus the name and icon address that DiscountPlatformAdapter
 * displays, with plain getters and setters.
 */
package com.jalrolia.gamepower.bean;

public class DiscountPlatformBean {
    private int platform_id;
    private String platform_name;
    private String platform_icon;

    public int getPlatform_id() { return platform_id; }
    public void setPlatform_id(int platform_id) { this.platform_id = platform_id; }
    public String getPlatform_name() { return platform_name; }
    public void setPlatform_name(String platform_name) { this.platform_name = platform_name; }
    public String getPlatform_icon() { return platform_icon; }
    public void setPlatform_icon(String platform_icon) { this.platform_icon = platform_icon; }
}
