/*
 * An immutable menu row made of a title, an int icon and a click listener, all fixed when it is
 * constructed.
 */
package com.jalrolia.gamepower.bean.entity;

import android.view.View;

public class MineMenuEntity {
    private final String title;
    private final int icon;
    private final View.OnClickListener action;

    public MineMenuEntity(String title, int icon, View.OnClickListener action) {
        this.title = title;
        this.icon = icon;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public View.OnClickListener getAction() {
        return action;
    }
}
