// Stand-in for Connect SDK's DiscoveryManager (not served): finds the one in-memory TV in the network.
package com.connectsdk.discovery;

import java.util.ArrayList;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.device.ConnectableDevice;

public class DiscoveryManager {
    /** Until a TV with apps and channels is put in its place, the TV found has none. */
    private static ConnectableDevice device =
            new ConnectableDevice(new ArrayList<AppInfo>(), new ArrayList<ChannelInfo>());

    /** Puts this TV in the network in place of the one there; discovery finds it from then on. */
    public static void setDevice(ConnectableDevice tv) {
        device = tv;
    }

    /** The TV found in the network. */
    public static ConnectableDevice findDevice() {
        return device;
    }
}
