// Stand-in for Connect SDK's ChannelInfo (not served): a channel of the in-memory TV, by number and name.
package com.connectsdk.core;

public class ChannelInfo {
    private final int number;
    private final String name;

    public ChannelInfo(int number, String name) {
        this.number = number;
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
