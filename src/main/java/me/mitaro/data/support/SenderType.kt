/*
 * Gives each sender kind, phone or email, a fixed integer code.
 */
package me.mitaro.data.support

enum class SenderType(val sender: Int) {
    PHONE(0), EMAIL(1)
}
