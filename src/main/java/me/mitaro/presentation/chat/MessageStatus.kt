/*
 * Delivery states of a chat message, each with an integer code.
 */
package me.mitaro.presentation.chat

enum class MessageStatus(val value: Int) {
    SENDING(-1),
    SENT(1),
    READ(2)
}
