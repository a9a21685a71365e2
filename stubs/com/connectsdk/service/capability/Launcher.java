// Stand-in for Connect SDK's Launcher (not served): the in-memory TV's apps and the running one, told to subscribers.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.ArrayList;
import java.util.List;

public class Launcher {
    public interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    public interface AppInfoListener extends ResponseListener<AppInfo> {
    }

    public interface AppListListener extends ResponseListener<List<AppInfo>> {
    }

    private final List<AppInfo> apps;
    private final List<AppInfoListener> runningAppListeners = new ArrayList<AppInfoListener>();
    private AppInfo runningApp;

    public Launcher(List<AppInfo> apps) {
        this.apps = apps;
    }

    public void getAppList(AppListListener listener) {
        // Answers synchronously with the given list, whereas Connect SDK answers asynchronously
        // from the TV.
        listener.onSuccess(apps);
    }

    /** Makes the app the running one and tells the subscribers; the params are not used. */
    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        runningApp = appInfo;
        for (AppInfoListener subscriber : new ArrayList<AppInfoListener>(runningAppListeners))
            subscriber.onSuccess(appInfo);
        listener.onSuccess(new LaunchSession());
    }

    /** Tells the listener the running app at once (if one runs) and on each launch until it unsubscribes. */
    public ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener) {
        if (runningApp != null)
            listener.onSuccess(runningApp);
        return new ServiceSubscription<AppInfoListener>(runningAppListeners, listener);
    }
}
