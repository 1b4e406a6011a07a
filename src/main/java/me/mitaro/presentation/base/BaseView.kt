/*
 * Contract for showing errors: backend response failures and any other exception.
 */
package me.mitaro.presentation.base

import me.mitaro.data.exceptions.BackendResponseException

interface BaseView {

    /*
    Errors handling
     */

    fun showBackendError(exception: BackendResponseException)

    fun showError(exception: Exception)
}
