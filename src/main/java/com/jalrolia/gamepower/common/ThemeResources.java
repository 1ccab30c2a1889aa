/*
 * Resolves shared drawables, colors and pixel sizes once, into static fields, when the class is
 * first used, and maps int platform codes to a display name and an icon. The values are never
 * reloaded, so later changes to resources, theme or density do not reach them. The fields are
 * public and not final, so a reassignment is seen by every caller.
 */
package com.jalrolia.gamepower.common;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.utils.DimenUtils;

public class ThemeResources {

    /**
     * Each field holds one Drawable object shared by every view that uses it, so a change made to
     * that object, such as its bounds or tint, applies everywhere it is drawn.
     */
    public static Drawable upVoteIcon = MyApplication.getResDrawable(R.drawable.icon_up_vote);
    public static Drawable upVoteActiveIcon = MyApplication.getResDrawable(R.drawable.icon_up_vote_active);
    public static Drawable downVoteIcon = MyApplication.getResDrawable(R.drawable.icon_down_vote);
    public static Drawable downVoteActiveIcon = MyApplication.getResDrawable(R.drawable.icon_down_vote_active);
    public static Drawable likeIcon = MyApplication.getResDrawable(R.drawable.icon_like);
    public static Drawable likeCheckedIcon = MyApplication.getResDrawable(R.drawable.icon_like_checked);
    public static Drawable dislikeIcon = MyApplication.getResDrawable(R.drawable.icon_dislike);
    public static Drawable dislikeCheckedIcon = MyApplication.getResDrawable(R.drawable.icon_dislike_checked);
    public static Drawable starIcon = MyApplication.getResDrawable(R.drawable.icon_star);
    public static Drawable starCheckedIcon = MyApplication.getResDrawable(R.drawable.icon_star_checked);
    public static Drawable articleLikeIcon = MyApplication.getResDrawable(R.drawable.icon_article_like);
    public static Drawable articleDislikeIcon = MyApplication.getResDrawable(R.drawable.icon_article_dislike);

    /**
     * Colors are resolved to packed int values once, so a later theme change does not update these
     * fields.
     */
    public static int voteCountDefaultColor = MyApplication.getResColor(R.color.colorTextSub);
    public static int voteCountActiveColor = MyApplication.getResColor(R.color.colorAccent);
    public static int normalTextColor = MyApplication.getResColor(R.color.colorTextSub);
    public static int commentTextColor = MyApplication.getResColor(R.color.colorText);
    public static int checkedTextColor = MyApplication.getResColor(R.color.colorAccent);
    public static int followColor = MyApplication.getResColor(R.color.colorPrimary);
    public static int followedColor = MyApplication.getResColor(R.color.colorTextSub);

    /**
     * Pixel sizes are computed once from dp when the class loads, and they are not recomputed
     * afterwards.
     */
    public static int itemSpace = DimenUtils.dp2px(10);
    public static int previewSpacing = DimenUtils.dp2px(4);
    public static int categorySpacing = DimenUtils.dp2px(6);
    public static int dlcSpacing = DimenUtils.dp2px(10);

    // platform codes: 1 Switch, 2 PS4, 3 Steam, 4 Xbox, 6 PS5
    private static final String[] PLATFORM_NAMES = {"", "Switch", "PS4", "Steam", "Xbox", "", "PS5"};
    /**
     * Indexed by the same codes as PLATFORM_NAMES. Slots 0 and 5 hold 0, and codes 2 and 6 share
     * one icon.
     */
    private static final int[] PLATFORM_ICONS = {0, R.drawable.icon_platform_switch, R.drawable.icon_platform_ps,
            R.drawable.icon_platform_steam, R.drawable.icon_platform_xbox, 0, R.drawable.icon_platform_ps};

    @DrawableRes
    public static int getPlatformIcon(int platform) {
        // Out-of-range codes give 0, and so do in-range codes whose slot holds 0. For example, 5
        // passes the bounds check and returns 0, while 7 fails the check.
        return platform > 0 && platform < PLATFORM_ICONS.length ? PLATFORM_ICONS[platform] : 0;
    }

    public static String getPlatformName(int platform) {
        // Uses the same bounds check as getPlatformIcon and returns an empty name for unknown
        // codes. For example, 6 gives "PS5", and 0 or -1 give an empty name.
        return platform > 0 && platform < PLATFORM_NAMES.length ? PLATFORM_NAMES[platform] : "";
    }
}
