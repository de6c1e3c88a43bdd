/*
 * Maps a slot index to one of many two-argument callbacks: Koin definitions, composable bodies, an
 * activity launch, and functions that flatten a value into a list for saving. Each instance fixes
 * its index at construction, and invoke dispatches on it. The meaning of p1 and p2 depends on the
 * slot; p1 is usually a Koin Scope, Composer or receiver, and p2 a ParametersHolder, Int flags or
 * the value to save. Each branch casts its arguments, so a mismatched pair throws
 * ClassCastException. Branches run for a side effect return Unit.
 */
package com.cylanix.container

import androidx.compose.ui.text.font.FontWeight
import activity.ActivityHolder
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.CylaNixTheme
import app.compose.FantasyTheme
import app.compose.PicksTheme
import app.compose.PredictsTheme
import app.compose.RacingTheme
import app.compose.SportsbookTheme
import com.cylanix.container.domain.GeofenceLocationListener
import com.cylanix.container.webview.WebViewViewModel
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptMode
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.libs.prirovo.ui.composables.FooterSection
import com.cylanix.libs.prirovo.ui.composables.Loader
import com.cylanix.libs.prirovo.ui.composables.Section
import com.cylanix.libs.amplitude.domain.AmplitudeAnalyticsImpl
import com.cylanix.libs.amplitude.domain.AmplitudeExperimentWrapper
import com.cylanix.libs.geolocationsdk.events.CurrentGeolocationInvalidated
import com.cylanix.libs.geolocationsdk.events.RegionAvailable
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.cylanix.libs.location.errorlauncher.ui.DescriptionText
import com.cylanix.libs.location.errorlauncher.ui.TitleText
import com.cylanix.libs.permissions.location.LocationPermissionManager
import com.google.gson.Gson
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import com.salesforce.android.smi.database.room.DatabaseSingleton
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.internal.InternalUIClientFactory
import app.config2.PxEndpointType
import geo.Coordinates
import geo.Location
import geo.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import measure.PackedValue
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.stringResource
import storage.PXStorageKey
import storage.Region2
import storage.encryptedSerializer
import storage.regionSerializer
import storage.serialize
import storage.unitSerializer

/**
 * Koin definitions and other two-argument callbacks, chosen by [slotIndex].
 */
