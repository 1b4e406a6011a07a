/*
 * Exception for a failed backend response, carrying a nullable numeric code beside its message.
 */
package me.mitaro.data.exceptions

class BackendResponseException(val code: Int?, message: String?) : Exception(message)
