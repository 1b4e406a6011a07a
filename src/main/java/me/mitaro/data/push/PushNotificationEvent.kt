/*
 * EventBus payload for a received push; the messaging service posts id 0 with the decoded chat.
 */
package me.mitaro.data.push

data class PushNotificationEvent(
    val id: Int,
    val data: Any
)