class ModuleDefinitions(val slotIndex: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded; only slotIndex selects the branch.
     */
    constructor(ignored: Int, slotIndex: Int) : this(slotIndex)

    /**
     * Branches that do not read p1 or p2 ignore them. Any index outside 0 to 28, including a
     * negative one, reaches the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (slotIndex) {
            0 -> {
                return Gson()
            }
            1 -> {
                // SupervisorJob keeps one failing child from cancelling its siblings, and
                // Dispatchers.Main runs work on the main thread.
                return CoroutineScope(SupervisorJob() + Dispatchers.Main)
            }
            2 -> {
                val scope = p1 as Scope
                // Both "picks" and "omicron" map to PicksTheme. Any other product, such as
                // "casino", logs a warning and gets the base theme.
                return when (scope.getProperty<String>("PRODUCT")) {
                    "sportsbook" -> SportsbookTheme
                    "predicts" -> PredictsTheme
                    "racing" -> RacingTheme
                    "dfs" -> FantasyTheme
                    "picks" -> PicksTheme
                    "omicron" -> PicksTheme
                    else -> {
                        Log.w("ContainerModule", "Falling back on base brand")
                        CylaNixTheme
                    }
                }
            }
            3 -> {
                val scope = p1 as Scope
                // A missing property becomes an empty string. Splitting it gives one empty entry,
                // which the filter drops, so the allowlist rejects every host.
                val hostsString = scope.getPropertyOrNull<String>("DEEPLINKS_HOST") ?: ""
                // For "a.com, B.com,, " the steps give {"a.com", "B.com"}. Case is kept here
                // because the allowlist compares hosts case-insensitively.
                val allowedHosts = hostsString
                    .split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .toSet()

                return DeeplinkHostAllowlist(allowedHosts, scope.get())
            }
            4 -> {
                val scope = p1 as Scope
                // The eleven constructor arguments are positional, so their order must match
                // WebViewViewModel's parameters. Only the secondary logo copy and full-screen flag
                // may be null.
                return WebViewViewModel(
                    scope.getProperty<String>("SPLASH_SCREEN_COPY"),
                    scope.getPropertyOrNull<String>("SECONDARY_LOGO_COPY"),
                    scope.get(),
                    scope.getPropertyOrNull<String>("IS_FULL_SCREEN"),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
            5 -> {
                val scope = p1 as Scope
                // The listener always gets the shared default plugin registry rather than one from
                // the scope.
                return GeofenceLocationListener(scope.get(), PluginRegistry.defaultRegistry)
            }
            6 -> {
                val scope = p1 as Scope
                return DefaultUrlConfig(scope.getProperty<String>("WEBVIEW_URL"))
            }
            7 -> {
                val context = p1 as Context
                val activityInputData = p2 as BiometricsPromptMode
                context.startActivity(
                    Intent(
                        context,
                        BiometricsPromptActivity::class.java,
                    ).apply {
                        putExtra("INPUT_KEY", activityInputData)
                        // The context may not be an Activity, and Android requires this flag when
                        // starting an activity from such a context.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    },
                )
                return Unit
            }
            // Restarts of the account hub composables
            8 -> {
                // Passes 1 through updateChangedFlags as the changed mask for the composable.
                Loader(p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                Section(p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                FooterSection(p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                // Both events are cast and passed on, and the pair result is returned unchanged.
                return ManualFlowUseCase.pairInvalidatedWithRegion(
                    p1 as CurrentGeolocationInvalidated,
                    p2 as RegionAvailable,
                )
            }
            // Error launcher content, skipped when the composer allows it
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide whether skipping is possible. For changed =
                // 2, (2 and 3) == 2 gives false, so the composer may skip. For changed = 0 the
                // first argument is true, so the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TitleText(null, stringResource(composer, 2131951901), composer, 0, 2)
                    DescriptionText(stringResource(composer, 2131951900), null, composer, 0)
                    TitleText(null, stringResource(composer, 2131951897), composer, 0, 2)
                    DescriptionText(stringResource(composer, 2131951896), null, composer, 0)
                } else {
                    // Skipping must still close the group so the composer's slot table stays
                    // balanced.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same skip test as the slots above, for a single description.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    DescriptionText(stringResource(composer, 2131951894), null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    DescriptionText(stringResource(composer, 2131951890), null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Literal text is passed with flags 6 instead of 0.
                    TitleText(null, "Paragraph title", composer, 6, 2)
                    DescriptionText("Paragraph", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // Both arguments are forwarded untouched and the result is returned.
                return SingletonHolder.a(p1, p2)
            }
            17 -> {
                return InternalCoreClientFactory.c(p1 as Pair<*, *>, p2 as Pair<*, *>)
            }
            18 -> {
                val message = p1 as String
                // The arguments are swapped here: the exception goes first and the message second.
                return DatabaseSingleton.b(p2 as Exception, message)
            }
            19 -> {
                return InternalUIClientFactory.c(p1 as UIConfiguration, p2 as UIConfiguration)
            }
            20 -> {
                // The experiment wrapper takes the Android application from the scope, not a plain
                // context.
                val scope = p1 as Scope
                return AmplitudeExperimentWrapper(
                    scope.androidApplication(),
                    scope.getProperty<String>("AMPLITUDE_EXPERIMENT_TOKEN"),
                )
            }
            21 -> {
                val scope = p1 as Scope
                return AmplitudeAnalyticsImpl(
                    scope.get(),
                    scope.getProperty<String>("AMPLITUDE_TOKEN"),
                    scope.getProperty<String>("PRODUCT"),
                )
            }
            22 -> {
                // The activity comes from the definition's parameters in p2, and the scope in p1
                // is unused.
                val params = p2 as ParametersHolder
                return ActivityHolder(params.get<ComponentActivity>())
            }
            23 -> {
                val params = p2 as ParametersHolder
                return LocationPermissionManager(params.get<ComponentActivity>())
            }
            // Save functions: turn a value into a list of saveable parts
            24 -> {
                // The list holds the key's raw value first, then its encrypted part serialized
                // against the receiver.
                val receiver = p1 as PxEndpointType
                val accessKey = p2 as PXStorageKey
                return arrayListOf<Any?>(
                    accessKey.value,
                    serialize(accessKey.encrypted, encryptedSerializer, receiver),
                )
            }
            25 -> {
                val requestDTO = p2 as ValueHolder
                // The holder's value is returned as is, with no list wrapping.
                return requestDTO.value
            }
            26 -> {
                val location = p2 as Location
                // The list order is latitude, then longitude.
                return arrayListOf(location.latitude, location.longitude)
            }
            27 -> {
                val receiver = p1 as PxEndpointType
                val coordinates = p2 as Coordinates
                // Both coordinates are wrapped in PackedValue and serialized with the same
                // serializer, keeping latitude before longitude.
                val saver = unitSerializer
                return arrayListOf<Any?>(
                    serialize(PackedValue(coordinates.latitude), saver, receiver),
                    serialize(PackedValue(coordinates.longitude), saver, receiver),
                )
            }
            28 -> {
                // Returns the numeric weight, for example 700 for FontWeight.Bold.
                return (p2 as FontWeight).weight
            }
            else -> {
                // Keeps the timezone as is and serializes the region against the receiver.
                val receiver = p1 as PxEndpointType
                val device = p2 as Region2
                return arrayListOf<Any?>(
                    device.timezone,
                    serialize(device.region, regionSerializer, receiver),
                )
            }
        }
    }
}
