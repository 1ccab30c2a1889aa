package com.jalrolia.gamepower.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The mine tab: the token's user's info and message counts, PSN cups, Steam achievements, Steam config, the version check. */
class MineRoutes {
    static void register(GameServer s) {
        s.get("mine/user_info", req -> {
            int id = req.requireUser();
            JSONObject out = (JSONObject) profile(s, id).clone();
            out.remove("messages");
            JSONObject user = s.store.find("users", "id", id);
            out.put("member_nickname", user.getString("member_nickname"));
            out.put("member_img", user.getString("member_img"));
            return out;
        });
        s.get("mine/message_num", req -> profile(s, req.requireUser()).getJSONObject("messages"));
        s.get("mine/psn_cup", req -> account(s, "psn_accounts", "psn_id", req.param("psn_id")));
        s.get("mine/steam_achievement", req -> account(s, "steam_accounts", "steamid", req.param("steamid")));
        s.get("mine/steam_config", req -> s.store.data.getJSONObject("steam_config"));
        s.get("app/version", req -> s.store.data.getJSONObject("app_version"));
    }

    /** A user without a profile (one made by login) gets the defaults. */
    private static JSONObject profile(GameServer s, int id) {
        JSONObject profiles = s.store.data.getJSONObject("user_profiles");
        JSONObject p = profiles.getJSONObject(String.valueOf(id));
        if (p == null) {
            p = JSON.parseObject("{\"platform\":\"\",\"psn_id\":\"\",\"steamid\":\"\",\"medal\":[],\"collection\":0,\"havenum\":0,"
                    + "\"wishnum\":0,\"reviewnum\":0,\"messages\":{\"commentNum\":0,\"likeNum\":0,\"noticeNum\":0}}");
            profiles.put(String.valueOf(id), p);
        }
        return p;
    }

    private static JSONObject account(GameServer s, String key, String idField, String id) throws Fail {
        JSONArray list = s.store.list(key);
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString(idField).equals(id)) return list.getJSONObject(i);
        }
        throw new Fail("未找到该账号");
    }
}
