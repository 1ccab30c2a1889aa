/*
 * Builds one Intent from the skip type and starts it from the given context. An unrecognised type
 * returns without starting anything.
 */
package com.jalrolia.gamepower.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.game_detail.GameDetailActivity;

/**
 * skipType 1 评测 / 2 攻略: the article typeId of that type; 3: the game typeId; 4: url in the browser.
 */
public class SkipRouter {

    public static void skip(Context context, int skipType, String url, int typeId, int from, int itemId, Object extra) {
        Intent intent;
        if (skipType == 1 || skipType == 2) {
            intent = new Intent(context, GameArticleActivity.class);
            // skipType is passed on unchanged as the article type, so only values 1 and 2 reach
            // the article screen.
            intent.putExtra("game_article_type", skipType);
            intent.putExtra("game_article_id", typeId);
        } else if (skipType == 3) {
            intent = new Intent(context, GameDetailActivity.class);
            intent.putExtra("game_detail_id", typeId);
        } else if (skipType == 4) {
            // Uri.parse does not validate the url. If no installed app handles the view intent,
            // startActivity throws ActivityNotFoundException.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            return;
        }
        context.startActivity(intent);
    }
}
