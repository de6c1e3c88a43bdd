package location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * The device's location source that the page's location plugin reads: the fused location client and the
 * token that cancels a pending request.
 */
class CoordinateLocation(context: Context) {
    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    val cancellationTokenSource = CancellationTokenSource()
}
