package com.jalrolia.gamepower.server;

class GameRoutes {
    static void register(GameServer s) {
    }
}
