/*
 * Gets a fit-for-play answer by suspending until the screen reports one, or returns the default
 * repository at once when the stored configuration is the default value. present() reads the
 * configuration store and stores a DeferredHolder in the activity's static slot through
 * setListener. It then starts the activity on the main dispatcher, awaits the deferred and clears
 * the slot. The holder must be set before the activity starts, because the screen's view model
 * reads it to deliver the answer.
 */
package com.cylanix.core.libs.accountfitforplay

import android.content.Context
import android.content.Intent
import com.cylanix.core.libs.accountcommon.configuration.ConfigurationStore
import com.cylanix.core.libs.accountcommon.configuration.DefaultAccountCommonConfiguration
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import app.config3.ConfigProvider
import coreioc.CoreIoC
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Presents [FitForPlayActivity] unless fit-for-play is disabled in the
 * configuration, and returns the answer given there.
 */
internal class FitForPlayPresenter(
    private val coreIoC: CoreIoC = CoreIoCFactory.create(),
    private val intentFactory: (Context) -> Intent = { Intent(it, FitForPlayActivity::class.java) },
    private val setListener: (DeferredHolder?) -> Unit = { FitForPlayActivity.pendingResult = it },
    private val configurationStore: ConfigurationStore = ConfigurationStore.instance,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    // Resolved again on each access from CoreIoC; throws IllegalArgumentException when no
    // ConfigProvider or context is registered.
    private val context: Context
        get() = coreIoC.resolve(ConfigProvider::class.java)?.context
            ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")

    suspend fun present(): FitForPlayRepository {
        val result = configurationStore.get()
        return if (result.configuration.fitForPlay is DefaultAccountCommonConfiguration) {
            DefaultFitForPlayRepository.INSTANCE
        } else {
            val deferred = CompletableDeferred<FitForPlayRepository>()
            setListener.invoke(DeferredHolder(deferred))
            presentScreen()
            val repository = deferred.await()
            setListener.invoke(null)
            repository
        }
    }

    private suspend fun presentScreen() {
        withContext(mainDispatcher) {
            val intent = intentFactory.invoke(context)
            // Needed because the context may not be an activity, and Android requires a new task
            // to start an activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object
}
