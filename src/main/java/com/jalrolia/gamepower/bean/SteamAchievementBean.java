/*
 * Holds one profile summary as plain mutable fields, each with a getter and a setter that only
 * read or write that field. Unset numbers read 0 and unset strings read null, so any validation
 * belongs to the code that fills it.
 */
package com.jalrolia.gamepower.bean;

public class SteamAchievementBean {
    private String avatar;
    private String personaname;
    private int level;
    private String status;
    private long update_time;
    /**
     * Stored as a double with no currency of its own; formatting and currency are left to the
     * caller.
     */
    private double totle_price;
    private int game_count;
    private int play_time_total;
    private int complete_num;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPersonaname() {
        return personaname;
    }

    public void setPersonaname(String personaname) {
        this.personaname = personaname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public double getTotle_price() {
        return totle_price;
    }

    public void setTotle_price(double totle_price) {
        this.totle_price = totle_price;
    }

    public int getGame_count() {
        return game_count;
    }

    public void setGame_count(int game_count) {
        this.game_count = game_count;
    }

    public int getPlay_time_total() {
        return play_time_total;
    }

    public void setPlay_time_total(int play_time_total) {
        this.play_time_total = play_time_total;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }
}
