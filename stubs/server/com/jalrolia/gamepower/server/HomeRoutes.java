package com.jalrolia.gamepower.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Home: banners, entrances, discount platforms and their games, the headline feed (articles, paged). */
class HomeRoutes {
    static final int PAGE_SIZE = 10;

    static void register(GameServer s) {
        s.get("home/banners", req -> s.store.list("banners"));
        s.get("home/entrances", req -> s.store.list("entrances"));
        s.get("home/discount_platforms", req -> s.store.list("discount_platforms"));
        s.get("home/discount_games", req -> {
            JSONArray out = new JSONArray();
            for (Object id : s.store.find("discount_platforms", "platform_id", req.intParam("platform_id")).getJSONArray("spu_ids"))
                out.add(s.store.find("games", "spu_id", (Integer) id));
            return out;
        });
        s.get("home/articles", req -> {
            JSONArray feed = s.store.list("headline"), out = new JSONArray();
            int from = (Math.max(req.intParam("page"), 1) - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(from + PAGE_SIZE, feed.size()); i++) {
                JSONObject h = feed.getJSONObject(i), a = s.store.find("articles", "id", h.getIntValue("id"));
                JSONObject v = new JSONObject();
                for (String k : new String[]{"id", "type", "title", "cover", "release_time"}) v.put(k, a.get(k));
                v.put("count", h.getIntValue("views"));
                v.put("big_img", h.getIntValue("big_img"));
                out.add(v);
            }
            return out;
        });
    }
}
