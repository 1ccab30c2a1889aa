package com.jalrolia.gamepower.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Articles: detail with the user's like/dislike/collect, those operations, a game's articles by type. */
class ArticleRoutes {
    static void register(GameServer s) {
        s.get("article/detail", req -> {
            JSONObject a = article(s, req);
            JSONObject v = summary(a);
            v.put("content", a.getString("content"));
            String user = String.valueOf(req.userId());
            JSONObject votes = a.getJSONObject("votes"), collects = a.getJSONObject("collects");
            JSONObject operate = new JSONObject();
            operate.put("is_operation", votes == null ? 0 : votes.getIntValue(user));
            operate.put("like_count", a.getIntValue("like_count"));
            operate.put("dislike_count", a.getIntValue("dislike_count"));
            operate.put("is_collection", collects == null ? 0 : collects.getIntValue(user));
            operate.put("collection_count", a.getIntValue("collection_count"));
            v.put("operate", operate);
            int count = 0;
            JSONArray comments = s.store.list("comments");
            for (int i = 0; i < comments.size(); i++) {
                JSONObject c = comments.getJSONObject(i);
                if (c.getIntValue("p_id") == 0 && c.getIntValue("type") == a.getIntValue("type") && c.getIntValue("type_id") == a.getIntValue("id")) count++;
            }
            v.put("count", count);
            JSONArray games = new JSONArray(), about = new JSONArray();
            for (Object id : a.getJSONArray("game_ids")) games.add(s.store.find("games", "spu_id", (Integer) id));
            for (Object id : a.getJSONArray("about_ids")) about.add(summary(s.store.find("articles", "id", (Integer) id)));
            v.put("games", games);
            v.put("about", about);
            return v;
        });
        s.post("article/operate", req -> {
            String user = String.valueOf(req.requireUser());
            JSONObject a = article(s, req);
            int op = req.intParam("op");
            if (op != 3) {
                CommentRoutes.vote(a, user, op);
                return true;
            }
            JSONObject collects = a.getJSONObject("collects");
            if (collects == null) a.put("collects", collects = new JSONObject());
            int now = 1 - collects.getIntValue(user);
            collects.put(user, now);
            a.put("collection_count", a.getIntValue("collection_count") + (now == 1 ? 1 : -1));
            return true;
        });
        s.get("article/game_list", req -> {
            JSONArray all = s.store.list("articles"), out = new JSONArray();
            for (int i = 0; i < all.size(); i++) {
                JSONObject a = all.getJSONObject(i);
                if (a.getIntValue("game_id") == req.intParam("game_id") && a.getIntValue("type") == req.intParam("type")) out.add(summary(a));
            }
            return out;
        });
    }

    private static JSONObject article(GameServer s, Req req) throws Fail {
        JSONObject a = s.store.find("articles", "id", req.intParam("id"));
        if (a.getIntValue("type") != req.intParam("type")) throw new Fail("文章不存在");
        return a;
    }

    private static JSONObject summary(JSONObject a) {
        JSONObject v = new JSONObject();
        for (String k : new String[]{"id", "type", "game_id", "title", "author", "cover", "release_time"}) v.put(k, a.get(k));
        return v;
    }
}
