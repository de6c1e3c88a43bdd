/*
 * Shows responsible-gaming UI through an IVelbeVo presenter resolved from the IoC container. It
 * has two flows: a web-view modal for a document type, and a reality-check alert that sums up time
 * played and amount wagered. Both read the Android context from the core config and throw to the
 * caller if it is missing. Both then launch on the injected coroutine scope to build and show
 * their content. presentModal returns a deferred that completes once the shown modal's view model
 * is disposed. modalRef is shared across calls and tracks only the most recent modal.
 */
package com.cylanix.libs.responsiblegaming

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import app.config3.AppDomain
import app.config3.ICoreConfig
import app.config3.NewVenturesDomain
import app.dispatch7.DispatchFunction
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.libs.responsiblegaming.utils.DurationFormatter
import coreioc.ICoreIoC
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import velbevo.IVelbeVo
import velbevo.ModalAction
import velbevo.ModalConfig
import velbevo.VelbeVoAlertConfig
import velbevo.VelbeVoAlertCta

public class ResponsibleGamingPresenter(
    private val ioc: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    private val viewFactory: DispatchFunction,
    private val durationFormatter: DurationFormatter
) {

    /**
     * Resolved afresh on every call, and throws rather than returning null when nothing is
     * registered.
     */
    public fun getCoreConfig(): ICoreConfig {
        return ioc.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
    }

    /**
     * Held weakly so the presenter does not keep a closed modal's view model alive. Each
     * presentModal run overwrites it.
     */
    private var modalRef: WeakReference<ModalContentViewModel> = WeakReference(null)
    public fun presentModal(
        type: ResponsibleGamingModalType,
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): CompletableDeferred<Any> {
        // An explicit domain wins, then the current config's domain. If both are absent it throws
        // before any coroutine is launched.
        val appDomain = appDomain
            ?: getCoreConfig().getCurrentConfig()?.appDomain
            ?: throw IllegalArgumentException("Please ensure that AppDomain is available via CoreConfig")
        // The product match ignores case, so "futures" and "Futures" both count.
        val isFutures =
            appDomain is NewVenturesDomain && appDomain.product.equals("FUTURES", ignoreCase = true)
        // Only ComplianceDocument on a Futures domain swaps to the fixed consumer-protection path
        // and the Futures title. Every other case uses the type's own path and title.
        val (source, titleResId) = when(type) {
            ResponsibleGamingModalType.ComplianceDocument -> {
                if (isFutures) "/consumer-protection" to R.string.futures_compliance_pdf_title
                else type.path to type.titleResId
            }
            else -> type.path to type.titleResId
        }
        val authMode = type.authMode

        // The context comes from CoreConfig
        val context = getCoreConfig().context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

        // Completed with Unit only from the modal view model's onDispose callback set below.
        val deferred = CompletableDeferred<Any>()
        // Context is checked before launching, so its absence throws to the caller, while a
        // missing IVelbeVo fails inside the coroutine instead.
        coroutineScope.launch {
            val presenter = ioc.resolve(IVelbeVo::class.java) ?: throw IllegalArgumentException(
                "Please ensure that IVelbeVo is registered on CoreIoC")
            val modalConfig = ModalConfig(
                titleText = context.getString(titleResId),
                trailingActionItem = ModalAction(
                    text = context.getString(R.string.modal_close),
                    onClick = {
                        ioc.resolve(IVelbeVo::class.java)?.dismissAllModals()
                    }
                ),
                appDomain = appDomain
            )
            // Create the content for the modal
            val modalContent = {
                viewFactory.createWebView(source, authMode, showHeader, showFooter, appDomain)
            }
            // Show the modal and complete the result once it is disposed
            val job = presenter.showModal(modalConfig, modalContent())
            // The cast assumes showModal's job yields a ModalContentViewModel. onDispose is
            // attached only after the modal has been shown and the await returns.
            modalRef = WeakReference(job.await() as ModalContentViewModel)
            modalRef.get()?.onDispose = {
                deferred.complete(Unit)
            }
        }
        return deferred
    }



    /**
     * For edit, onEditAlerts runs before onDismiss. The stop action runs only onDismiss.
     */
    public fun presentAlraDorModal(minutes: Int, amountWagered: Double, onEditAlerts: () -> Unit, onDismiss: () -> Unit) {
        val context = getCoreConfig().context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        coroutineScope.launch {
            // Grouped, with two decimals in the default locale. For example, 1234.5 becomes
            // "1,234.50".
            val amountPlaced = "%,.2f".format(amountWagered)
            val nowDate = DateFormat.getDateTimeInstance().format(Date(System.currentTimeMillis()))

            val headerText = "${context.getString(R.string.setting_time_check,nowDate)}\n\n"
            // The first configured locale drives the unit wording of the time text.
            val locale = context.getResources().getConfiguration().getLocales().get(0)
            // Clamped so that zero or negative input is reported as one minute.
            val mins = max(1, minutes)

            // Hours are shown only when non-zero; minutes when non-zero or when there are no hours
            val totalMinutes = mins
            // For example, 125 gives 2 hours and 5 minutes, so both measures are shown. 60 gives 1
            // hour and 0, so only hours are shown. 45 gives 0 hours, so only minutes are shown.
            val hours = totalMinutes / 60
            val minutesPart = totalMinutes % 60

            val hoursMeasure = if (hours > 0) Measure(hours, MeasureUnit.HOUR) else null
            val minutesMeasure = if (minutesPart > 0 || hours == 0) Measure(minutesPart, MeasureUnit.MINUTE) else null
            val formatter = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE)
            // The measures are formatted together, in order, by the locale's WIDE MeasureFormat.
            val timeText = listOfNotNull(hoursMeasure, minutesMeasure).toTypedArray()
                .let { formatter.formatMeasures(*it) }
            // The header with the current date and time, the time-and-money sentence and the
            // continue prompt are separated by blank lines.
            val description = headerText + context.getString(R.string.dialog_time_money_description, amountPlaced, timeText) + "\n\n" + context.getString(R.string.dialog_time_continue)

            // Resolved inside the coroutine, so a missing presenter fails there rather than at the
            // caller.
            val presenter = ioc.resolve(IVelbeVo::class.java) ?: throw IllegalArgumentException("Please ensure that IVelbeVo is registered on CoreIoC")
            presenter.showAlert(
                VelbeVoAlertConfig(
                    titleText = context.getString(R.string.dialog_reality_check_title),
                    messageText = description,
                    secondaryAction = VelbeVoAlertCta(
                        text = context.getString(R.string.dialog_time_stop),
                        destructive = false,
                        action = { onDismiss() }
                    ),
                    defaultAction = VelbeVoAlertCta(
                        text = context.getString(R.string.dialog_time_edit),
                        destructive = false,
                        action = { onEditAlerts(); onDismiss(); }
                    )
                )
            )
        }
    }
}
