/*
 * One game card: spu_id, which DiscountGameAdapter sends to the detail screen, a cover image
 * address, a Chinese name, and a default name shown when the Chinese one is empty. GameDetailBean
 * and ArticleDetailBean reuse it for their lists of games.
 */
package com.jalrolia.gamepower.bean;

public class DiscountGameBean {
    private int spu_id;
    private String spu_show_cover;
    private String game_china_name;
    private String game_name;

    public int getSpu_id() {
        return spu_id;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }
}
