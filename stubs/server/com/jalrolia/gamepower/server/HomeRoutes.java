package com.jalrolia.gamepower.server;

class HomeRoutes {
    static void register(GameServer s) {
    }
}
