package com.jalrolia.gamepower.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** The server's state: the seed data, changed in place by the requests. */
public class Store {
    public final JSONObject data;
    public final Map<String, Integer> tokens = new HashMap<>();
    private int lastId = 10000;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            data = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) data.put(key, a = new JSONArray());
        return a;
    }

    public JSONObject find(String key, String idField, int id) throws Fail {
        for (int i = 0; i < list(key).size(); i++) {
            JSONObject o = list(key).getJSONObject(i);
            if (o.getIntValue(idField) == id) return o;
        }
        throw new Fail("不存在的 " + key + " " + id);
    }

    public int nextId() {
        return ++lastId;
    }
}
