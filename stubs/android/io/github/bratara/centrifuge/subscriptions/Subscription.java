// Stand-in for io.github.bratara.centrifuge.subscriptions.Subscription (not served here): one
// channel of a client, with the listener its events go to.
package io.github.bratara.centrifuge.subscriptions;

public class Subscription {

    private final String channel;
    private SubscriptionEventListener listener;
    private SubscriptionState state = SubscriptionState.UNSUBSCRIBED;

    public Subscription(String channel, SubscriptionEventListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    public String getChannel() {
        return channel;
    }

    public SubscriptionEventListener getListener() {
        return listener;
    }

    public void setListener(SubscriptionEventListener listener) {
        this.listener = listener;
    }

    public SubscriptionState getState() {
        return state;
    }

    public void setState(SubscriptionState state) {
        this.state = state;
    }

}
