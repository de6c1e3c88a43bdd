/*
 * Builds one of five objects per get(), chosen by kind, from the same two scoped providers. Each
 * branch casts their results to different types and constructs a new instance, and nothing is
 * cached here.
 */
package app.factories

import android.content.Context
import app.inject.DoubleCheck
import app.inject.Provider
import app.inject.ScopedProvider
import app.ioc.CoreIoC
import app.network2.NetworkClientHolder
import com.cylanix.core.libs.accountsession.usecase.DeleteSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToAcceptTermsUseCase
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToVerifyUseCase
import com.cylanix.coremodules.webview.bridge.IntentFactoryApi
import com.cylanix.coremodules.webview.bridge.ShareBridge
import kotlinx.coroutines.CoroutineScope

/**
 * module is accepted but neither stored nor read.
 */
class ContextAndUseCaseFactory(
    module: Any?,
    val firstProvider: ScopedProvider<*>,
    val secondProvider: ScopedProvider<*>,
    val kind: Int,
) : Provider<Any?> {

    // kind picks which binding this factory provides
    override fun get(): Any =
        when (kind) {

            0 -> ShareBridge(
                context = firstProvider.get() as Context,
                intentFactory = secondProvider.get() as IntentFactoryApi,
            )

            1 -> DeleteSessionUseCase(
                retrofitFactory = firstProvider.get() as NetworkClientHolder,
                coroutineScope = secondProvider.get() as CoroutineScope,
            )

            // Only this branch passes firstProvider wrapped by DoubleCheck.lazyOf instead of
            // calling its get(). secondProvider is still read immediately.
            2 -> NetworkClientHolder(
                okHttpClient = DoubleCheck.lazyOf(firstProvider),
                coreIoC = secondProvider.get() as CoreIoC,
            )

            // Any kind other than 0 to 3, such as 4 or -1, falls to the else branch. That branch
            // builds UserNeedsToVerifyUseCase with the same argument order as here.
            3 -> UserNeedsToAcceptTermsUseCase(
                coreIoC = firstProvider.get() as CoreIoC,
                retrofitFactory = secondProvider.get() as NetworkClientHolder,
            )

            else -> UserNeedsToVerifyUseCase(
                coreIoC = firstProvider.get() as CoreIoC,
                retrofitFactory = secondProvider.get() as NetworkClientHolder,
            )
        }
}
