package com.jalrolia.gamepower.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

/** WeChat login: the code's user (a new one for a new code) gets a token. */
class LoginRoutes {
    static void register(GameServer s) {
        s.post("login/wechat", req -> {
            String code = req.param("code");
            if (code == null || code.isEmpty()) throw new Fail("登录失败");
            JSONArray users = s.store.list("users");
            JSONObject user = null;
            for (int i = 0; i < users.size(); i++) {
                if (code.equals(users.getJSONObject(i).getString("wechat_code"))) user = users.getJSONObject(i);
            }
            if (user == null) {
                user = new JSONObject();
                int id = s.store.nextId();
                user.put("id", id);
                user.put("wechat_code", code);
                user.put("member_nickname", "玩家" + id);
                user.put("member_img", "img/avatar" + id + ".png");
                users.add(user);
            }
            String token = UUID.randomUUID().toString();
            s.store.tokens.put(token, user.getIntValue("id"));
            JSONObject out = new JSONObject();
            out.put("token", token);
            out.put("user_id", user.getIntValue("id"));
            return out;
        });
    }
}
