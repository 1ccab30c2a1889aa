package com.jalrolia.gamepower.server;

class MineRoutes {
    static void register(GameServer s) {
    }
}
