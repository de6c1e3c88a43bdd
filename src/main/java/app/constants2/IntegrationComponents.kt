package app.constants2

import android.content.Intent
import android.net.Uri
import app.config3.ICoreConfig
import coreioc.CoreIoC
import app.integration.IntegrationFunction

internal class IntegrationComponents constructor(
    val coreIoC: CoreIoC,
) {
    /**
     * The two fields differ only in the integer passed to IntegrationFunction.
     */
    val uriParser = IntegrationFunction(20)

    val intentBuilder = IntegrationFunction(21)

    /** Opens [url] outside the app, in whichever app handles it; a URL that none handles is dropped. */
    fun open(url: String) {
        val context = coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        val intent = intentBuilder(uriParser(url) as Uri) as Intent
        // Needed because the config context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
