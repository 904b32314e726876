package com.ellerex.pinyin01.net.event;

/**
 * A new account, to be logged in with.
 */
public class EventRegister {
    /**
     * Unlike the other events, its fields are public and mutable. The name and password are what
     * gets logged in.
     */
    public String name;
    public String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
