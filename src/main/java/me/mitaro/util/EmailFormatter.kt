/*
 * Checks that an email is non-empty and matches Android's EMAIL_ADDRESS pattern.
 */
package me.mitaro.util

import android.util.Patterns

object EmailFormatter {

    /**
     * Валидация email адреса
     */
    fun isValid(email: CharSequence) =
        email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
