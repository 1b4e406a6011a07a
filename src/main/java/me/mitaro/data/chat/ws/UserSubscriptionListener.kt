/*
 * Receives publications on the user channel and posts each one to the default EventBus as either a
 * chat or a message. The other subscription callbacks only delegate to the base listener.
 */
package me.mitaro.data.chat.ws

import io.github.bratara.centrifuge.subscriptions.Subscription
import io.github.bratara.centrifuge.subscriptions.SubscriptionEventListener

import me.mitaro.util.extensions.isChat
import me.mitaro.util.extensions.isMessage
import me.mitaro.util.extensions.toChat
import me.mitaro.util.extensions.toMessage

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

class UserSubscriptionListener : SubscriptionEventListener() {

    override fun onSubscribeSuccess(subscription: Subscription?, event: SubscribeSuccessEvent) {
        super.onSubscribeSuccess(subscription, event)
    }

    override fun onSubscribeError(subscription: Subscription?, event: SubscribeErrorEvent) {
        super.onSubscribeError(subscription, event)
    }

    override fun onPublication(subscription: Subscription?, event: PublicationEvent) {
        super.onPublication(subscription, event)
        try {
            val data = event.data
            // The chat check runs first, so a payload matching both is posted only as a chat. A
            // payload matching neither is dropped without notice.
            if (data.isChat()) {
                EventBus.getDefault().post(data.toChat())
            } else if (data.isMessage()) {
                EventBus.getDefault().post(data.toMessage())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onJoin(subscription: Subscription?, event: JoinEvent) {
        super.onJoin(subscription, event)

    }

    override fun onLeave(subscription: Subscription?, event: LeaveEvent) {
        super.onLeave(subscription, event)
    }

    override fun onUnsubscribe(subscription: Subscription?, event: UnsubscribeEvent) {
        super.onUnsubscribe(subscription, event)
    }
}
