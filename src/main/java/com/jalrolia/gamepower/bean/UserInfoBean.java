/*
 * Holds one user's account details as plain mutable fields, each with a getter and a setter that
 * only read or write that field. Unset ints read 0 and unset references read null. Nothing here
 * checks how the id fields relate to each other.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class UserInfoBean {
    private String psn_id;
    private String platform;
    private String steamid;
    private String member_img;
    private String member_nickname;
    /**
     * The setter keeps the given list reference and the getter returns that same object, so a
     * change made through either side is seen by the other. The list stays null until it is set.
     */
    private List<String> medal;
    private int collection;
    private int havenum;
    private int wishnum;
    private int reviewnum;

    public String getPsn_id() {
        return psn_id;
    }

    public void setPsn_id(String psn_id) {
        this.psn_id = psn_id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSteamid() {
        return steamid;
    }

    public void setSteamid(String steamid) {
        this.steamid = steamid;
    }

    public String getMember_img() {
        return member_img;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public List<String> getMedal() {
        return medal;
    }

    public void setMedal(List<String> medal) {
        this.medal = medal;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getHavenum() {
        return havenum;
    }

    public void setHavenum(int havenum) {
        this.havenum = havenum;
    }

    public int getWishnum() {
        return wishnum;
    }

    public void setWishnum(int wishnum) {
        this.wishnum = wishnum;
    }

    public int getReviewnum() {
        return reviewnum;
    }

    public void setReviewnum(int reviewnum) {
        this.reviewnum = reviewnum;
    }
}
