/*
 * Callback contract for use case results, separating loading state, success data, generic errors
 * and backend response errors.
 */
package me.mitaro.domain.usecases

import me.mitaro.data.exceptions.BackendResponseException

abstract class BaseObserver<T> {

    abstract fun onLoading(isLoading: Boolean)

    abstract fun onSuccess(data: T)

    abstract fun onError(exception: Exception)

    abstract fun onBackendError(exception: BackendResponseException)

}
