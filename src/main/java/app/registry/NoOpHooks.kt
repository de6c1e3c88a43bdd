/*
 * Implements many callback interfaces in a single object. Most callbacks do nothing or return null
 * or false. Four do real work: updating work-spec rows after a database migration, pointing a
 * media retriever at a slice of an asset file, returning a response's data and clearing a list.
 */
package app.registry

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import androidx.camera.core.impl.N0_2
import androidx.compose.ui.text.font.I_2
import apptentive.com.android.network.HttpNetworkResponse
import apptentive.com.android.network.HttpResponseReader
import app.camera.SessionConfigFilter
import app.database.DatabaseHandle
import app.factory.MigrationHook
import app.logging5.LogEvent2
import app.media.MediaSourceInitializer
import app.payment.PaymentOperation
import app.payment.ResultCallback
import app.pool.ObjectResetter
import app.telemetry.TelemetryContext
import com.datadog.android.core.internal.persistence.l_2
import com.datadog.android.rum.tracking.h_2

class NoOpHooks :
    AccountPlugin,
    SessionConfigFilter,
    ObjectResetter,
    I_2,
    HttpResponseReader<Any?>,
    l_2,
    h_2,
    ResultCallback,
    MediaSourceInitializer,
    MigrationHook {

    override fun n(sdkCore: LogEvent2, context: Context) {
        /* NO-OP */
    }

    override fun a(context: Context?) {
        /* NO-OP */
    }

    override fun g(datadogContext: TelemetryContext, callback: Function1<*, *>) {
        /* NO-OP */
    }

    override fun c(): com.datadog.android.core.internal.persistence.a_2? {
        return null
    }

    /**
     * Reports every session configuration as disabled, whatever its contents.
     */
    override fun isSessionEnabled(sessionConfig: N0_2): Boolean {
        return false
    }

    /**
     * The period_count update runs before the new enqueue time is written, because its WHERE
     * clause tests last_enqueue_time, which the later write may change.
     */
    override fun onPostMigrate(db: DatabaseHandle) {
        // Periodic work that was enqueued before counts as having run one period.
        db.execute(
            "UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND " +
                    "interval_duration <> 0"
        )
        // After the period fix, last_enqueue_time is set to the current wall-clock time in
        // milliseconds, and the update receives an empty argument array.
        val values = ContentValues(1)
        values.put("last_enqueue_time", System.currentTimeMillis())
        db.update(values, *arrayOf<Any>())
    }

    override fun attachMediaSource(retriever: MediaMetadataRetriever, input: Any?) {
        // input must be an AssetFileDescriptor, and null or any other type makes the cast throw;
        // only the descriptor's offset-and-length range is read.
        val descriptor = input as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun b(
        batchId: com.datadog.android.core.internal.persistence.c_2,
        removalReason: org.slf4j.helpers.c_2,
        forced: Boolean,
    ) {
        /* NO-OP */
    }


    override fun read(response: HttpNetworkResponse): Any? {
        // Returns response.data as is, without any conversion.
        return response.data
    }


    override fun onFailure(operation: PaymentOperation?, e: Exception?) {
        /* NO-OP */
    }

    /**
     * o must be a list that supports clear; null or a non-list makes the cast throw, and the list
     * is emptied in place.
     */
    override fun clearList(o: Any?) {
        (o as MutableList<*>).clear()
    }

}
