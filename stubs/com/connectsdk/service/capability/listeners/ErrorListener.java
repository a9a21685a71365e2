// Stand-in for Connect SDK's ErrorListener (not served): the in-memory TV never fails, so it is never called.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ErrorListener {
    void onError(ServiceCommandError error);
}
