package com.jalrolia.gamepower.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Comments of a type and id, their replies, new comments and per-user votes. */
class CommentRoutes {
    static final int PAGE_SIZE = 10;

    static void register(GameServer s) {
        s.get("comment/list", req -> page(s, req, c -> c.getIntValue("p_id") == 0
                && c.getIntValue("type") == req.intParam("type") && c.getIntValue("type_id") == req.intParam("type_id"), true));
        s.get("comment/replies", req -> page(s, req, c -> c.getIntValue("p_id") == req.intParam("comment_id"), false));
        s.post("comment/post", req -> {
            int user = req.requireUser();
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) throw new Fail("评论内容不能为空");
            JSONObject c = new JSONObject();
            c.put("comment_id", s.store.nextId());
            c.put("type", req.intParam("type"));
            c.put("type_id", req.intParam("type_id"));
            c.put("p_id", req.intParam("p_id"));
            c.put("revert_id", req.intParam("revert_id"));
            c.put("revert_user_id", req.intParam("revert_user_id"));
            c.put("member_id", user);
            c.put("content", content);
            c.put("time", System.currentTimeMillis() / 1000);
            c.put("like_count", 0);
            c.put("dislike_count", 0);
            s.store.list("comments").add(c);
            return true;
        });
        s.post("comment/vote", req -> {
            int user = req.requireUser();
            JSONObject c = s.store.find("comments", "comment_id", req.intParam("comment_id"));
            vote(c, String.valueOf(user), req.intParam("op"));
            return true;
        });
    }

    /** op 1 like, 2 dislike; each toggles, and switching moves both counts (as the app's rows do). */
    static void vote(JSONObject item, String user, int op) throws Fail {
        if (op != 1 && op != 2) throw new Fail("操作无效");
        JSONObject votes = item.getJSONObject("votes");
        if (votes == null) item.put("votes", votes = new JSONObject());
        int state = votes.getIntValue(user);
        int target = op == 1 ? 1 : -1;
        if (state == 1) item.put("like_count", item.getIntValue("like_count") - 1);
        if (state == -1) item.put("dislike_count", item.getIntValue("dislike_count") - 1);
        int now = state == target ? 0 : target;
        if (now == 1) item.put("like_count", item.getIntValue("like_count") + 1);
        if (now == -1) item.put("dislike_count", item.getIntValue("dislike_count") + 1);
        votes.put(user, now);
    }

    interface Filter {
        boolean keep(JSONObject c);
    }

    private static JSONArray page(GameServer s, Req req, Filter filter, boolean newestFirst) throws Fail {
        JSONArray all = s.store.list("comments");
        JSONArray hits = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            if (filter.keep(all.getJSONObject(i))) hits.add(newestFirst ? 0 : hits.size(), all.getJSONObject(i));
        }
        int from = (Math.max(req.intParam("page"), 1) - 1) * PAGE_SIZE;
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, hits.size()); i++) out.add(view(s, hits.getJSONObject(i), req.userId()));
        return out;
    }

    /** The comment as the app sees it: author, the user's vote and the reply count. */
    static JSONObject view(GameServer s, JSONObject c, int user) throws Fail {
        JSONObject v = (JSONObject) c.clone();
        v.remove("votes");
        JSONObject author = s.store.find("users", "id", c.getIntValue("member_id"));
        v.put("member_nickname", author.getString("member_nickname"));
        v.put("member_img", author.getString("member_img"));
        if (c.getIntValue("revert_user_id") != 0)
            v.put("revert_user_nickname", s.store.find("users", "id", c.getIntValue("revert_user_id")).getString("member_nickname"));
        JSONObject votes = c.getJSONObject("votes");
        v.put("is_operation", votes == null ? 0 : votes.getIntValue(String.valueOf(user)));
        int count = 0;
        JSONArray all = s.store.list("comments");
        for (int i = 0; i < all.size(); i++) if (all.getJSONObject(i).getIntValue("p_id") == c.getIntValue("comment_id")) count++;
        v.put("count", count);
        return v;
    }
}
