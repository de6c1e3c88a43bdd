package com.cylanix.libs.prirovo.ui.viewmodel

import account.model.AccountSession
import account.model.IAccount
import com.cylanix.core.libs.account.Account
import com.cylanix.core.libs.wallet.Wallet
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.prirovo.R
import com.cylanix.libs.prirovo.di.LaunchInScopeAction
import com.cylanix.libs.prirovo.state.ActiveState
import com.cylanix.libs.prirovo.state.LoadState
import com.cylanix.libs.prirovo.state.LoadedMenu
import com.cylanix.libs.prirovo.state.LoadedSession
import com.cylanix.libs.prirovo.state.LoadedWithIcon
import com.cylanix.libs.prirovo.state.MenuItemState
import com.cylanix.libs.prirovo.state.ResultState
import com.cylanix.libs.prirovo.usecase.GetPriroVoConfigUseCase as PriroVoConfigFetcher
import com.cylanix.libs.prirovo.usecase.BonusBetExpiryTextUseCase
import com.cylanix.libs.prirovo.usecase.ParsePriorSessionUseCase
import app.wallet.model.ContextRule
import com.cylanix.libs.prirovo.usecase.PriroVoUseCases
import com.cylanix.libs.prirovo.usecase.HandleMenuActionDelegatedUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionUseCase
import com.cylanix.libs.prirovo.usecase.TrackAnalyticsUseCase
import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel
import com.cylanix.libs.prirovo.ui.composables.PriroVoRootPageViewAction
import model.AccountHubConfig
import model.AlertIcon
import model.MenuAction
import app.config3.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import app.config3.CasinoDomain
import app.config3.DfsDomain
import app.config3.ICoreConfig
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import footer.HandleFooterIconActionUseCase
import ioc.ICoreIoC
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import theme.ComposeThemeProvider
import app.wallet.model.FreeBet
import walletapi.Session
import walletapi.WalletContract as IWallet
import java.util.Locale
import kotlin.math.truncate

