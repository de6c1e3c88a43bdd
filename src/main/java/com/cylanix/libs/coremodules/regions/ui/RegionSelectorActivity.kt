/*
 * Hosts the region picker. It reads regions JSON, country, product and external URL from the
 * launching intent, seeds the view model with the parsed regions and availability text, and
 * renders the regions screen themed by product. The screen sends user actions to the view model.
 * The activity also watches the view model's state flow and closes once an external link is
 * requested or a region is selected.
 */
package com.cylanix.libs.coremodules.regions.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.lifecycleScope
import app.compose.Brand
import app.compose.ThemeTokens.ProvideTheme as BrandTheme
import app.compose.CasinoTheme
import app.compose.FantasyTheme
import com.cylanix.container.R
import compose.LocalThemeColors
import app.compose.PredictsTheme
import app.compose.RacingTheme
import app.compose.SportsbookTheme
import payments.RegionsScreen
import com.cylanix.libs.coremodules.regions.RegionsViewModel
import com.cylanix.libs.coremodules.regions.data.RegionData
import com.google.gson.Gson
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RegionSelectorActivity : ComponentActivity() {
    /**
     * Created lazily and scoped to this activity, so it outlives configuration changes.
     */
    private val viewModelLazy: RegionsViewModel by viewModels()

    fun getRegionViewModel(): RegionsViewModel {
        return viewModelLazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back always finishes the activity, whatever the current state.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }.also { callback ->
            onBackPressedDispatcher.addCallback(callback)
        }

        // Each extra may be missing, so all four values are nullable.
        val liveResult = this.intent.getStringExtra("live_regions")
        val countryCode = this.intent.getStringExtra("country_code")
        val productCode = this.intent.getStringExtra("product_code")
        val redirectUrl = this.intent.getStringExtra("external_url")
        // Null or empty input gives no regions, and any parse failure is logged and also yields an
        // empty list instead of crashing.
        val regionResult: List<RegionData> = try {
            when {
                liveResult.isNullOrEmpty() -> emptyList()
                else -> Gson().fromJson(liveResult, Array<RegionData>::class.java).toList()
            }
        } catch (e: Exception) {
            Log.e("RegionActivity", "Error parsing regions: ${e.message}")
            emptyList()
        }

        // Value derived from the country code and the product vertical
        val bettingAvailabilityText = getBettingAvailabilityText(productCode, countryCode) ?: ""
        // A missing or unrecognised product code falls back to the fantasy theme.
        val productVertical: Brand = when (productCode) {
            "RACING" -> RacingTheme
            "DFS" -> FantasyTheme
            "FUTURES" -> PredictsTheme
            "SPORTSBOOK" -> SportsbookTheme
            "CASINO" -> CasinoTheme
            else -> FantasyTheme
        }

        val viewModel = this.getRegionViewModel()

        // Seeded before collection and composition start, so the first state they see already
        // holds the regions; copy keeps the other fields unchanged.
        viewModel.mutableRegions.update { state ->
            state.copy(
                regions = regionResult.toImmutableList(),
                bettingAvailabilityText = bettingAvailabilityText
            )
        }

        // The flag is ignored when no redirect URL was supplied, but a selected region still
        // closes the picker.
        lifecycleScope.launch {
            viewModel.regions.collect { state ->
                // Hands the user over to the external link once it has been requested
                if (state.shouldOpenExternalLink && !redirectUrl.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
                    finish()
                }
                // The chosen region has been handed to the page: the selector closes.
                if (state.selectedRegion != null) finish()
            }
        }

        setContent {
            val outsideScaffoldBackgroud = LocalThemeColors.current.level3
            // Above API 34, both system bars are tinted with the theme's level3 colour; older
            // versions get default edge-to-edge styling.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(outsideScaffoldBackgroud.toArgb()),
                    navigationBarStyle = SystemBarStyle.dark(outsideScaffoldBackgroud.toArgb())
                )
            } else {
                enableEdgeToEdge()
            }

            // Collected as Compose state, so the screen recomposes on every state emission.
            val regionsState = viewModel.regions.collectAsState()
            BrandTheme(productVertical, false) {
                RegionsScreen(
                    regionsState.value,
                    viewModel::action,
                    null,
                    redirectUrl,
                    countryCode
                )
            }
        }
    }

    // Text shown for the product in the given country, or null when either is missing or unsupported
    private fun getBettingAvailabilityText(productCode: String?, countryCode: String?): String? {
        if (productCode.isNullOrEmpty() || countryCode.isNullOrEmpty()) {
            return null
        }
        // Sportsbook has dedicated strings and returns before the generic product-name lookup.
        if (productCode == "SPORTSBOOK") {
            return when (countryCode) {
                "CA" -> getString(R.string.regions_sportsbook_available_ca)
                "US" -> getString(R.string.regions_sportsbook_available_us)
                else -> null
            }
        }
        // Known codes map to display names, such as "DFS" to "Fantasy"; others are lower-cased and
        // capitalised, such as "RACING" to "Racing".
        val productName = mapOf(
            "SPORTSBOOK" to "Sports betting",
            "DFS" to "Fantasy",
            "FUTURES" to "Predicts",
        )[productCode] ?: productCode.lowercase().capitalize(Locale("US"))
        // Only CA and US produce text; any other country gives null, which onCreate turns into an
        // empty string.
        return when (countryCode) {
            "CA" -> getString(R.string.regions_betting_available_ca, productName)
            "US" -> getString(R.string.regions_betting_available_us, productName)
            else -> null
        }
    }

    companion object
}
