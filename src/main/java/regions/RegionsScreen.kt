/*
 * Builds the region selection screen. A strip in backgroundColor fills the status-bar area, and
 * below it a scrollable surface shows a logo header, an availability message, and either the
 * region list or a no-regions message. A tapped region reaches onRegionSelected through
 * RegionList. A "not listed" button sends null instead, and it appears only for US with header
 * text and a non-empty list. The caller owns the scroll state and the region state, so the screen
 * holds nothing itself beyond remembered callbacks.
 */
package regions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.cylanix.libs.coremodules.regions.data.RegionData
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorState
import common.drawLogoHeader
import theme.AppTheme
import com.cylanix.container.R

@Composable
fun RegionsScreen(
    backgroundColor: Color,
    scrollState: ScrollState,
    regionsState: RegionSelectorState,
    headerText: String?,
    countryCode: String,
    onRegionSelected: (RegionData?) -> Unit,
    paddingValues: PaddingValues
) {
    // The strip and the content column are stacked in the Box, and the column is pushed down by
    // the same status-bar height, so the two don't overlap.
    Box(modifier = Modifier.fillMaxSize()) {
        // Area behind the status bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .background(backgroundColor, RectangleShape)
        )
        // The caller's padding is applied first and the status-bar height is added on top of it,
        // so the content starts below the strip drawn above.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
        ) {
            // verticalScroll comes before the background and the 50 dp bottom padding, so the
            // surface color and the bottom gap scroll along with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(AppTheme.colors.surface, RectangleShape)
                    .padding(bottom = 50.dp)
            ) {
                drawLogoHeader(null, 0.0f)
                val regions = regionsState.regions
                // The availability text appears only when regions exist; with an empty list the
                // box below shows just the fallback message.
                if (regions.isNotEmpty()) {
                    Text(
                        regionsState.bettingAvailabilityText,
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimensions.horizontalPadding,
                                vertical = AppTheme.dimensions.verticalPadding
                            )
                            .align(Alignment.CenterHorizontally),
                        AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                }
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    if (regions.isEmpty()) {
                        Text(
                            stringResource(R.string.regions_none_live),
                            Modifier.padding(vertical = AppTheme.dimensions.verticalPadding),
                            AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body
                        )
                    } else {
                        // remember, keyed on onRegionSelected, keeps the same wrapper lambda
                        // across recompositions until the caller passes a different callback. That
                        // stops RegionList from receiving a new function object on every
                        // recomposition.
                        RegionList(
                            regionsState.regions,
                            onRegionSelected = remember(onRegionSelected) {
                                { region: RegionData -> onRegionSelected(region) }
                            }
                        )
                    }
                }

                // All three conditions must hold. For example, countryCode "CA", the lowercase
                // "us", or a null or empty headerText each hide the button even when regions
                // exist.
                if (!headerText.isNullOrEmpty() && countryCode == "US"
                    && regions.isNotEmpty()) {
                    // The button reports null rather than a region to onRegionSelected. The lambda
                    // is remembered under the same key as the list's wrapper.
                    val onClick = remember(onRegionSelected) {
                        { onRegionSelected(null) }
                    }
                    TextButton(onClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.region_not_listed)) }
                }
            }
        }
    }
}
