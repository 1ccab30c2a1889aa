package com.jalrolia.gamepower.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: query and form parameters, and the user its token belongs to. */
public class Req {
    private final Map<String, String> params = new HashMap<>();
    private final int userId;

    Req(HttpExchange ex, Store store) throws IOException {
        parse(ex.getRequestURI().getRawQuery());
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        parse(new String(buf.toByteArray(), StandardCharsets.UTF_8));
        Integer id = store.tokens.get(ex.getRequestHeaders().getFirst("token"));
        userId = id == null ? 0 : id;
    }

    private void parse(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    /** 0 when the request carries no valid token. */
    public int userId() {
        return userId;
    }

    public int requireUser() throws Fail {
        if (userId == 0) throw new Fail("请先登录");
        return userId;
    }
}
