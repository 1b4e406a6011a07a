/*
 * Maps one status constant to several raw status strings it matches.
 */
package me.mitaro.presentation.calls

enum class DialStatus(vararg val values: String) {
    MISSED("Неотвечен", "Отменен", "Занят")
}