class PriroVoRootViewModel internal constructor(
    private var session: AccountSession,
    internal val appDomain: AppDomain?,
    private val coroutineScope: CoroutineScope,
    internal val coreIoC: ICoreIoC,
    private val getPriroVoConfigUseCase: PriroVoConfigFetcher,
    private val getFormattedSessionDuration: (AccountSession) -> String,
    private val parsePriorSessionUseCase: ParsePriorSessionUseCase,
    private val handleMenuActionUseCase: HandleMenuActionUseCase,
    private val handleMenuActionDelegatedUseCase: HandleMenuActionDelegatedUseCase,
    private val handleFooterIconActionUseCase: HandleFooterIconActionUseCase,
    private val getBonusBetExpiryTextUseCase: BonusBetExpiryTextUseCase,
    private val walletComponentViewModel: WalletComponentViewModel,
    private val dismissModal: LaunchInScopeAction,
    internal val trackAnalyticsUseCase: TrackAnalyticsUseCase,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {

    /* -----------------------------------------------------------------------------------------
     * Internal helpers / state holders
     * --------------------------------------------------------------------------------------- */
    private var _timerJob: Job? = null
    /**
     * Holds the free bets after the first successful fetch, which every menu item then reuses. If
     * the wallet returns null, nothing is cached and the next call fetches again.
     */
    private var cachedBonusBets: Set<FreeBet>? = null

    /**
     * Starts as Unloaded. With WhileSubscribed, the session is rebuilt when collection restarts
     * after every subscriber has left.
     */
    private val sessionComponentState = createStateFlow<Any>(
        flow { emit(constructSessionComponentState()) },
        LoadState.Unloaded
    )

    // Every emission reloads the menu state
    private val delegatedActionFlow = MutableSharedFlow<Unit>()

    /**
     * Declared after delegatedActionFlow on purpose. Property initializers run in order, and
     * loadMenuComponentState reads delegatedActionFlow, so moving this above it would read an
     * unset field.
     */
    private val menuComponentState = loadMenuComponentState()

    private val footerComponentState = createStateFlow<Any>(
        flow { emit(constructFooterComponentState()) },
        ActiveState.Inactive
    )

    /**
     * When the constructor domain is null, the CoreConfig domain is used. If both are null, the
     * "default" theme is picked. The value is fixed at construction and never updated.
     */
    private val brandFlow = run {
        val domain = appDomain ?: (getCoreConfig() as CoreConfig).getCurrentConfig()?.appDomain
        val key = when (domain) {
            is SportsbookDomain -> "sportsbook"
            is CasinoDomain -> when (domain.brand) {
                CasinoBrand.CylaNix -> "casino"
                CasinoBrand.MoheganSun -> "moheganSun"
            }

            is RacingDomain -> "racing"
            is DfsDomain -> "fantasy"
            is SkilledGamesDomain -> "faceoff"
            is NewVenturesDomain -> domain.theme
            null -> "default"
        }
        MutableStateFlow(ComposeThemeProvider.getTheme(key)).asStateFlow()
    }

    /**
     * The state starts as ResultState.Success and is replaced by LoadedMenu values. The two types
     * differ, so the flow is typed as Any.
     */
    private fun loadMenuComponentState(): StateFlow<Any> {
        val menuFlow = flow { emit(constructMenuComponentState()) }
        // Loads once on collection and again on every trigger emission
        return createStateFlow(
            delegatedActionFlow
                .onStart { emit(Unit) }
                .transform<Unit, LoadedMenu> { emitAll(menuFlow) },
            ResultState.Success
        )
    }

    /**
     * Passes the constructor appDomain as it is, possibly null, unlike the menu, which uses
     * getAppDomain().
     */
    private suspend fun constructFooterComponentState(): LoadedWithIcon {
        val footerData = getPriroVoConfig(appDomain).footer
        return LoadedWithIcon(
            AlertIcon(footerData.iconId, footerData.contentDescriptionId, footerData.url, footerData.modalTitle),
            footerData.text,
        )
    }

    private suspend fun constructMenuComponentState(): LoadedMenu {
        val menuItems = getMenuItemStates(getAppDomain())
        return LoadedMenu(menuItems)
    }

    /**
     * Throws if IAccount is not registered, so the flow fails instead of loading.
     */
    private suspend fun constructSessionComponentState(): LoadedSession {
        // Obtain IAccount from IoC container
        val account = (coreIoC as IocContainer).resolve(IAccount::class.java) ?: throw IllegalArgumentException(
            "Please ensure that IAccount is registered on CoreIoC"
        )

        val priorSession = (account as Account).getPriorSession().await()
        // lastLogin stays null when there is no prior session.
        val lastLogin = priorSession?.let { parsePriorSessionUseCase.formatPriorSession(it.created) }

        // Obtain formatted session duration
        val duration = getFormattedSessionDuration(session)

        // Construct the instance of LoadedSession
        return LoadedSession(lastLogin, duration)
    }

    private suspend fun fetchBonusBetsText(product: String): String? {

        /* Gather bonus bets once and reuse */
        val bonusBets = cachedBonusBets ?: run {
            val wallet = (coreIoC as IocContainer).resolve(Session::class.java) as? IWallet
                ?: throw IllegalArgumentException("Please ensure that IWallet is registered on CoreIoC")
            (wallet as Wallet).getFreeBetsAsync().await().also { bets -> cachedBonusBets = bets }
        }

        // Keeps only bets with a "product" "in" rule whose right operands include this product,
        // compared case-insensitively. A null wallet result leaves betList and totalAmount null,
        // so the method returns null.
        val betList =
            bonusBets?.filter { bet ->
                bet.contextRules.filterIsInstance<ContextRule>().any { rule ->
                    rule.operandName.equals("product", ignoreCase = true) &&
                        rule.operation.equals("in", ignoreCase = true) &&
                        rule.rightOperand.any { it.toString().equals(product, ignoreCase = true) }
                }
            }?.toSet()

        /* Aggregate the balance of all bonus bets */
        val totalAmount = betList?.fold(0f) { total, bet -> total + bet.balance }

        /* Expiry text of the bonus bet expiring soonest */
        val nearestExpiryDayString = getBonusBetExpiryTextUseCase(betList?.map { it.expiry } ?: emptyList())

        /* Build and return the final message (or null if non‑positive) */
        if (totalAmount != null && totalAmount > 0.0) {
            // Without a context no text can be built, so the method falls through and returns
            // null.
            val context = (getCoreConfig() as CoreConfig).context
            if (context != null) {
                // A whole total drops the decimals, for example 25f becomes "25". Any other total
                // is cut to two places, not rounded: 1234.567 becomes truncate(123456.7) / 100 =
                // 1234.56, which shows as "1,234.56". Locale.US keeps the comma and dot separators
                // the same on every device.
                val pattern = if (totalAmount % 1.0 == 0.0) "%,.0f" else "%,.2f"
                // Cut off anything beyond two decimals instead of rounding
                val amountStr = String.format(Locale.US, pattern, truncate(totalAmount * 100) / 100)

                return context.getString(
                    R.string.bb_button_text_format,
                    amountStr,
                    nearestExpiryDayString ?: ""
                )
            }
        }
        return null
    }

    // Timer for Session
    private suspend fun launchTimer(function: suspend (LoadedSession) -> Unit) {

        // The timer only starts once the session has loaded. The first tick comes one second
        // later. The duration is recomputed from session on each tick, not counted up.
        if (sessionComponentState.value !is LoadedSession) return

        delay(1000)
        while (true) {
            val loadedSession = sessionComponentState.value as? LoadedSession ?: break
            val updatedData = getFormattedSessionDuration(session)
            function(loadedSession.copy(sessionDuration = updatedData))
            // Checked again after the callback so the loop stops as soon as the state leaves
            // LoadedSession, without waiting another second.
            if (sessionComponentState.value !is LoadedSession) break
            delay(1000)
        }
    }

    @Suppress("ThrowsCount")
    /**
     * Returns the current PriroVo config
     */
    suspend fun getPriroVoConfig(appDomain: AppDomain?): AccountHubConfig {
        // A null config throws, which fails whichever component flow asked for it.
        return getPriroVoConfigUseCase.get(appDomain) ?: throw IllegalArgumentException(
            "Unable to retrieve PriroVo config"
        )
    }

    /**
     * Resolves and returns the registered ICoreConfig from IoC.
     * @throws IllegalArgumentException if no IoC mapping available.
     */
    fun getCoreConfig(): ICoreConfig {
        return (coreIoC as IocContainer).resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException(
                "Please ensure that ICoreConfig is registered on CoreIoC"
            )
    }

    /**
     * Uses the [appDomain] passed to this view model; if it is null, the AppDomain
     * from the current CoreConfig is used instead.
     *
     * @returns the current AppDomain as per current context.
     * @throws IllegalArgumentException if no AppDomain was set within Account Hub,
     * nor within Core Config.
     */
    fun getAppDomain(): AppDomain {
        val domain = appDomain
        // The constructor domain wins over CoreConfig. The method only throws when both are
        // missing.
        return if (domain == null) {
            val defaultConfig = (getCoreConfig() as CoreConfig).getCurrentConfig()
            defaultConfig?.appDomain
        } else {
            domain
        } ?: throw IllegalArgumentException("Please ensure that AppDomain is set in CoreConfig")
    }

    /**
     * Retrieves and returns menu item components from config.
     *
     * @param appDomain the AppDomain the menu items are built for.
     * @returns list of MenuItemState, used to represent individual menu items in UI.
     */
    suspend fun getMenuItemStates(appDomain: AppDomain): List<MenuItemState> {
        // Get raw list of MenuItems from template
        val menuItems = getPriroVoConfig(appDomain).menu

        // Build the components; the index only advances when an item was built
        val menuItemStates = ArrayList<MenuItemState>()
        // Numbering starts at 1 and only moves on when an item was built, so skipped items leave
        // no gaps.
        var index = 1
        for (menuItem in menuItems) {
            val (item, nextIndex) = MenuItemState.fromMenuItem(
                menuItem,
                appDomain,
                { action -> action == null || ensureAnyDelegateFunctionsCanBeHandled(action) },
                { product -> product?.let { fetchBonusBetsText(it) } },
                index,
            )

            if (item != null) {
                menuItemStates.add(item)
                index = nextIndex
            }
        }
        return menuItemStates
    }

    fun handleMenuAction(item: MenuItemState) {
        val menuAction = item.action
        // Runs in coroutineScope, so this returns before the action has been handled.
        coroutineScope.launch {
            handleMenuActionUseCase.execute(menuAction, getAppDomain(), coroutineScope).await()
        }
    }

    /**
     * Checks whether any delegated functions needed by [menuItem] can be handled.
     *
     * @param menuItem contains the MenuAction which may require delegation.
     */
    private fun ensureAnyDelegateFunctionsCanBeHandled(menuItem: MenuAction): Boolean =
        handleMenuActionDelegatedUseCase.canHandle(menuItem)

    /** The brand whose palette the hub is drawn in. */
    val themeState get() = brandFlow

    /** The header's state: the session's, once loaded. */
    val headerState: StateFlow<Any> get() = sessionComponentState

    val menuState: StateFlow<Any> get() = menuComponentState

    val footerState: StateFlow<Any> get() = footerComponentState

    /** The footer's icon was tapped: its page opens. */
    fun onFooterIconClick(icon: Any) {
        coroutineScope.launch { handleFooterIconActionUseCase(icon as AlertIcon, appDomain) }
    }

    /** The hub was shown: the page view goes to the analytics. */
    fun trackScreenView() = PriroVoRootPageViewAction(this).invoke()

    /**
     * Shares one upstream per flow among all collectors, started on the first subscriber and
     * stopped when the last one leaves.
     */
    fun <T> createStateFlow(flow: Flow<T>, initialValue: T): StateFlow<T> =
        flow.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), initialValue)

}
