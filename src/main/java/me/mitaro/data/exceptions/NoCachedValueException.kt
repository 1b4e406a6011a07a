/*
 * Exception with no message, cause or fields of its own, so only its type tells callers what
 * happened.
 */
package me.mitaro.data.exceptions

class NoCachedValueException : Exception()
