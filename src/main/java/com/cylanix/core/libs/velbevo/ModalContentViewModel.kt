package com.cylanix.core.libs.velbevo

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylanix.core.libs.velbevo.analytics.AnalyticsEvent
import app.config3.AppDomain
import app.config3.ConfigProvider
import coreioc.CoreIoCFactory
import coretime.Clock
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import velbevo.CloseModalButton
import velbevo.ModalAction
import velbevo.ModalButton
import velbevo.ModalConfig
import velbevo.ViewModalButton
import usecase.AnalyticsUseCase

class ModalContentViewModel : ViewModel() {

    private val velbeVo = VelbeVo.instance
    internal val coreIoC = CoreIoCFactory.create()
    private val analyticsUseCase = AnalyticsUseCase(coreIoC)
    internal var modalConfig: ModalConfig? = null
    internal var appDomain: AppDomain? = null

    /** The shown config; a new value (e.g. from the opener's handle) is applied to the page. */
    val config = MutableStateFlow<ModalConfig?>(null)

    fun getModalConfig(): ModalConfig? = modalConfig

    /**
     * Takes the config, content and result that VelbeVo stored under [id], and completes that
     * result with this view model, so the opener gets a handle on the modal.
     */
    fun onModalCreated(id: String) {
        if (onUpdate != null) return
        velbeVo.configById[id]?.let { config.value = it; updateConfig(it) }
        onUpdate = velbeVo.contentById[id]
        config.filterNotNull().onEach { updateConfig(it) }.launchIn(viewModelScope)
        velbeVo.resultById[id]?.complete(this)
    }

    fun withTrailingAction(button: ModalButton): ModalConfig? =
        (config.value ?: modalConfig)?.copy(trailingActionItem = button)

    fun onBackPress() {
        lastBackPressTime.set(System.currentTimeMillis())
        trackPageClosed()
        backPressTrigger.value = Unit
    }

    fun updateConfig(cfg: ModalConfig) {
        // An equal config is ignored, so click handlers and page state are not rebuilt.
        if (modalConfig == cfg) return
        modalConfig = cfg

        _pageName.value = cfg.titleText.orEmpty()
        // Wrapped buttons route through handleClick, so close analytics is checked before the
        // original onClick runs.
        _primaryAction.value = cfg.leadingActionItem.withClickHandler()
        _secondaryAction.value = cfg.trailingActionItem.withClickHandler()
        appDomain = cfg.appDomain
    }

    internal val _pageName = MutableStateFlow("")
    val pageName: StateFlow<String> = _pageName

    internal val _primaryAction = MutableStateFlow<ModalButton?>(null)
    val primaryAction: StateFlow<ModalButton?> = _primaryAction

    internal val _secondaryAction = MutableStateFlow<ModalButton?>(null)
    val secondaryAction: StateFlow<ModalButton?> = _secondaryAction

    private val _dismissTrigger = MutableStateFlow<Unit?>(null)
    /**
     * The trigger only ever moves from null to Unit, so this emits at most once per view model.
     */
    internal val dismissEvents: Flow<Unit> =
        flow { _dismissTrigger.collect(ModalContentUnitCollector(this)) }.distinctUntilChanged()

    @JvmField
    internal val backPressTrigger = MutableStateFlow<Unit?>(null)
    internal val backPressEvents: Flow<Unit> =
        flow { backPressTrigger.collect(ModalContentNotNullCollector(this)) }.distinctUntilChanged()

    internal var onUpdate: ((Context) -> View)? = null
    internal var onDispose: () -> Unit = {}

    // Timestamp of last back press event, used to debounce 'Close' analytics
    @JvmField
    internal val lastBackPressTime = AtomicLong(0L)

    // Logs close analytics if due and signals dismissal
    fun dismiss() {
        trackPageClosed()
        _dismissTrigger.value = Unit
    }

    private val clock: Clock = Clock.system()
    // Logs PAGE_CLOSED only if a back press was recorded within the last second
    fun trackPageClosed() {
        val now = clock.currentTimeMillis()
        // Example: a press at 5000 ms and a close at 5400 ms gives 400 < 1000, so it logs; a close
        // at 6200 ms does not.
        if (now - lastBackPressTime.get() < 1000L) {
            analyticsUseCase.logEvent(
                AnalyticsEvent.PAGE_CLOSED,
                _pageName.value,
                getAppDomain()
            )
            // Resetting to 0 keeps a later dismiss or click from logging the same close twice.
            lastBackPressTime.set(0L)
        }
    }

    fun ModalButton?.withClickHandler(): ModalButton? = when (this) {
        is ModalAction    -> copy(onClick = { handleClick(this) })
        is CloseModalButton -> copy(onClick = { handleClick(this) })
        is ViewModalButton  -> copy(onClick = { handleClick(this) })
        null -> null
    }

    // ---- private helpers ----

    private fun handleClick(button: ModalButton) {
        // Analytics (debounced close event)
        trackPageClosed()
        button.onClick()
    }

    /**
     * Returns the [AppDomain] set on the modal configuration, falling back to
     * the one from the core configuration.
     */
    @JvmName("resolveAppDomain")
    internal fun getAppDomain(): AppDomain? {
        // The modal config's domain wins; the result is null only if neither source has one.
        appDomain?.let { return it }
        val resolver = coreIoC.resolve(ConfigProvider::class.java)
        return resolver?.getCurrentConfig()?.appDomain
    }
}
