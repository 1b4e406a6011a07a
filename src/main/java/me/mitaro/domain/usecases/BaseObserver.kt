package me.mitaro.domain.usecases

import me.mitaro.data.exceptions.BackendResponseException

interface BaseObserver<T> {

    fun onLoading(isLoading: Boolean)

    fun onSuccess(data: T)

    fun onError(exception: Exception)

    /**
     * Separate hook for BackendResponseException, alongside the generic onError.
     */
    fun onBackendError(exception: BackendResponseException)

}
