package com.jalrolia.gamepower.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Game detail as one user sees it, follows, ratings (count and average recomputed) and reports. */
class GameRoutes {
    static void register(GameServer s) {
        s.get("game/detail", req -> detail(s, s.store.find("games", "spu_id", req.intParam("id")), req.userId()));
        s.post("game/follow", req -> follow(s, req, true));
        s.post("game/cancel_follow", req -> follow(s, req, false));
        s.post("game/grade", req -> {
            int user = req.requireUser();
            JSONObject game = s.store.find("games", "spu_id", req.intParam("id"));
            if (users(game, "grade_users").contains(user)) throw new Fail("您已为该游戏打分");
            JSONArray grades = game.getJSONArray("spu_grade");
            for (int i = 0; i < grades.size(); i++) {
                JSONObject grade = grades.getJSONObject(i);
                if (grade.getIntValue("score") != req.intParam("score")) continue;
                grade.put("num", grade.getIntValue("num") + 1);
                users(game, "grade_users").add(user);
                return true;
            }
            throw new Fail("评分无效");
        });
        s.post("report", req -> {
            JSONObject report = new JSONObject();
            report.put("user_id", req.userId());
            report.put("type", req.intParam("type"));
            report.put("type_id", req.intParam("type_id"));
            s.store.list("reports").add(report);
            return true;
        });
    }

    private static JSONArray users(JSONObject game, String key) {
        JSONArray a = game.getJSONArray(key);
        if (a == null) game.put(key, a = new JSONArray());
        return a;
    }

    private static boolean follow(GameServer s, Req req, boolean on) throws Fail {
        Integer user = req.requireUser();
        JSONArray fans = users(s.store.find("games", "spu_id", req.intParam("id")), "collect_users");
        fans.remove(user);
        if (on) fans.add(user);
        return true;
    }

    private static JSONObject detail(GameServer s, JSONObject game, int user) throws Fail {
        JSONObject d = (JSONObject) game.clone();
        d.remove("collect_users");
        d.remove("grade_users");
        d.put("user_collect", users(game, "collect_users").contains(user) ? 1 : 0);
        d.put("has_grade", users(game, "grade_users").contains(user) ? 1 : 0);
        int num = 0, sum = 0;
        JSONArray grades = game.getJSONArray("spu_grade");
        for (int i = 0; i < grades.size(); i++) {
            num += grades.getJSONObject(i).getIntValue("num");
            sum += grades.getJSONObject(i).getIntValue("num") * grades.getJSONObject(i).getIntValue("score");
        }
        JSONObject count = new JSONObject();
        count.put("num", num);
        count.put("avg", num == 0 ? "0.0" : String.format("%.1f", sum / (double) num));
        d.put("count_list", count);
        d.put("dlc", brief(s, game.getJSONArray("dlc")));
        d.put("class_list", brief(s, game.getJSONArray("class_list")));
        return d;
    }

    private static JSONArray brief(GameServer s, JSONArray ids) throws Fail {
        JSONArray out = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject g = s.store.find("games", "spu_id", ids.getIntValue(i));
            JSONObject b = new JSONObject();
            for (String k : new String[]{"spu_id", "game_name", "game_china_name", "spu_show_cover"}) b.put(k, g.get(k));
            out.add(b);
        }
        return out;
    }
}
