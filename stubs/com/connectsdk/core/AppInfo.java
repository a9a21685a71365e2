// Stand-in for Connect SDK's AppInfo (not served): an app on the in-memory TV, by id and shown name.
package com.connectsdk.core;

public class AppInfo {
    private final String id;
    private final String name;

    public AppInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
