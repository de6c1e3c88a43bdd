/*
 * Opens the region selector screen in a new task and suspends until a value arrives on a shared
 * channel. The live regions, country code, product name and jwt are passed to that screen as
 * intent extras. The launch returns whatever value the channel delivers next, cast to
 * RegionSelectorResponse.
 */
package com.cylanix.libs.coremodules.regions.domain

import android.content.Context
import android.content.Intent
import android.util.Log
import com.cylanix.libs.coremodules.regions.data.RegionData
import com.cylanix.libs.coremodules.regions.data.RegionSelectorResponse
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorActivity
import com.cylanix.libs.coremodules.regions.ui.RegionUiChannels
import com.google.gson.Gson
import app.environment.ProductType

internal class RegionSelectorLauncher {

    suspend fun launch(
        context: Context?,
        liveRegions: List<RegionData>,
        countryCode: String,
        productDomain: ProductType,
        jwt: String?,
    ): RegionSelectorResponse? {
        // Without a context nothing is launched, and null is returned at once.
        val contextNonNull = context ?: run {
            Log.e(TAG, "Missing application context")
            return null
        }
        val product = productDomain.name
        // The whole list travels as one JSON string extra under live_regions.
        val json = Gson().toJson(liveRegions)
        val intent = Intent(contextNonNull, RegionSelectorActivity::class.java)
        intent.putExtra("live_regions", json)
        intent.putExtra("country_code", countryCode)
        intent.putExtra("product_code", product)
        // The jwt is stored under the external_url key, and a null jwt is put as a null extra.
        intent.putExtra("external_url", jwt)
        // Required when starting an activity from a context that is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The value received from the channel is cast with as, so anything other than a
        // RegionSelectorResponse or null throws ClassCastException.
        contextNonNull.startActivity(intent)
        // Suspends until the selector screen reports the user's choice
        return RegionUiChannels.channel.receive() as RegionSelectorResponse?
    }

    private companion object {
        const val TAG = "RegionSelector"
    }
}
