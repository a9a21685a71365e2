// Stand-in for Connect SDK's LaunchSession (not served): a launch on the in-memory TV; the app runs on until the next launch.
package com.connectsdk.service.sessions;

import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    /** The callers close a session only right before the next launch, which replaces the running app. */
    public void close(ResponseListener<Object> listener) {
        // Closes nothing, unlike Connect SDK, which asks the TV to quit the app.
        if (listener != null)
            listener.onSuccess(null);
    }
}
