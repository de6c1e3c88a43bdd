/*
 * Draws a full-width, bordered column of region rows, one RegionItem per entry, and passes a
 * tapped region to the caller's callback. Dividers appear only between rows, never after the last
 * one.
 */
package regions

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylanix.libs.coremodules.regions.data.RegionData
import app.regions.RegionCatalog
import regions.item.RegionItem
import theme.AppTheme

/**
 * Joins the two catalog lists in order, US regions first and then Canadian ones, keeping any
 * duplicates.
 */
val regionCatalogMerged = RegionCatalog.usRegions + RegionCatalog.canadianRegions

@Composable
fun RegionList(
    regions: List<RegionData>,
    onRegionSelected: (RegionData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied before the border, so the border is inset on the start, end and bottom
    // sides but sits flush at the top.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimensions.listPadding,
                end = AppTheme.dimensions.listPadding,
                bottom = AppTheme.dimensions.listPadding
            )
            .border(1.dp, AppTheme.colors.variant, RoundedCornerShape(AppTheme.dimensions.cornerRadius))
    ) {
        Column {
            regions.forEachIndexed { index, region ->
                RegionItem(region = region, onRegionSelected = onRegionSelected)
                // Skips the divider after the final row, so n regions give n-1 dividers; for
                // example, three regions give two.
                if (index != regions.lastIndex) {
                    Divider(color = AppTheme.colors.variant)
                }
            }
        }
    }
}
