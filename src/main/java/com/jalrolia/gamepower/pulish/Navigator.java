/*
 * Starts the user home page or the wish list screen from a given activity. The number is passed as
 * an int extra, "user_id" or "wish_type", under the same key the comment detail test reads back.
 */
package com.jalrolia.gamepower.pulish;

import android.app.Activity;
import android.content.Intent;

import com.jalrolia.gamepower.module.mine.UserHomePageActivity;
import com.jalrolia.gamepower.module.mine.WishListActivity;

public class Navigator {

    public static void openUserHomePage(Activity activity, int userId) {
        activity.startActivity(new Intent(activity, UserHomePageActivity.class).putExtra("user_id", userId));
    }

    public static void openWishList(Activity activity, int type) {
        activity.startActivity(new Intent(activity, WishListActivity.class).putExtra("wish_type", type));
    }
}
