// Stand-in for Connect SDK's ServiceSubscription (not served): one subscriber of the in-memory TV, told until it unsubscribes.
package com.connectsdk.service.command;

import java.util.List;

public class ServiceSubscription<T> {
    private final List<T> subscribers;
    private final T listener;

    public ServiceSubscription(List<T> subscribers, T listener) {
        this.subscribers = subscribers;
        this.listener = listener;
        subscribers.add(listener);
    }

    public void unsubscribe() {
        subscribers.remove(listener);
    }
}
