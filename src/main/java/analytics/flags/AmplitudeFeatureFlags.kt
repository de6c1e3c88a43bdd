/*
 * Implements FeatureFlagHandler with a mutable enabled switch that starts false, holding a context
 * and an event source.
 */
package analytics.flags

import android.content.Context
import com.cylanix.libs.amplitude.domain.AmplitudeEventSource

class AmplitudeFeatureFlags(private val context: Context, private val featureFlag: AmplitudeEventSource) : FeatureFlagHandler {
    var enabled: Boolean = false
}
