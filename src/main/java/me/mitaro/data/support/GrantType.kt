/*
 * Grant types, each carrying its request string in grant; AUTH_CODE maps to "authorization_code".
 */
package me.mitaro.data.support

enum class GrantType(val grant: String) {
    PASSWORD("password"),
    REFRESH_TOKEN("refresh_token"),
    HASH_AND_CODE("hash_and_code"),
    AUTH_CODE("authorization_code")
}
