/*
 * Callable as a five-argument function. In the given scope it loads the V2 config when needed,
 * puts the arguments into extras and starts IncodeWrapperActivity.
 */
package com.cylanix.core.libs.accountverification.incode

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchIncodeFlowUseCase(
    private val scope: CoroutineScope,
    private val incodeConfigStore: AccountMessageHandler,
) : (Context, String, String, Boolean, String) -> Unit {

    override fun invoke(context: Context, token: String, apiUrl: String, v2Enabled: Boolean, brandTag: String) {
        scope.launch {
            // Without V2 the config is never fetched, and the V2Config extra is null.
            val v2Config = if (v2Enabled) incodeConfigStore.get() else null
            val intent = Intent(context, IncodeWrapperActivity::class.java).apply {
                putExtra(IncodeWrapperActivity.INCODE_TOKEN_KEY, token)
                putExtra(IncodeWrapperActivity.INCODE_API_URL_KEY, apiUrl)
                putExtra(IncodeWrapperActivity.INCODE_V2_ENABLED_KEY, v2Enabled)
                putExtra(IncodeWrapperActivity.INCODE_V2_CONFIG_KEY, v2Config)
                putExtra("BrandTag", brandTag) // Pass the brand tag to the wrapper activity
                // Needed because the context may not be an Activity, and Android requires this
                // flag to start an activity from outside one.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
