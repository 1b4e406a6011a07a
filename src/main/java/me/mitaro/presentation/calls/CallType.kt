/*
 * Gives each call direction the string that CallVH compares against Call.type.
 */
package me.mitaro.presentation.calls

enum class CallType(val value: String) {
    INCOMING("in"),
    OUTGOING("out")
}
