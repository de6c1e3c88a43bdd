package com.cylanix.libs.prirovo.wallet.usecase

import model.WalletAccount
import model.WalletConfig as BalanceRequest
import storage.WalletLocalStorage
import com.cylanix.libs.prirovo.R
import com.cylanix.libs.prirovo.observability.PriroVoObservability
import com.cylanix.libs.prirovo.observability.ExceptionLogEntry
import com.cylanix.libs.prirovo.state.LoadedBalances
import com.cylanix.libs.prirovo.state.WalletBalance
import app.wallet.model.DynamicBalance
import walletapi.Session
import walletapi.WalletContract as IWallet
import app.config3.AppDomain2
import app.config3.ICoreConfig
import u7.CoreIoC
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Use case responsible for mapping the config data to a [LoadedWallet] with actual data via endpoints
 *
 * @param coreIoC The CoreIoC instance to resolve
 */
public class CreateWalletComponentStateUseCase internal constructor(
    private val coreIoC: CoreIoC,
    private val storage: WalletLocalStorage,
    private val priroVoObservability: PriroVoObservability
) {

    /**
     * Generates a playable balance label when the system can't provide one downstream.
     *
     * @return An empty balance label
     */
    private fun getPlayableBalanceLabel(): String {
        // This is the default locale currency's symbol, or empty when there is none. It is the
        // placeholder prefix, for example "$-.--".
        val currencyFormatter = NumberFormat.getCurrencyInstance().currency?.symbol.orEmpty()
        // Throws IllegalArgumentException when ICoreConfig is missing, so every placeholder
        // fallback can throw.
        val config = requireNotNull(coreIoC.resolve(ICoreConfig::class.java)) {
            "Please ensure that ICoreConfig is registered on CoreIoC"
        }

        // Without a context, the literal "<symbol>-.--" is used.
        return config.context?.getString(
            R.string.playable_balance_empty_balance_label,
            currencyFormatter
        ) ?: "$currencyFormatter-.--"
    }

    /**
     * Executes the request for this use case, returning a [LoadedWallet] as the result.
     * This will fetch the wallet balance data and emit [WalletBalance]s that will be the balances
     * of the [LoadedWallet].
     *
     * @param balanceRequest Represent a [BalanceRequest] instance derived from [PriroVoConfig] coming from config store.
     * @param dispatcher The dispatcher to use for the task.
     *
     * @return [LoadedWallet] instance.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun execute(
        balanceRequest: BalanceRequest,
        dispatcher: AppDomain2?
    ): LoadedBalances {
        val hasDeposit = balanceRequest.hasDeposit
        val hasWithdraw = balanceRequest.hasWithdraw
        val balanceDetails = balanceRequest.balanceDetails
        val playableBalanceAccount = balanceRequest.playableBalance
        val nonPlayableAccounts = balanceRequest.balances

        // Only balances that came back are in the map. The playable value is formatted only when
        // the map is non-empty and every requested key, playable included, is present. Otherwise
        // it shows the placeholder.
        val balances = fetchBalances(
            playableBalanceAccountKey = playableBalanceAccount.balanceAccountType,
            allKeys = nonPlayableAccounts,
            dispatcher = dispatcher
        )

        // This is read once per load. Later toggles reach the UI through balancesFlow in the view
        // model.
        val balanceVisibility = storage.preferences().getBoolean("balance-visibility", true)

        // Defines the playableBalance displayed value
        val formattedPlayableBalance =
            nonPlayableAccounts.map { it.balanceAccountType }.all { balanceKey -> balances.contains(balanceKey) }
                .takeIf { areAllBalancesLoaded ->
                    // Loaded playable balance
                    balances.isNotEmpty() && areAllBalancesLoaded && balances.contains(playableBalanceAccount.balanceAccountType)
                }?.let {
                    // If so, format its value, so it gets shown to user
                    balances.formatBalance(playableBalanceAccount.balanceAccountType)
                } ?: getPlayableBalanceLabel()

        // Format balance data into UI presentation layer ones within LoadedWallet.balances property
        val formattedBalances = nonPlayableAccounts
            .sortedBy { it.displayName }
            .mapNotNull { balanceAccount ->
                // Get balance value from sourced balances
                val sourcedBalance = balances[balanceAccount.balanceAccountType]

                // compareTo ignores scale, so 0 and 0.00 both count as zero, unlike equals. A
                // balance that did not come back (null) is always kept and shown as a placeholder.
                if (sourcedBalance != null &&
                    sourcedBalance.balance.compareTo(BigDecimal.ZERO) == 0 &&
                    !balanceAccount.mustShow
                ) {
                    // A zero balance that is not flagged as a must show is left out
                    null
                } else {
                    // Map some relevant data to he UI balances list
                    WalletBalance(
                        label = balanceAccount.displayName,
                        value = if (balances.isEmpty()) {
                            // If we have no balances to map, endpoints are unavailable,
                            // so we provide the empty balance data
                            getPlayableBalanceLabel()
                        } else {
                            // Returns the placeholder when this key is missing or its currency
                            // cannot be formatted.
                            balances.formatBalance(balanceAccount.balanceAccountType)
                        },
                        isNested = balanceAccount.isNested
                    )
                }
            }

        return LoadedBalances(
            playableBalanceLabel = playableBalanceAccount.displayName,
            playableBalanceValue = formattedPlayableBalance,
            visible = balanceVisibility,
            balances = formattedBalances,
            hasDeposit = hasDeposit,
            hasWithdraw = hasWithdraw,
            playableBalanceInfo = balanceRequest.playableBalanceInfo,
            balanceDetailsLabel = balanceDetails.label,
            balanceDetailsAction = balanceDetails.action
        )
    }

    /**
     * Function will map the playable balance and non playable balances ([PriroVoConfig.balances]) and generates
     * [DynamicBalance.type] based on [WalletAccount.balanceAccountType].
     *
     * @return A [Map] with [DynamicBalance.type] as the [Map.Entry.key].
     * @throws [IllegalArgumentException] if [IWallet] is not resolved from [CoreIoC].
     */
    private suspend fun fetchBalances(
        playableBalanceAccountKey: String,
        allKeys: List<WalletAccount>,
        dispatcher: AppDomain2?
    ): Map<String, DynamicBalance> {
        // The playable key comes first, and distinct drops repeats. For example, playable "A" with
        // accounts ["B", "A"] requests ["A", "B"].
        val types = (listOf(playableBalanceAccountKey) + allKeys.map {
            it.balanceAccountType
        }).distinct()

        // Get data only if there's a Wallet registered on IoC
        val wallet = requireNotNull(coreIoC.resolve(Session::class.java) as? IWallet) {
            "IWallet is not registered in the CoreIoC"
        }
        // A null result becomes an empty map. If a type is returned twice, associateBy keeps the
        // last one.
        val balancesByType = wallet
            .getDynamicBalancesAsync(types.toTypedArray(), dispatcher).await().let { it as List<*>? }.orEmpty()
            .filterIsInstance<DynamicBalance>().associateBy {
                it.type
            }

        // Keeps only the requested balance keys, in request order
        return types.mapNotNull { balanceKey ->
            balancesByType[balanceKey]?.let { balanceData -> balanceKey to balanceData }
        }.toMap(LinkedHashMap(types.size))
    }

    /**
     * Formats a balance given a key from the balances sourced downstream.
     *
     * @return Formatted balance [String] or an empty state representation.
     */
    private fun Map<String, DynamicBalance>.formatBalance(itemKey: String): String {
        // We should get a balance given itemKey: if balance is null, return the empty label
        // as there's no currency derivation that can be applied
        val balance = this[itemKey] ?: return getPlayableBalanceLabel()

        // An unknown currency code makes Currency.getInstance throw. The failure is logged and the
        // placeholder is returned instead of propagating.
        return runCatching {
            // Format balance based on balance payload values
            val balanceCurrency = Currency.getInstance(balance.currency)
            // Locale.US fixes the separators regardless of device locale, and currency only swaps
            // the symbol. For example, 1234.5 in EUR formats as "€1,234.50".
            NumberFormat.getCurrencyInstance(Locale.US).run {
                currency = balanceCurrency
                // Exactly two decimals are shown even for currencies that default to none.
                // Rounding is HALF_EVEN, so 1.005 shows as 1.00 and 1.015 as 1.02.
                maximumFractionDigits = 2
                minimumFractionDigits = 2
                format(balance.balance)
            }
        }.onFailure { exception ->
            priroVoObservability.log(
                ExceptionLogEntry(exception)
            )
        }.getOrNull() ?: getPlayableBalanceLabel()
    }
}
