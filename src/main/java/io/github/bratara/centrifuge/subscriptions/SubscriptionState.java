/*
 * The three states a subscription can report: not subscribed, subscribed, or failed.
 */
package io.github.bratara.centrifuge.subscriptions;

public enum SubscriptionState {
    UNSUBSCRIBED,
    SUBSCRIBED,
    SUBSCRIBE_ERROR
}
