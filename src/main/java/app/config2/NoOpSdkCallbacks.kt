/*
 * Bundles many interface implementations, mostly empty bodies or fixed returns, plus a handler for
 * a user-update response and a Typeface helper. g parses the response and, when inapp_auto_poll is
 * true and PushNotificationManager still holds an activity context, starts the InAppPoller on the
 * main looper unless it has already started. l only logs the failure. The companion's
 * createTypeface maps a family name, a FontWeight and a slant to an Android Typeface.
 */
package app.config2

import androidx.compose.ui.text.font.FontWeight
import android.content.Context
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import app.inapp.InAppPoller
import app.inapp.Logger2
import app.logging5.LogEvent2
import app.push.PushNotificationManager
import com.cylanix.android.awsdkutils.eventbus.FuturePost
import futures.FuturePostFactory
import app.push2.ResponseCallback
import java.io.File
import java.nio.ByteBuffer
import org.json.JSONException
import org.json.JSONObject
import androidx.sqlite.db.SupportSQLiteDatabase

class NoOpSdkCallbacks : AccountUser, U1.f_2, G3.b_2, v2.a_2, com.datadog.android.core.internal.persistence.file.d_2, g6.c_2, k5.A_2, q5.h_2, ResponseCallback, FuturePostFactory {
    override fun g(i: Int, response: String?) {
        // A null response becomes an empty string, which JSONObject rejects with a JSONException
        // that the catch below swallows.
        val response: String = response ?: ""
        Logger2.d("Update user response", response)
        try {
            val data: JSONObject = JSONObject(response)
            // A looper is prepared only when the thread lacks one, because calling Looper.prepare
            // twice on the same thread throws.
            if (Looper.myLooper() == null) {
                Looper.myLooper()
                Looper.prepare()
            }
            // The has check comes first because getBoolean throws on a missing key. A value that
            // cannot be read as a boolean throws JSONException and is ignored.
            if (data.has("inapp_auto_poll") && data.getBoolean("inapp_auto_poll")) {
                val context: Context? =
                    PushNotificationManager.Companion
                        .getInstance()
                        .getActivityRef()
                        .get()
                if (context != null) {
                    val poller: InAppPoller = InAppPoller.Companion.getInstance()
                    // The started flag stops a later response from restarting the poller. The poll
                    // runnable runs once right away on the calling thread before the flag is set.
                    if (!poller.getStarted()) {
                        poller.setHandler(Handler(Looper.getMainLooper()))
                        poller.getPollRunnable().run()
                        poller.setStarted(true)
                        je.c_2.u().m(poller)
                    }
                } else {
                    Logger2.d("e", "failed to start inapp poll, context null")
                }
            }
        } catch (_: JSONException) {
        }
    }

    override fun a(context: Context?) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // After migration, every WorkSpec row whose last_enqueue_time is 0 is rewritten to -1.
        db.k("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    override fun n(sdkCore: LogEvent2, context: Context) {}

    override fun l(i: Int, response: String?, t: Throwable) {
        Logger2.d("Update user response", "Failed to retrieve device config" + (response ?: ""))
    }

    override fun d(): Q3.a_2 = throw IllegalStateException("not implemented")

    override fun j(retriever: MediaMetadataRetriever, data: Any?) {
        // data must be a ByteBuffer; any other type throws ClassCastException.
        data as ByteBuffer
        retriever.setDataSource(k5.z_2(data))
    }

    override fun e(samplingRate: Float): Boolean = false

    override fun b(samplingRate: Float): Boolean = throw IllegalStateException("not implemented")

    override fun create(): FuturePost = FuturePost()

    override fun h(): Float = 0.0f

    override fun k(): Float = 1.0f

    override fun c(): File? = null

    override fun i(): File? = null

    override fun f(file: File): File? = null

    override fun isEmpty(): Boolean = true

    companion object {
        fun createTypeface(familyName: String?, weight: FontWeight, slant: Int): Typeface {
            // With no family name, weight FontWeight.Normal and slant 0, Typeface.DEFAULT is returned
            // unchanged.
            if (slant == 0 && weight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val family: Typeface =
                if (familyName == null) {
                    Typeface.DEFAULT
                } else {
                    Typeface.create(familyName, 0)
                }
            // Only slant 1 requests italic, so slant 2, for example, yields upright text.
            return Typeface.create(family, weight.a, slant == 1)
        }
    }
}
