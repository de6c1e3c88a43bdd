/*
 * Tracks modals and alerts by random UUID and opens an activity for each, passing the id as
 * UUID_KEY. showModal stores the content factory, config and a CompletableDeferred under that id
 * and appends the id to modalIdsState. ModalContentViewModel.onModalCreated later reads them and
 * completes the result with itself. currentModalId and modalIds.title follow modalIdsState on the
 * shared scope, and dismissAllModals clears that list and completes any pending result.
 */
package com.cylanix.core.libs.velbevo

import android.content.Context
import android.content.Intent
import android.view.View
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import app.config3.ConfigProvider
import coreioc.CoreIoC
import coreioc.CoreIoCFactory
import app.config2.LogResponseHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import velbevo.IVelbeVo
import velbevo.VelbeVoAlertConfig
import velbevo.ModalConfig
import java.util.UUID

class   VelbeVo(
    private val coreIoC: CoreIoC,
    internal val coroutineScope: CoroutineScope,
    private val coreWebViewPluginRegistry: WebViewPluginBase,
    intentFactory: LogResponseHandler
) : VelbeVoCallback, IVelbeVo {
    /**
     * Keyed by the showModal UUID; onModalCreated reads content and config by that id.
     */
    internal val contentById = mutableMapOf<String, (Context) -> View>()
    internal val configById = mutableMapOf<String, ModalConfig>()
    /**
     * Completed with the view model on creation or with null by dismissAllModals;
     * CompletableDeferred keeps only the first completion.
     */
    internal val resultById = mutableMapOf<String, CompletableDeferred<Any?>>()
    internal val pendingConfigs = mutableMapOf<String, VelbeVoAlertConfig>()
    /**
     * Replay is zero, so pairs emitted with no collector are dropped; eight extra slots let emit
     * avoid suspending on slow collectors.
     */
    internal val modalEventFlow = MutableSharedFlow<Pair<String, ModalConfig>>(extraBufferCapacity = 8)
    internal val modalEvents: SharedFlow<Pair<String, ModalConfig>> = modalEventFlow.asSharedFlow()
    /**
     * Ids in showModal order; the first is the current modal.
     */
    internal val modalIdsState = MutableStateFlow<List<String>>(emptyList())

    // First id of the shown modals, or null when none are shown
    val currentModalId: StateFlow<String?> = flow { modalIdsState.collect(FirstElementCollector(this)) }
        .distinctUntilChanged()
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /** The shown modals: the title of the first, "" when none is shown (ModalTitleProvider reads it). */
    @JvmField
    internal val modalIds = ModalIds(
        currentModalId.map { id -> id?.let { configById[it]?.titleText }.orEmpty() }
            .stateIn(coroutineScope, SharingStarted.Eagerly, "")
    )

    class ModalIds(@JvmField val title: StateFlow<String>)

    override fun dismissAllModals() {
        // Emptied first, so currentModalId becomes null before results are completed.
        modalIdsState.update { emptyList() }
        val deferreds = resultById.values.toList()
        // Pending results get null, while ones already holding a view model keep it, and only
        // those reach the package-level dismissAllModals. For example, with three results, two
        // created and one pending, the pending one gets null and two view models are dismissed.
        coroutineScope.launch {
            deferreds.forEach { it.complete(null) }
            // The shown modals' view models (their results) are dismissed, which closes their screens.
            @Suppress("UNCHECKED_CAST")
            com.cylanix.core.libs.velbevo.dismissAllModals(deferreds.filter { it.await() is ModalContentViewModel } as List<CompletableDeferred<ModalContentViewModel>>)
        }
    }

    /**
     * Throws IllegalArgumentException when ConfigProvider or its context is null.
     */
    internal fun getAppContext(): Context {
        val config = coreIoC.resolve(ConfigProvider::class.java)
        return config?.context ?: throw IllegalArgumentException(
            "Please make sure to setContext on ICoreConfig"
        )
    }

    override fun showAlert(config: VelbeVoAlertConfig) {
        val context = getAppContext()
        val id = UUID.randomUUID().toString()
        pendingConfigs[id] = config

        // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(context, AlertActivity::class.java).apply {
            putExtra("UUID_KEY", id)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun showModal(
        config: ModalConfig,
        content: (Context) -> View
    ): CompletableDeferred<Any?> {
        val id = UUID.randomUUID().toString()
        val result = CompletableDeferred<Any?>()

        // The maps and id list are filled before startActivity so the activity finds them by id.
        contentById[id] = content
        configById[id] = config
        resultById[id] = result
        modalIdsState.update { it + id }

        // Nested configs add FLAG_ACTIVITY_SINGLE_TOP, which reuses a ModalActivity already on top
        // of the task instead of stacking another.
        if (config.nested) {
            val context = getAppContext()
            val intent = android.content.Intent(
                context,
                com.cylanix.core.libs.velbevo.ModalActivity::class.java
            ).apply {
                putExtra("UUID_KEY", id)
                addFlags(
                    android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                        android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
            context.startActivity(intent)
        } else {
            val context = getAppContext()
            val intent = android.content.Intent(
                context,
                com.cylanix.core.libs.velbevo.ModalActivity::class.java
            ).apply {
                putExtra("UUID_KEY", id)
                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        return result
    }


    companion object {
        /**
         * The instance is lazy, which is thread-safe by default, and runs on MainScope, so
         * launches here run on the main thread.
         */
        val instance by lazy {
            VelbeVo(
                coreIoC = CoreIoCFactory.create(),
                coroutineScope = MainScope(),
                coreWebViewPluginRegistry = PluginRegistry.defaultRegistry,
                intentFactory = LogResponseHandler()
            )
        }
    }

}
