/*
 * Holds one comment or reply, and builds the text shown for a reply, in which the answered user's
 * nickname can be tapped. The bean is Serializable, but position is transient, so serialization
 * skips it and it reads back as 0.
 */
package com.jalrolia.gamepower.bean;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalrolia.gamepower.pulish.Navigator;

import java.io.Serializable;

/** A comment or a reply (revert_user_* is the user answered). */
public class GameCommentBean implements Serializable {
    private int comment_id;
    private String member_nickname;
    private String member_img;
    private String content;
    private long time;
    private int like_count;
    private int dislike_count;
    private int is_operation;
    private int count;
    private int revert_user_id;
    private String revert_user_nickname;
    private transient int position;

    /** "回复 name：content"; the name opens that user's home page. */
    public CharSequence getReplyContent() {
        // A null nickname becomes empty, so the span below has zero length and nothing in the text
        // is clickable.
        String name = revert_user_nickname == null ? "" : revert_user_nickname;
        SpannableString text = new SpannableString("回复 " + name + "：" + content);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Casts the clicked view's context to Activity, so the text must be shown in a
                // view whose context is an Activity.
                Navigator.openUserHomePage((Activity) widget.getContext(), revert_user_id);
            }
        }, 3, 3 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_img() {
        return member_img;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getDislike_count() {
        return dislike_count;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public int getIs_operation() {
        return is_operation;
    }

    public void setIs_operation(int is_operation) {
        this.is_operation = is_operation;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRevert_user_id() {
        return revert_user_id;
    }

    public void setRevert_user_id(int revert_user_id) {
        this.revert_user_id = revert_user_id;
    }

    public void setRevert_user_nickname(String revert_user_nickname) {
        this.revert_user_nickname = revert_user_nickname;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
