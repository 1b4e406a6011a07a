// Stand-in for io.github.bratara.centrifuge.subscriptions.SubscriptionEventListener (not served
// here): channel callbacks, invoked on the client's socket thread; every method does nothing
// unless overridden. The stand-in server sends no join or leave events.
package io.github.bratara.centrifuge.subscriptions;

public class SubscriptionEventListener {

    public void onSubscribeSuccess(Subscription subscription, SubscribeSuccessEvent event) {
    }

    public void onSubscribeError(Subscription subscription, SubscribeErrorEvent event) {
    }

    public void onPublication(Subscription subscription, PublicationEvent event) {
    }

    public void onJoin(Subscription subscription, JoinEvent event) {
    }

    public void onLeave(Subscription subscription, LeaveEvent event) {
    }

    public void onUnsubscribe(Subscription subscription, UnsubscribeEvent event) {
    }

    public static class SubscribeSuccessEvent {
    }

    public static class SubscribeErrorEvent {
    }

    public static class PublicationEvent {

        private final byte[] data;

        public PublicationEvent(byte[] data) {
            this.data = data;
        }

        public byte[] getData() {
            return data;
        }
    }

    public static class JoinEvent {
    }

    public static class LeaveEvent {
    }

    public static class UnsubscribeEvent {
    }

}
