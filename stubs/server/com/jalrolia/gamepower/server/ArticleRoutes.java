package com.jalrolia.gamepower.server;

class ArticleRoutes {
    static void register(GameServer s) {
    }
}
