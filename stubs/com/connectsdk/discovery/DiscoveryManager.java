// Stand-in for Connect SDK's DiscoveryManager (not served): finds the in-memory TV switched on in the network, if any.
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

public class DiscoveryManager {
    private static ConnectableDevice device;

    /** Switches a TV on in the network (null: none is on); discovery finds it from then on. */
    public static void setDevice(ConnectableDevice tv) {
        device = tv;
    }

    /** The TV found in the network, or null when none is on. */
    public static ConnectableDevice findDevice() {
        return device;
    }
}
