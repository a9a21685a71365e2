// Stand-in for Connect SDK's TVControl (not served): the in-memory TV's channels and the current one, told to subscribers.
package com.connectsdk.service.capability;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

import java.util.ArrayList;
import java.util.List;

public class TVControl {
    public interface ChannelListener extends ResponseListener<ChannelInfo> {
    }

    public interface ChannelListListener extends ResponseListener<List<ChannelInfo>> {
    }

    private final List<ChannelInfo> channels;
    private final List<ChannelListener> channelListeners = new ArrayList<ChannelListener>();
    private ChannelInfo currentChannel;

    public TVControl(List<ChannelInfo> channels) {
        this.channels = channels;
    }

    /**
     * Answers at once with the list passed in; the real capability asks the TV and answers later.
     */
    public void getChannelList(ChannelListListener listener) {
        listener.onSuccess(channels);
    }

    /** Makes the channel the current one and tells the subscribers, then the listener (may be null). */
    public void setChannel(ChannelInfo channel, ResponseListener<Object> listener) {
        currentChannel = channel;
        for (ChannelListener subscriber : new ArrayList<ChannelListener>(channelListeners))
            subscriber.onSuccess(channel);
        if (listener != null)
            listener.onSuccess(null);
    }

    /** Tells the listener the current channel at once (if one is set) and on each change until it unsubscribes. */
    public ServiceSubscription<ChannelListener> subscribeCurrentChannel(ChannelListener listener) {
        if (currentChannel != null)
            listener.onSuccess(currentChannel);
        return new ServiceSubscription<ChannelListener>(channelListeners, listener);
    }
}
