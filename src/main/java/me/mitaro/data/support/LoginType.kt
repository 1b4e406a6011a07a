/*
 * Login methods, each carrying its lowercase string form in login.
 */
package me.mitaro.data.support

enum class LoginType(val login: String) {
    PHONE("phone"),
    EMAIL("email")
}
