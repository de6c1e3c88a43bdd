package lambdas

import android.os.Build
import app.deeplink.DeepLinkRouter
import ioc.CoreIoC

/**
 * Zero-argument lambdas merged into one class; [kind] picks the body.
 */
class MergedFunction0(val kind: Int) : () -> Any {

    /**
     * Kind 16 builds the shared [DeepLinkRouter] on the app's container; any other kind gives the
     * device model name.
     */
    override fun invoke(): Any = when (kind) {
        16 -> DeepLinkRouter(CoreIoC.instance())
        else -> Build.MODEL
    }
}
