/*
 * Maps the stored host to its position in a host list supplied by the caller.
 */
package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.repository.app.AppRepository

class GetSelectedHostIndexUC @Inject constructor(private val appRepository: AppRepository) : BaseUC<Int, GetSelectedHostIndexUC.Params>() {

    public override suspend fun runOnBackground(params: Params): Int {
        val host: String? = appRepository.host
        // The fallback is the last index, so an empty array gives -1, and a null stored host never
        // matches.
        var selectedIndex: Int = params.hosts.size - 1

        // There is no early exit, so with duplicates the last match wins; for example, [a, b, a]
        // with host a gives 2.
        params.hosts.forEachIndexed { index, listedHost -> if (listedHost == host) selectedIndex = index }

        return selectedIndex
    }

    data class Params(val hosts: Array<String>);
}
