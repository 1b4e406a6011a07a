/*
 * Lists the call filter choices, each paired with its own string value.
 */
package me.mitaro.presentation.calls

enum class CallsFilterStatus(val value: String) {
    MISSED("пропущенные"),
    INCOMING("входящие"),
    OUTGOING("исходящие"),
    ALL("все")
}
