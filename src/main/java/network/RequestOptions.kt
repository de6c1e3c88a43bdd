package network

import android.content.Context
import android.os.Handler
import app.inapp.Logger2
import app.inapp.PermissionNames
import app.push2.ResponseCallback
import java.lang.ref.WeakReference

/**
 * Reply handler of a push request that is sent again after a failure, as the device registration
 * handler does: [mode] counts the retries made, and while it is below [retries] the [callback]
 * (which sends [params] again with these same options) is posted on [handler] after
 * [timeoutMillis] doubled for every retry already made. [kind] tells the senders apart.
 */
class RequestOptions(@JvmField val kind: Int) : ResponseCallback {
    @JvmField var contextRef: WeakReference<Context>? = null
    @JvmField var mode: Int = 0
    @JvmField var handler: Handler? = null
    @JvmField var timeoutMillis: Long = 0L
    @JvmField var retries: Int = 0
    @JvmField var permissions: PermissionNames? = null
    @JvmField var params: HashMap<String, String>? = null
    @JvmField var callback: Runnable? = null

    override fun onResponse(status: Int, response: String?) {
        Logger2.debug("B", "Request sent: $params")
    }

    override fun onError(status: Int, response: String?, error: Throwable?) {
        if (contextRef?.get() == null) {
            return
        }
        Logger2.debug("B", "Request failed: $response")
        val retry = callback ?: return
        if (mode < retries) {
            val delayMillis = (timeoutMillis * Math.pow(2.0, mode.toDouble())).toLong()
            mode++
            handler?.postDelayed(retry, delayMillis)
        }
    }
}
