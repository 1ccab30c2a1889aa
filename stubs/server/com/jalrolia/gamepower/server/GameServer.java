/*
 * Stand-in for the app's server: a small HTTP server on this machine (JDK HttpServer + fastjson),
 * state seeded from seed.json and kept in memory, changed for real by each request.
 */
package com.jalrolia.gamepower.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class GameServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    public volatile Store store = new Store();

    public void get(String path, Handler handler) {
        routes.put("GET /" + path, handler);
    }

    public void post(String path, Handler handler) {
        routes.put("POST /" + path, handler);
    }

    public GameServer() {
        LoginRoutes.register(this);
        CommentRoutes.register(this);
        GameRoutes.register(this);
        ArticleRoutes.register(this);
        MineRoutes.register(this);
        HomeRoutes.register(this);
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Back to the seed state. */
    public void reset() {
        store = new Store();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            body = image(path);
            type = "image/png";
        } else if (path.startsWith("/video/")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = GameServer.class.getResourceAsStream("/video.mp4")) {
                for (int b; (b = in.read()) >= 0; ) out.write(b);
            }
            body = out.toByteArray();
            type = "video/mp4";
        } else {
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            JSONObject out = new JSONObject();
            try {
                if (handler == null) throw new Fail("无此接口 " + path);
                Object data;
                synchronized (this) {
                    data = handler.handle(new Req(ex, store));
                }
                out.put("code", 0);
                out.put("data", data);
            } catch (Fail f) {
                out.put("code", 1);
                out.put("msg", f.getMessage());
            } catch (Exception e) {
                out.put("code", 2);
                out.put("msg", String.valueOf(e));
            }
            body = JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A small solid PNG whose colour comes from its name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65535f, 0.55f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Starts the stand-in on the given port (default 18765, as R.string.server_url). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        new GameServer().start(port);
        System.out.println("server stand-in on http://127.0.0.1:" + port + "/");
    }
}
