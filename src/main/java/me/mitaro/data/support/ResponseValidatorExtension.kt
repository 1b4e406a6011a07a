/*
 * Runs a suspending Retrofit call and returns the data of its ResponseBody, throwing
 * BackendResponseException when the body is null or reports failure.
 */
package me.mitaro.data.support

import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.domain.models.ResponseBody

import retrofit2.Response

suspend fun <T> validate(call: suspend () -> Response<ResponseBody<T>>): T {
    call().body().let {
        if (it == null || !it.isSuccessful) {
            throw BackendResponseException(it?.errorCode, it?.message)
        }

        return it.data
    }
}
