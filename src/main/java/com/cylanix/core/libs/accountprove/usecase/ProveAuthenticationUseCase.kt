/*
 * Runs a Prove authentication as a suspending call that returns the authentication id or a
 * failure. authenticate reads the current config through CoreIoC and refuses test mode in a
 * LiveEnvironment. Otherwise it builds a ProveAuthClient with the lazily resolved Context and
 * starts it with the token, and the client's finish step supplies the id. Every outcome goes
 * through resumeOnce with one AtomicBoolean per call, so the coroutine is resumed by whichever
 * result comes first.
 */
package com.cylanix.core.libs.accountprove.usecase

import android.content.Context
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.IocContainer
import com.torrinix.sdk.proveauth.ProveAuthClient
import app.config3.ConfigProvider
import app.config3.LiveEnvironment
import coreioc.CoreIoC
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/**
 * Prove SDK authentication implementation.
 */
class ProveAuthenticationUseCase(private val coreIoC: CoreIoC) {

    /**
     * Resolved on first use, inside authenticate's try block, so a missing Context becomes a
     * Result.failure rather than escaping.
     */
    private val context by lazy {
        (coreIoC as IocContainer).resolve(Context::class.java) ?: error("Please ensure that Application Context is registered on CoreIoC")
    }

    private val proveAuthWrapper = ProveAuthWrapper()

    /**
     * Authenticate user with provided token using Prove SDK.
     *
     * @param proveToken The token to authenticate with.
     */
    suspend fun authenticate(isTestEnvironment: Boolean, proveToken: String): Result<String> =
        suspendCancellableCoroutine { continuation ->
            val isResumed = AtomicBoolean(false)
            continuation.invokeOnCancellation { }
            try {
                val coreConfig = (coreIoC as IocContainer).resolve(ConfigProvider::class.java)
                    ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
                val config = (coreConfig as CoreConfig).getCurrentConfig() ?: throw IllegalArgumentException("Please ensure that config is set on ICoreConfig")

                // Live plus test mode fails at once without building a client. Any other pairing,
                // including a live environment without test mode, goes on to authenticate.
                if (config.environment is LiveEnvironment && isTestEnvironment) {
                    resumeOnce(isResumed, continuation, Result.failure(IllegalStateException("Test mode cannot be enabled in production environment")))
                } else {
                    val onAuthFinish: (String) -> Unit = { authId ->
                        resumeOnce(isResumed, continuation, Result.success(authId))
                    }
                    val proveClient = ProveAuthClient.builder()
                        .withContext(context)
                        .withTestMode(isTestEnvironment)
                        .withAuthFinishStep { authId -> onAuthFinish(authId) }
                        .build()
                    // The id does not come back from this call. The coroutine resumes only when
                    // the finish step calls onAuthFinish or when setup throws.
                    proveClient.authenticate(proveToken)
                }
            } catch (ex: Throwable) {
                // Catching Throwable turns a missing config, a missing Context or a client error
                // into Result.failure.
                resumeOnce(isResumed, continuation, Result.failure(ex))
            }
        }

    /**
     * Resumes the continuation with the first result only; later results are ignored.
     */
    fun resumeOnce(
        isResumed: AtomicBoolean,
        continuation: CancellableContinuation<Result<String>>,
        result: Result<String>,
    ) {
        // Only the first caller flips false to true. A later result is dropped, because resuming a
        // continuation twice throws IllegalStateException.
        if (isResumed.compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }
}
