package com.jalrolia.gamepower.network;

/** The server's answer: code 0 with data, or an error message. */
public class Result<T> {
    public int code;
    public String msg;
    public T data;
}
