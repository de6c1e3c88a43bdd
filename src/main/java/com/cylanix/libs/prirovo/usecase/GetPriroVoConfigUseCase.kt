package com.cylanix.libs.prirovo.usecase

import com.cylanix.libs.prirovo.config.PriroVoConfigStore
import com.cylanix.libs.prirovo.config.PriroVoContextConfigStore
import com.cylanix.libs.prirovo.observability.PriroVoObservability
import app.config3.AppDomain
import app.config3.ICoreConfig
import coreioc.CoreIoC
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.AccountHubConfig
import app.config3.Environment

internal class GetPriroVoConfigUseCase(
  private val coroutineScope: CoroutineScope,
  private val coreIoC: CoreIoC,
  private val priroVoContextConfigStore: PriroVoContextConfigStore,
  private val priroVoConfigStore: PriroVoConfigStore,
  internal val getUserUseCase: PriroVoUseCaseContract,
  private val priroVoObservability: PriroVoObservability,
) {
  internal val contextConfigStore get() = priroVoContextConfigStore
  internal val configStore get() = priroVoConfigStore
  internal val observability get() = priroVoObservability

  /** Fetches the configuration of [domain] in [env] and completes [request] with it (null when none could be read). */
  private suspend fun fetchRemoteConfig(env: Environment, domain: AppDomain, request: CompletableDeferred<AccountHubConfig?>) =
    GetPriroVoConfigUseCaseGetLambda(this, env, domain, request).run()

  private val coreConfig get() =
    coreIoC.resolve(ICoreConfig::class.java) ?: throw IllegalArgumentException(
      "Please ensure that ICoreConfig is registered on CoreIoC"
    )

  /**
   * Callers for the same domain share one in-flight request and await the same result. Throws if
   * no config is set on CoreConfig.
   */
  suspend fun get(appDomain: AppDomain?): AccountHubConfig? {
    val config = coreConfig.getCurrentConfig()
      ?: throw IllegalArgumentException("Please ensure that Config is set on CoreConfig")
    val env = config.environment
    val domain = appDomain ?: config.appDomain

    with(configRequests) {
      // While forceRefresh is true, every call drops the stored request and starts a new fetch.
      // Nothing here resets the flag.
      if (forceRefresh) {
        remove(domain)
      } else {
        get(domain)?.let {
          // Cancelled requests and requests completed with no config are replaced. A request
          // completed with a config keeps being returned to later calls.
          if (it.isCancelled || (it.isCompleted && it.await() == null)) remove(domain)
        }
      }

      // Lookup existing config request
      var request = get(domain)
      if (request == null) {
        // No requests, create one
        val newRequest = CompletableDeferred<AccountHubConfig?>()
        coroutineScope.launch { fetchRemoteConfig(env, domain, newRequest) }

        // And return it, or use one if another was added during this time
        val notConcurrent = putIfAbsent(domain, newRequest)
        request = notConcurrent ?: newRequest
      }
      return request.await()
    }
  }

  companion object {
    var forceRefresh: Boolean = false

    // One pending config request per app domain
    private val configRequests =
      ConcurrentHashMap<AppDomain, CompletableDeferred<AccountHubConfig?>>()
  }
}
