package regions.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylanix.libs.coremodules.regions.data.RegionData
import theme.AppTheme

/** One row of the region list: the region's name; a tap chooses it. */
@Composable
fun RegionItem(region: RegionData, onRegionSelected: (RegionData) -> Unit) {
    Text(
        region.regionName,
        Modifier
            .fillMaxWidth()
            .clickable { onRegionSelected(region) }
            .padding(horizontal = AppTheme.dimensions.horizontalPadding, vertical = AppTheme.dimensions.verticalPadding),
        AppTheme.colors.textPrimary,
        style = AppTheme.typography.body,
    )
}
