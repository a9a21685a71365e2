// Stand-in for Connect SDK's ResponseListener (not served): what the in-memory TV answers a command with.
package com.connectsdk.service.capability.listeners;

public interface ResponseListener<T> extends ErrorListener {
    void onSuccess(T object);
}
