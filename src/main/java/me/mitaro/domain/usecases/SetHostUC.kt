package me.mitaro.domain.usecases

import javax.inject.Inject

import me.mitaro.domain.repository.app.AppRepository

class SetHostUC @Inject constructor(
  private val appRepository: AppRepository,
) : BaseUC<Unit, SetHostUC.Params>() {
  override suspend fun runOnBackground(params: Params) {
    // The gateway host has its own client id; every other host uses the default one
    appRepository.clientId = "<GATEWAY_CLIENT_ID>".takeIf { params.host == "https://gateway.merchant.example/" } ?: "<DEFAULT_CLIENT_ID>"
    // The client id is stored first, so if storing it throws, the host stays unchanged. The host
    // match is exact, trailing slash included.
    appRepository.host = params.host
  }

  data class Params(val host: String)
}
