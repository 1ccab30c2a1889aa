/*
 * Holds one profile record as plain mutable fields, each with a getter and a setter that only read
 * or write that field. Unset ints read 0 and unset strings read null, so any parsing or checking
 * happens in the code that fills the object.
 */
package com.jalrolia.gamepower.bean;

public class PsnCupBean {
    private String avatar;
    private String psn_id;
    private int level;
    private int progress;
    private String status;
    /**
     * Held as a long rather than an int; the class attaches no unit or time zone to it.
     */
    private long update_time;
    private int platinum;
    private int gold;
    private int silver;
    private int bronze;
    /**
     * An int code, not a boolean, and nothing in this class interprets its values.
     */
    private int psn_verification_status;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPsn_id() {
        return psn_id;
    }

    public void setPsn_id(String psn_id) {
        this.psn_id = psn_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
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

    public int getPlatinum() {
        return platinum;
    }

    public void setPlatinum(int platinum) {
        this.platinum = platinum;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getSilver() {
        return silver;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public int getBronze() {
        return bronze;
    }

    public void setBronze(int bronze) {
        this.bronze = bronze;
    }

    public int getPsn_verification_status() {
        return psn_verification_status;
    }

    public void setPsn_verification_status(int psn_verification_status) {
        this.psn_verification_status = psn_verification_status;
    }
}
