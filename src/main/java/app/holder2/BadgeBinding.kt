package app.holder2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.push.PushNotificationManager
import app.push2.ResponseCallback
import ie.imobile.extremepush.api.model.InboxBadge
import net.trustly.android.sdk.views.TrustlyView
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceUtils
import java.lang.ref.WeakReference

/**
 * Two jobs share this class, told apart by kind. Kind 5 is the view binding of the badge
 * component: its root and the text view inside it. Kind 23 receives the push server's inbox
 * badge reply: it stores the unread count ("badge") and has the push manager restyle the badge
 * of the activity that [badge] holds, on the main thread.
 */
class BadgeBinding @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val root: View? = null,
    @JvmField val childView: View? = null,
) : ResponseCallback {

    @JvmField
    var contextRef: WeakReference<Context>? = null

    @JvmField
    var badge: InboxBadge? = null

    override fun onResponse(status: Int, response: String?) {
        val context = contextRef?.get() ?: return
        val count = try {
            JSONObject(response ?: return).optInt("badge", 0)
        } catch (e: JSONException) {
            return
        }
        PreferenceUtils.getPreferences(context).edit().putInt("SHARED_INBOX_BADGE", count).apply()
        val inboxBadge = badge ?: return
        Handler(Looper.getMainLooper()).post {
            PushNotificationManager.instance?.updateBadgeNumbers(inboxBadge)
        }
    }

    override fun onError(status: Int, response: String?, error: Throwable?) {
    }

    /** Kind 5 as the Trustly lightbox's binding: its child is the lightbox view. */
    val trustlyView: TrustlyView
        get() = childView as TrustlyView

    companion object {
        /** The Trustly lightbox screen's binding (kind 5): its root and the lightbox view inside it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BadgeBinding {
            val root = inflater.inflate(com.cylanix.core.libs.wallet.R.layout.wallet_lightbox, null, false)
            return BadgeBinding(5, root, root.findViewById(com.cylanix.core.libs.wallet.R.id.trustly_view))
        }
    }
}
