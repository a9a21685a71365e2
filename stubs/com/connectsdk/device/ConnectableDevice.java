// Stand-in for Connect SDK's ConnectableDevice (not served): the in-memory TV, holding the apps and channels it is given.
package com.connectsdk.device;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.TVControl;

import java.util.Arrays;
import java.util.List;

public class ConnectableDevice {
    private static final List<String> CAPABILITIES = Arrays.asList("Launcher.App.List",
            "Launcher.RunningApp.Subscribe", "TVControl.Channel.List", "TVControl.Channel.Subscribe");
    private final Launcher launcher;
    private final TVControl tvControl;
    private boolean connected;

    public ConnectableDevice(List<AppInfo> apps, List<ChannelInfo> channels) {
        launcher = new Launcher(apps);
        tvControl = new TVControl(channels);
    }

    /**
     * This only sets a flag. Connect SDK's connect opens the device's services.
     */
    public void connect() {
        connected = true;
    }

    /** A TV not yet connected reports no capability. */
    public boolean hasCapability(String capability) {
        return connected && CAPABILITIES.contains(capability);
    }

    public Launcher getLauncher() {
        return launcher;
    }

    public TVControl getTVControl() {
        return tvControl;
    }
}
