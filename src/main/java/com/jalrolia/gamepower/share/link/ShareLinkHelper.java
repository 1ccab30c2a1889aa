/*
 * Shares a link as plain text through Android's send intent. The link can go to any app the user
 * picks in a chooser, or only to the QQ Zone package, with a toast when that package is not
 * installed.
 */
package com.jalrolia.gamepower.share.link;

import android.app.Activity;
import android.content.Intent;

import com.jalrolia.gamepower.utils.ToastUtils;

public class ShareLinkHelper {

    public static void shareLink(Activity activity, String title, String desc, String imgUrl, String link) {
        activity.startActivity(Intent.createChooser(buildIntent(title, desc, link), "分享到"));
    }

    public static void shareLinkToZone(Activity activity, String title, String desc, String imgUrl, String link) {
        // setPackage limits resolution to the one app; resolveActivity returns null when no
        // installed component matches, so the toast replaces a crash from startActivity.
        Intent intent = buildIntent(title, desc, link).setPackage("com.qzone");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.show("未安装QQ空间");
        } else {
            activity.startActivity(intent);
        }
    }

    private static Intent buildIntent(String title, String desc, String link) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + link);
    }
}
