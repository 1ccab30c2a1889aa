package com.jalrolia.gamepower.server;

/** A refused request: its message goes to the app as the answer's msg. */
public class Fail extends Exception {
    public Fail(String msg) {
        super(msg);
    }
}
